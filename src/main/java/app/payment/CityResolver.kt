/*
 * Resolves the device's coordinates to a city through the geo API and keeps the city store in line
 * with the result. invoke compares the resolved city_id with the id in the stored selection, and
 * when they differ it saves the new city, clears the error and may switch mode. Then, when forced
 * or when no city is cached, it selects that city with the GPS point.
 */
package app.payment

import app.geo.GeoPoint
import app.json.ApiResponses
import location.LocationFix as Response
import app.session.AppSession

class CityResolver(
    private val apiClient: AppSession,
    private val coordinates: Response,
    private val tripState: CityStore,
    private val forceUpdate: Boolean,
) {
    suspend operator fun invoke() {
        val query = mapOf(
            "lat" to coordinates.latitude,
            "lng" to coordinates.longitude,
        )
        try {
            // Coordinates go as lat and lng query parameters.
            val response = apiClient.apiClient.request("GET /v1/geo/cities/resolve", query = query)
            val city = ApiResponses.readBody(response)
            // If the reply has no city.city_id, nothing in the store changes.
            val resolvedId = ApiResponses.stringField(ApiResponses.objectField(city, "city"), "city_id") ?: return
            val cachedId = ApiResponses.stringField(ApiResponses.objectField(tripState.selectedCity, "city"), "city_id")
            // a different city resets the stored city and leaves the current screen unless picking a pickup
            if (resolvedId != cachedId) {
                tripState.saveCity(apiClient, city!!)
                tripState.setErrorState(null)
                if (tripState.mode != "pickPickup") tripState.modeState.value = "home"
            }
            // This runs even when the ids match, so forceUpdate alone reselects the same city.
            if (forceUpdate || tripState.cachedCity == null) {
                // GeoPoint takes longitude first.
                val point = GeoPoint(coordinates.longitude, coordinates.latitude).toCoordinatesMap()
                // accuracy_m is rounded to a whole number, so 12.6 is sent as 13.
                tripState.selectCity(
                    apiClient,
                    ApiResponses.fieldMapOf(
                        "point" to point,
                        "accuracy_m" to Math.round(coordinates.accuracy),
                        "source" to "GPS",
                        "city_id" to resolvedId,
                    ),
                )
            }
        } catch (e: Exception) {
        }
    }
}
