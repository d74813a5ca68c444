package z1;

import androidx.compose.runtime.Composer;
import app.map.ComposeWidgets;

/** The recording mark drawn before the safety recording notice. */
public final class q_2 {
    private q_2() {
    }

    public static void a(int changed, int defaults, Composer composer, boolean active) {
        ComposeWidgets.Icon("video-recording", null, 20, 0L, null, composer, 0, 16);
    }
}
