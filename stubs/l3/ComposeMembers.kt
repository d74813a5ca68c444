@file:JvmName("ComposeMembers")

package l3

import S.o_2
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun border(m: Modifier, width: Float, color: Long, shape: Shape): o_2 =
    o_2.of(o_2.unwrap(m).border(width.dp, Color(color.toULong()), shape))

fun isSpecified(packed: Long): Boolean = Y.offset(packed).isSpecified
