/*
 * Launches a balance refresh alongside, then suspends while it collects payment events into an
 * EventDispatcher that is built with the same session and state.
 */
package app.payment

import app.screens.EventDispatcher
import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/** Suspend helper launched inside a coroutine. */
internal suspend fun StartSessionJob(scope: CoroutineScope, repository: AppSession, stateHolder: MutableState<Any?>) {
    scope.launch { RefreshJob(repository, stateHolder) }
    val source = repository.realtimeConnection.paymentEvents
    source.events.collect(EventDispatcher(repository, 3, stateHolder))
}
