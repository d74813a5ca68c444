package y0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** SemanticsModifierKt; the block gets the receiver as a [j_2]. */
object l_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, block: Function1<*, *>): S.o_2 =
        S.o_2.of(S.o_2.unwrap(modifier).semantics(mergeDescendants) { call(block, this) })

    /** Modifier.semantics(properties) without merging (R8 dropped the constant mergeDescendants = false). */
    @JvmStatic
    fun b(modifier: Modifier, block: Function1<*, *>): S.o_2 =
        S.o_2.of(S.o_2.unwrap(modifier).semantics { call(block, this) })

    @Suppress("UNCHECKED_CAST")
    private fun call(block: Function1<*, *>, r: SemanticsPropertyReceiver) {
        (block as Function1<Any?, Any?>).invoke(j_2.of(r))
    }
}
