package n

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The composed{} factory of Modifier.clickable(enabled, onClickLabel, role, onClick) (generated lambda class). */
class u_2(
    private val enabled: Boolean, private val onClickLabel: String?, private val role: y0.g_2?,
    private val onClick: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        Modifier.clickable(enabled, onClickLabel, role?.role) { onClick.invoke() }
}
