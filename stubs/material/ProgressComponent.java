package material;

import G.p_2;
import androidx.compose.ui.Modifier;

/** material3 CircularProgressIndicator (indeterminate); mask bits follow its five parameters. */
public final class ProgressComponent {
    private ProgressComponent() {
    }

    public static void show(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, p_2 composer,
            int changed, int mask) {
        // The changed argument is ignored; 0 goes on, so no argument counts as known unchanged.
        MaterialAdapters.circularProgress((mask & 1) != 0 ? null : modifier, (mask & 2) != 0 ? 0L : color,
                (mask & 4) != 0 ? 0f : strokeWidth, (mask & 8) != 0 ? 0L : trackColor, (mask & 0x10) != 0 ? -1 : strokeCap,
                composer, 0);
    }
}
