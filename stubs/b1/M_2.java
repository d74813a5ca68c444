package b1;

import android.view.Window;

/** WindowInsetsControllerCompat for API 20 and up. */
public final class M_2 extends j0.c_2 {
    public M_2(Window window) {
        super(window);
    }
}
