package e0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** BitmapPainter over [image], drawn at the packed IntSize [size]; [g] is the filter quality. */
class a_2(private val image: Z.h_2, private val size: Long) : Painter() {
    @JvmField var g: Int = 1

    /**
     * Any g other than 0 gives FilterQuality.Low, so Compose's Medium (2) and High (3) are lost.
     */
    private val painter: BitmapPainter
        get() = BitmapPainter(image.image, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()),
            if (g == 0) FilterQuality.None else FilterQuality.Low)

    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(this@onDraw.size) }
    }
}
