package M0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density: b = density, o = fontScale, N = Dp.toPx. */
interface b_2 : Density {
    fun b(): Float = density
    fun o(): Float = fontScale
    fun N(dp: Float): Float = Dp(dp).toPx()

    companion object {
        @JvmStatic fun of(d: Density): b_2 = d as? b_2 ?: c_2(d.density, d.fontScale)
    }
}
