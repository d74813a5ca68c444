package D;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class H_2 {
    private H_2() {
    }

    /** MaterialTheme(colorScheme, shapes = default, typography, content). */
    public static void a(s_2 colors, Object shapes, J0_2 typography, Function2<?, ?, ?> content, Composer composer,
            int changed) {
        // Shapes are ignored here, where MaterialTheme would apply them.
        Material3Adapters.materialTheme(colors, typography, content, composer, 0);
    }
}
