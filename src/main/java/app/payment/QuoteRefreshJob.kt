package app.payment

import app.session.AppSession
import androidx.compose.runtime.MutableState
import app.support.RiderSupport

/** Suspend helper launched inside a coroutine. */
internal suspend fun QuoteRefreshJob(repository: AppSession, cityId: String, loadingState: MutableState<Any?>, resultState: MutableState<Any?>) {
    // Passes the loading and result states straight through to RiderSupport.fetchTrip.
    app.trips.reloadTrip(repository, cityId, loadingState, resultState)
}
