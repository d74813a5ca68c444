package o2;

import android.os.Handler;
import android.os.Looper;

/** play-services-tasks' TaskExecutors under its obfuscated name: a runs on the main thread. */
public final class j_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final F1.p_2 a = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN.post(command);
        }
    };

    private j_2() {
    }
}
