package p0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** LayoutCoordinatesKt */
object V_2 {
    @JvmStatic fun d(c: LayoutCoordinates): Y.d_2 = Y.d_2.of(q_2.unwrap(c).boundsInWindow())
}
