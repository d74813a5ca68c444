package app.payment

import app.json.ApiResponses
import app.session.AppSession
import kotlinx.serialization.json.JsonObject

/** Makes sure the road network of the given city is loaded. */
class RoadNetworkLoader internal constructor(
    private val client: AppSession, private val cityId: String, private val city: JsonObject
) {
    suspend fun invoke() {
        // The id comes from the nested "city" object, and any load error reaches the caller.
        client.roadRepository.ensureLoaded(
            cityId,
            ApiResponses.getString(ApiResponses.getObject(city, "city"), "road_network_id")
        )
    }
}
