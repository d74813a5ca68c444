package m1

import androidx.savedstate.SavedStateRegistryOwner

/** SavedStateRegistryOwner */
interface e_2 : SavedStateRegistryOwner {
    companion object {
        @JvmStatic fun of(o: SavedStateRegistryOwner): e_2 = o as? e_2 ?: Owner(o)
    }
}

private class Owner(val o: SavedStateRegistryOwner) : e_2, SavedStateRegistryOwner by o
