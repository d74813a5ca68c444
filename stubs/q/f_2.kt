package q

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** collectIsPressedAsState's effect: [flag] is true while a press on [source] is ongoing. */
class f_2(private val source: j_2, private val flag: MutableState<Any?>, completion: Continuation<*>?) : i3.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? {
        val collect: suspend () -> Unit = {
            val presses = mutableListOf<PressInteraction.Press>()
            source.interactions.collect {
                when (it) {
                    is PressInteraction.Press -> presses.add(it)
                    is PressInteraction.Release -> presses.remove(it.press)
                    is PressInteraction.Cancel -> presses.remove(it.press)
                }
                flag.value = presses.isNotEmpty()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return collect.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
