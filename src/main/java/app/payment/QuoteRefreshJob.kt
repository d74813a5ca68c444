/*
 * Suspends on RiderSupport.fetchTrip and hands it the raw continuation, so it can either return a
 * result at once or resume this call later.
 */
package app.payment

import app.session.AppSession
import androidx.compose.runtime.MutableState
import app.support.RiderSupport
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Suspend helper launched inside a coroutine. */
internal suspend fun QuoteRefreshJob(repository: AppSession, cityId: String, loadingState: MutableState<Any?>, resultState: MutableState<Any?>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { RiderSupport.fetchTrip(repository, cityId, loadingState, resultState, it) }
}
