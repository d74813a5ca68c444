package D;

import G.p_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** material3 LinearProgressIndicator: b with a progress lambda, c indeterminate. */
public final class j0_2 {
    private j0_2() {
    }

    public static void b(Function0<?> progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Function1<?, ?> drawStopIndicator, p_2 composer, int changed) {
        Material3Widgets.linearProgress(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, 0);
    }

    public static void c(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, p_2 composer,
            int changed) {
        Material3Widgets.linearProgressIndeterminate(modifier, color, trackColor, strokeCap, gapSize, composer, 0);
    }
}
