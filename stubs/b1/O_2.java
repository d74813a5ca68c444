package b1;

import android.view.Window;

/** WindowInsetsControllerCompat for API 30 and up. */
public final class O_2 extends j0.c_2 {
    public O_2(Window window) {
        super(window);
    }
}
