/*
 * Collects trip events with a kind-0 DispatchCollector, so each event reruns QuoteRefreshJob with
 * the same city and the two states.
 */
package app.payment

import app.session.AppSession
import androidx.compose.runtime.MutableState

/** Suspend helper launched inside a coroutine. */
internal suspend fun ObserveJob(repository: AppSession, cityId: String, loadingState: MutableState<Any?>, resultState: MutableState<Any?>) {
    val connection = repository.realtimeConnection.tripEvents
    connection.events.collect(DispatchCollector(repository, cityId, loadingState, resultState, 0))
}
