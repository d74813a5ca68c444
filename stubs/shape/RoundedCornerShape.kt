package shape

import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt */
object RoundedCornerShape {
    @JvmStatic fun create(radius: Float): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)
}
