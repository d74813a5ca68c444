package w

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt: a is CircleShape, a(dp) RoundedCornerShape(dp). */
object e_2 {
    @JvmField val a = d_2(CircleShape)

    @JvmStatic fun a(radius: Float): d_2 = d_2(RoundedCornerShape(radius.dp))

    /**
     * Reads the Int as dp; Compose's RoundedCornerShape(Int) takes a percent.
     */
    @JvmStatic fun a(radius: Int): d_2 = a(radius.toFloat())
}
