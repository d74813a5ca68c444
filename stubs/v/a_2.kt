package v

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The selectable-group semantics block. */
class a_2 private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(r: SemanticsPropertyReceiver) = r.selectableGroup()

    companion object {
        @JvmField val e = a_2()
    }
}
