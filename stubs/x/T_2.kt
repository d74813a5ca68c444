package x

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stand-in for Compose foundation's internal LegacyTextFieldState (b = hasFocus); the focus reports of
 * TextFieldDelegate ([P_2]) go to it.
 */
interface T_2 {
    fun b(): Boolean
    fun notifyFocusedRect(value: TextFieldValue, layout: TextLayoutResult, offsetMapping: OffsetMapping, coordinates: LayoutCoordinates?)
    fun onBlur()
}

/** Stand-in for Compose foundation's internal TextFieldDelegate.Companion: k = notifyFocusedRect, h = onBlur. */
object P_2 {
    @JvmStatic
    fun k(value: TextFieldValue, state: T_2, layout: TextLayoutResult, offsetMapping: OffsetMapping, coordinates: LayoutCoordinates?) =
        state.notifyFocusedRect(value, layout, offsetMapping, coordinates)

    @JvmStatic
    fun h(state: T_2) = state.onBlur()
}
