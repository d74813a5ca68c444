package app.payment

import app.map.ButtonStyleType
import app.session.AppSession
import app.support.RiderSupport
import app.ui.showMessage
import app.ui2.ComposeHelpers

class LocationLookup(
    private val apiClient: AppSession,
    private val tripState: CityStore,
    private val preferPickup: Boolean,
) {
    suspend fun invoke() {
        try {
            // waits up to 15 seconds for a location fix
            val point = ComposeHelpers.awaitResult(apiClient.locationProvider, 15_000L)
            // Null means no fix within the timeout.
            if (point != null) tripState.updateLocation(apiClient, point, preferPickup)
            else showMessage(RiderSupport.getLocalizedString("loc.notFound"), ButtonStyleType.WARN)
        } finally {
            // Runs even when an exception reaches the caller, so the fetching flag is always
            // cleared.
            tripState.fetching.value = false
        }
    }
}
