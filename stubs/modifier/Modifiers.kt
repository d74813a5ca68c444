package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier.then and ComposedModifierKt */
object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): S.o_2 = S.a_2.c(composer, modifier)
    @JvmStatic fun then(modifier: Modifier, other: Modifier): S.o_2 = S.o_2.of(modifier).d(other)
}
