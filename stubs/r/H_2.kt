package r

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** The composed{} factory of Modifier.imePadding (R8-merged lambda class; the callers use id 3). */
class H_2(private val id: Int, @Suppress("UNUSED_PARAMETER") arity: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = when (id) {
        3 -> Modifier.imePadding()
        else -> throw IllegalArgumentException("composed factory $id")
    }
}
