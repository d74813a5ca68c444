package l

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** DrawContext.size takes the Size value class, whose JVM setter name Java cannot call. */
internal object DrawContexts {
    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
