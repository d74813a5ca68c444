package b1;

import android.view.Window;

/** WindowInsetsControllerCompat for API 26 and up. */
public final class N_2 extends j0.c_2 {
    public N_2(Window window) {
        super(window);
    }
}
