package y0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** SemanticsPropertyKey; equal to the Compose key it stands for, so it finds that key's entry in j_2.d. */
class t_2(@JvmField val key: SemanticsPropertyKey<Any?>) {
    fun a(receiver: SemanticsPropertyReceiver, value: Any?) {
        receiver[key] = value
    }

    override fun equals(other: Any?) = other === key || other is t_2 && other.key == key
    override fun hashCode() = key.hashCode()
    override fun toString() = key.toString()
}
