package ui

/** Modifier.Companion */
class ModifierLocal private constructor() : S.l_2() {
    companion object {
        @JvmField val INSTANCE = ModifierLocal()
        @JvmField val instance = INSTANCE
    }
}
