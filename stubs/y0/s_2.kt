package y0

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

/** SemanticsPropertiesKt. */
object s_2 {
    @JvmField
    val a_3 = arrayOfNulls<p3.d_2<*>>(3)

    @JvmStatic fun d(r: SemanticsPropertyReceiver) = r.heading()

    @JvmStatic fun e(r: SemanticsPropertyReceiver, description: String) {
        r.contentDescription = description
    }

    /**
     * Any mode other than 1 becomes Polite here; Compose's LiveRegionMode keeps any Int.
     */
    @JvmStatic fun f(r: SemanticsPropertyReceiver, mode: Int) {
        r.liveRegion = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }

    @JvmStatic fun g(r: SemanticsPropertyReceiver, role: Int) {
        r.role = g_2(role).role
    }

    @JvmStatic fun h(r: SemanticsPropertyReceiver, selected: Boolean) {
        r.selected = selected
    }
}
