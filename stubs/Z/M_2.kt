package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance

/** Graphics helpers: Color(int), Color(long), RectangleShape, Path(), luminance. */
object M_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun h(): L_2 = L_2.of(androidx.compose.ui.graphics.Path())
    @JvmStatic fun p(color: Long): Float = Color(color.toULong()).luminance()
}
