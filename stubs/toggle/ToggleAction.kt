package toggle

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier

/** The composed{} factory of Modifier.toggleable(value, role = role, onValueChange) (generated lambda class). */
class ToggleAction(
    private val value: Boolean, private val role: y0.g_2?, private val onValueChange: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        Modifier.toggleable(value, role = role?.role, onValueChange = onValueChange as (Boolean) -> Unit)
}
