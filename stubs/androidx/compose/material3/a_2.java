package androidx.compose.material3;

import D.Material3Widgets;
import G.p_2;
import kotlin.jvm.functions.Function1;

/** material3 Switch. */
public final class a_2 {
    private a_2() {
    }

    public static void a(boolean checked, Function1<?, ?> onCheckedChange, androidx.compose.ui.Modifier modifier,
            boolean unused, Object thumbContent, p_2 composer, int changed) {
        // The unused flag, thumbContent and changed are all dropped.
        Material3Widgets.switchToggle(checked, onCheckedChange, modifier, composer, 0);
    }
}
