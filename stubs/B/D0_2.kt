package B

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/** Stand-in for Compose foundation's internal TextLayoutResultProxy: j() = the layout, [b] = the field's coordinates. */
class D0_2(private val value: TextLayoutResult, @JvmField val b: LayoutCoordinates?) {
    fun j(): TextLayoutResult = value
}
