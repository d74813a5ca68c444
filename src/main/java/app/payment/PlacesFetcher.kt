/*
 * Reloads the rider's saved places into the store's places state.
 */
package app.payment

import app.json.ApiResponses as SupportScreens
import app.session.AppSession

class PlacesFetcher(
    private val placesState: CityStore,
    private val apiClient: AppSession,
) {
    suspend operator fun invoke() {
        try {
            val response = apiClient.apiClient.request("GET /v1/rider/places")
            // If the request throws, the previous list stays.
            placesState.places.value = SupportScreens.asObjectList(response)
        } catch (e: Exception) {
        }
    }
}
