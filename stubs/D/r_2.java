package D;

import G.p_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** material3 Checkbox (readable twin: material.SwitchComponent.show). */
public final class r_2 {
    private r_2() {
    }

    public static void a(boolean checked, Function1<?, ?> onCheckedChange, boolean enabled, Modifier modifier, p_2 composer,
            int changed) {
        // enabled is ignored, so the checkbox is always enabled.
        Material3Widgets.checkbox(checked, onCheckedChange, modifier, composer, 0);
    }
}
