package app.payment

import app.json.ApiResponses
import app.session.AppSession
import kotlinx.serialization.json.JsonObject

/**
 * Loads the city's road network, then fetches the city bootstrap and applies it while that city
 * is still the selected one. Bootstrap failures are ignored.
 */
internal class CityBootstrapper(
    private val session: AppSession,
    private val cityId: String,
    private val city: JsonObject,
    private val store: CityStore
) {
    suspend fun invoke() {
        // This runs outside the try, so road-network errors reach the caller and the bootstrap is
        // not requested.
        session.roadRepository.ensureLoaded(
            cityId,
            ApiResponses.getString(ApiResponses.getObject(city, "city"), "road_network_id")
        )
        val bootstrap = try {
            session.apiClient.request(
                "GET /v1/geo/cities/{id}/bootstrap",
                pathParams = mapOf("id" to cityId)
            )
        } catch (exception: Exception) {
            // A failed bootstrap request is ignored.
            return
        }
        try {
            val payload = ApiResponses.asObject(bootstrap)
            // The selected city may have changed while the request ran. In that case the payload
            // is dropped.
            if (payload != null &&
                ApiResponses.getString(ApiResponses.getObject(store.currentCity(), "city"), "city_id") == cityId
            ) {
                store.applyBootstrap(session, payload)
            }
        } catch (exception: Exception) {
        }
    }
}
