package D1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** DrawContext: h = canvas, k = packed size, x = set packed size, f = transform. */
class b_2(private val context: DrawContext) : DrawContext by context {
    @JvmField val f: M2.c_2 = M2.c_2.of(context.transform)

    fun h(): Z.t_2 = Z.t_2.of(context.canvas)
    fun k(): Long = Y.f_2.pack(context.size)
    fun x(size: Long) {
        context.size = Y.f_2.size(size)
    }
}
