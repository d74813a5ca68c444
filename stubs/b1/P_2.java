package b1;

import android.view.Window;

/** WindowInsetsControllerCompat for API 35 and up. */
public final class P_2 extends j0.c_2 {
    public P_2(Window window) {
        super(window);
    }
}
