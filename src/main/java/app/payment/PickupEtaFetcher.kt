package app.payment

import app.json.ApiResponses
import app.session.AppSession
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Requests the pickup ETA for the resolved city and publishes the highest drivers_nearby count;
 * the answer is dropped when the request is no longer the store's current one.
 */
internal class PickupEtaFetcher(
    private val session: AppSession,
    private val body: JsonObject,
    private val resolved: JsonObject,
    private val requestId: Int,
    private val store: CityStore
) {
    suspend operator fun invoke() {
        val response = try {
            val apiClient = session.apiClient
            val cityId = ApiResponses.getString(resolved, "city_id")
            // A missing city_id is sent as an empty string. A city_id already in body is replaced,
            // because map plus keeps the right-hand entry.
            apiClient.request(
                "POST /v1/geo/pickup-eta",
                body = JsonObject(body + ("city_id" to JsonPrimitive(cityId ?: "")))
            )
        } catch (exception: Exception) {
            // A failed request leaves retries untouched.
            return
        }

        try {
            val payload = ApiResponses.asObject(response)
            if (requestId == store.requestId) {
                // Non-object entries and missing counts count as 0, and negatives become 0, so
                // counts 3, -1 and missing give 3. A non-object response publishes null.
                store.retriesState.value = payload?.values
                    ?.maxOfOrNull { ApiResponses.getInt(it as? JsonObject, "drivers_nearby") ?: 0 }
                    ?.coerceAtLeast(0)
            }
        } catch (exception: Exception) {
        }
    }
}
