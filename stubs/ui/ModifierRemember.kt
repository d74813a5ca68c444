package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** ComposedModifierKt */
object ModifierRemember {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): S.o_2 = S.a_2.c(composer, modifier)
    @JvmStatic fun resolve(composer: Composer, modifier: Modifier): S.o_2 = S.a_2.c(composer, modifier)
    @JvmStatic fun then(modifier: Modifier, factory: Function3<*, *, *, *>): S.o_2 = S.a_2.a(modifier, factory)
}
