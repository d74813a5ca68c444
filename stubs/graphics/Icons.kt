package graphics

import androidx.compose.ui.graphics.Color

/** Color constants (packed) for icon tints. */
object Icons {
    @JvmField val white: Long = Color.White.value.toLong()
}
