package y0

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** SemanticsProperties. */
@Suppress("UNCHECKED_CAST")
object q_2 {
    @JvmField val b = t_2(SemanticsProperties.StateDescription as SemanticsPropertyKey<Any?>)
    @JvmField val d = t_2(SemanticsProperties.PaneTitle as SemanticsPropertyKey<Any?>)
}
