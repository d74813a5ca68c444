package app.semantics

import androidx.compose.ui.Modifier

/** SemanticsModifierKt */
object Semantics {
    @JvmStatic fun semantics(modifier: Modifier, merge: Boolean, block: Function1<*, *>): S.o_2 = y0.l_2.a(modifier, merge, block)
}
