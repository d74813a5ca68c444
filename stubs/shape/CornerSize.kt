package shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/** CornerSize, with the shape size packed in a Long. */
interface CornerSize : androidx.compose.foundation.shape.CornerSize {
    fun toPx(shapeSize: Long, density: M0.b_2): Float

    override fun toPx(shapeSize: Size, density: Density): Float = toPx(Y.f_2.pack(shapeSize), M0.b_2.of(density))
}
