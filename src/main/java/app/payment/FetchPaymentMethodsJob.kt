/*
 * Wraps a FetchPaymentMethods run, with the session and the state it fills, as a two-argument
 * callable that starts it as a coroutine.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** [FetchPaymentMethods] as the coroutine block the compiled-style screens launch. */
class FetchPaymentMethods(private val api: AppSession, private val methodsState: MutableState<Any?>, completion: Continuation<*>?) : i3.e_2 {
    /**
     * The second argument is the continuation; the block runs at once and returns its result, or
     * the suspension marker if it suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? =
        suspend { FetchPaymentMethods(api, methodsState) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
