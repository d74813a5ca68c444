package M0

import androidx.compose.ui.unit.Dp

/** Dp */
object e_2 {
    @JvmStatic fun a(x: Float, y: Float): Boolean = Dp(x) == Dp(y)
}
