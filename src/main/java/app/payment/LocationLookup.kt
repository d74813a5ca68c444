/*
 * Looks up the rider's location and passes it to the city store, or shows a warning when none is
 * found.
 */
package app.payment

import app.map.ButtonStyleType
import app.session.AppSession
import app.support.RiderSupport
import app.ui.showMessage
import kotlinx.coroutines.withTimeoutOrNull

class LocationLookup(
    private val apiClient: AppSession,
    private val tripState: CityStore,
    private val preferPickup: Boolean,
) {
    suspend fun invoke() {
        try {
            // waits up to 15 seconds for a location fix
            val point = withTimeoutOrNull(15_000L) { apiClient.locationProvider.awaitFix() } ?: apiClient.locationProvider.lastKnownFix()
            if (point != null) tripState.updateLocation(apiClient, point, preferPickup)
            else showMessage(RiderSupport.getLocalizedString("loc.notFound"), ButtonStyleType.WARN)
        } finally {
            // This sits in finally, so the flag drops even on an exception or cancellation.
            tripState.fetchingState.value = false
        }
    }
}
