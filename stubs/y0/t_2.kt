package y0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** SemanticsPropertyKey. */
class t_2(@JvmField val key: SemanticsPropertyKey<Any?>) {
    fun a(receiver: SemanticsPropertyReceiver, value: Any?) {
        receiver[key] = value
    }
}
