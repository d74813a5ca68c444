package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** ComposedModifierKt */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): S.o_2 = S.a_2.c(composer, modifier)
}
