package b0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke(width, miter, cap, join, pathEffect); mask bits mark defaulted arguments. */
class h_2(width: Float, miter: Float, cap: Int, join: Int, effect: Z.l_2?, mask: Int) {
    /**
     * A cap or join index outside 0..2 throws here, while the library's StrokeCap and StrokeJoin
     * wrap any int.
     */
    @JvmField
    val stroke = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else caps[cap],
        join = if (mask and 8 != 0) Stroke.DefaultJoin else joins[join],
        pathEffect = if (mask and 16 != 0) null else effect)

    private companion object {
        val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)
        val joins = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)
    }
}
