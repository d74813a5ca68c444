package graphics

import androidx.compose.ui.graphics.Color

/** Color constants (packed). */
object Colors {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
}
