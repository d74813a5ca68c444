package app.modifier

/** Modifier.Companion */
class EmptyModifier private constructor() : S.l_2() {
    companion object {
        @JvmField val instance = EmptyModifier()
    }
}
