/*
 * Wraps createSupportCase as a one-argument call that takes a continuation: the stored states are
 * cast to their typed forms, and the created case is passed to onCreated through its invoke.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Sends the new support request form (createSupportCase) and hands the created case to [onCreated]. */
@Suppress("UNCHECKED_CAST")
class SupportCaseSubmit(
    private val session: AppSession,
    private val onCreated: i3.c_2,
    private val topic: MutableState<Any?>,
    private val tripId: MutableState<Any?>,
    private val description: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : i3.c_2 {
    /**
     * The block starts on the caller's continuation without dispatch, so i returns either the
     * result or the suspension marker when createSupportCase suspends.
     */
    override fun i(p1: Any?): Any? = suspend {
        createSupportCase(
            session,
            topic as MutableState<String?>,
            tripId as MutableState<String?>,
            description as MutableState<String>,
        ) { onCreated.invoke(it) }
    }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
