package w

import androidx.compose.ui.graphics.Shape

/** RoundedCornerShape. */
data class d_2(val d: Shape) : Shape by d
