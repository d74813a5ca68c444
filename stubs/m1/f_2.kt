package m1

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/** ViewTreeSavedStateRegistryOwner steps: f = parent view, g = the owner tag of a view. */
object f_2 {
    @JvmField val f: (View) -> View? = { it.parent as? View }
    @JvmField val g: (View) -> e_2? = { view ->
        (view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner)?.let { e_2.of(it) }
    }
}
