package D

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Semantics blocks by kind: 2 is Image's (content description, role Image). */
class D_2(private val value: Any?, private val kind: Int) : i3.c_2 {
    override fun i(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        when (kind) {
            2 -> {
                receiver.contentDescription = value as String
                receiver.role = Role.Image
            }
            else -> throw IllegalArgumentException("semantics $kind")
        }
        return Unit
    }
}
