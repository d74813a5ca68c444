package q

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The LaunchedEffect block of collectIsFocusedAsState: keeps [flag] true while any focus is held. */
class f_2(private val source: InteractionSource, private val flag: MutableState<*>, cont: Continuation<*>?) : i3.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = {
            val focused = ArrayList<FocusInteraction.Focus>()
            source.interactions.collect {
                when (it) {
                    is FocusInteraction.Focus -> focused.add(it)
                    is FocusInteraction.Unfocus -> focused.remove(it.focus)
                }
                (flag as MutableState<Boolean>).value = focused.isNotEmpty()
            }
        }
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
