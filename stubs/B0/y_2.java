package B0;

import android.view.WindowManager;

public final class y_2 {
    private y_2() {
    }

    public static void n(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
