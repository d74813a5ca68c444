package D;

import androidx.compose.material3.ColorSchemeKt;

/** LocalColorScheme, internal to Kotlin callers. */
final class ColorSchemeLocal {
    static final G.b1_2 a = new G.b1_2(ColorSchemeKt.getLocalColorScheme());

    private ColorSchemeLocal() {
    }
}
