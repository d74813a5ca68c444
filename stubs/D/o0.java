package D;

import G.p_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButton. */
public final class o0 {
    private o0() {
    }

    public static void b(Function0<?> onClick, Modifier modifier, boolean enabled, Object colors, Function2<?, ?, ?> content,
            p_2 composer, int changed) {
        // colors is ignored, so IconButton always uses its default colours.
        Material3Widgets.iconButton(onClick, modifier, enabled, content, composer, 0);
    }
}
