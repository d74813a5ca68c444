package accessibility

import androidx.compose.ui.Modifier

/** Modifier.semantics, under the names the callers give it. */
object ButtonColors {
    @JvmStatic fun clickable(modifier: Modifier, merge: Boolean, block: Function1<*, *>): S.o_2 = y0.l_2.a(modifier, merge, block)
    @JvmStatic fun semantics(modifier: Modifier, merge: Boolean, block: Function1<*, *>): S.o_2 = y0.l_2.a(modifier, merge, block)
}
