package j0;

import S.o_2;
import android.view.Window;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.core.view.WindowInsetsControllerCompat;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.RangesKt;

/**
 * R8-merged class: WindowInsetsControllerCompat (the instance side, one per window) and static functions moved
 * into it (clip, fillMaxWidth, coerceIn, compareValues, ...).
 */
public abstract class c_2 {
    private final WindowInsetsControllerCompat d;

    protected c_2(Window window) {
        this.d = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public boolean d0() {
        return d.isAppearanceLightStatusBars();
    }

    public boolean c0() {
        return d.isAppearanceLightNavigationBars();
    }

    public void q0(boolean light) {
        d.setAppearanceLightStatusBars(light);
    }

    public void p0(boolean light) {
        d.setAppearanceLightNavigationBars(light);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    public static o_2 E(Modifier modifier, Shape shape) {
        return o_2.of(ClipKt.clip(o_2.unwrap(modifier), shape));
    }

    public static o_2 F(Modifier modifier) {
        return o_2.of(SizeKt.fillMaxWidth(o_2.unwrap(modifier), 1f));
    }

    public static int I(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float H(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int M(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static Set r0(Object... elements) {
        return SetsKt.setOf(elements);
    }

    /** The app's camera start (AppHelpers.launchCamera): a cache file, its path kept in photoPath, the camera on it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void m0(android.content.Context context, d.i_2 cameraLauncher, G.d0_2 photoPath, G.d0_2 onError) {
        app.helpers.AppHelpers.launchCamera(context, (androidx.activity.compose.ManagedActivityResultLauncher) cameraLauncher.d,
                (androidx.compose.runtime.MutableState) photoPath, (androidx.compose.runtime.State) onError);
    }

    /** The app's trip route row (TripViews.TripRoute). */
    public static void q(kotlinx.serialization.json.JsonObject trip, G.p_2 composer, int changed) {
        // The changed argument is ignored in this stub and TripRoute always gets 0, where a
        // compiled Compose call passes on the caller's change flags; with 0, Compose treats the
        // trip as possibly changed and compares it itself.
        app.components.TripViews.TripRoute(trip, composer, 0);
    }
}
