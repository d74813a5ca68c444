package insets

import android.view.Window
import androidx.core.view.WindowCompat

/** WindowCompat.setDecorFitsSystemWindows by API level. */
object DecorFitting {
    /**
     * Both pick their path by the device's API level, not by which method is called.
     */
    @JvmStatic fun applyApi30(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    @JvmStatic fun applyApi35(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
