package S

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** ComposedModifierKt. */
object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): o_2 = o_2.of(composer.materialize(o_2.unwrap(modifier)))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): o_2 {
        val f = factory as Function3<Modifier, Composer, Int, Modifier>
        return o_2.of(o_2.unwrap(modifier).composed { o_2.unwrap(f(this, currentComposer, 0)) })
    }
}
