@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService

/** LegacyTextFieldState (internal to foundation); b() is hasFocus. */
class T_2(state: Any) {
    internal val real = state as LegacyTextFieldState


    fun b() = real.hasFocus
}

/** CoreTextField's input-session helpers: k() starts the IME session of a focused field, h() ends it. */
object P_2 {
    @JvmStatic
    fun k(value: TextFieldValue, state: T_2, service: TextInputService, offsetMapping: OffsetMapping, imeOptions: ImeOptions) {
        val s = state.real
        s.inputSession = TextFieldDelegate.onFocus(service, value, s.processor, imeOptions, s.onValueChange, s.onImeActionPerformed)
        Snapshot.withoutReadObservation {
            val layoutResult = s.layoutResult ?: return@withoutReadObservation
            val session = s.inputSession ?: return@withoutReadObservation
            val coordinates = s.layoutCoordinates ?: return@withoutReadObservation
            TextFieldDelegate.notifyFocusedRect(value, s.textDelegate, layoutResult.value, coordinates, session, s.hasFocus, offsetMapping)
        }
    }

    @JvmStatic
    fun h(state: T_2) {
        val s = state.real
        s.inputSession?.let { TextFieldDelegate.onBlur(it, s.processor, s.onValueChange) }
        s.inputSession = null
    }
}
