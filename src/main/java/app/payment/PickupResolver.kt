package app.payment

import app.json.ApiResponses
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Resolves the pickup point. Only the store's current request may publish its result or error;
 * that request also ends the refreshing state.
 */
internal class PickupResolver(
    private val session: AppSession,
    private val body: JsonObject,
    private val requestId: Int,
    private val store: CityStore
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = session.apiClient.request("POST /v1/geo/pickup/resolve", body = body)
            // A non-object response publishes nothing, but finally still ends refreshing.
            val payload = ApiResponses.asObject(response) ?: return
            // An outdated request publishes nothing, since a newer one owns the store.
            if (requestId != store.requestId) return
            store.cachedCityState.value = payload
            store.pickupRequest.value = body
            // This stays null until the ETA fetch for this request publishes a count.
            store.retriesState.value = null
            // The nearby-driver count is fetched separately and does not hold up the result.
            scope.launch { PickupEtaFetcher(session, body, payload, requestId, store).invoke() }
        } catch (exception: Exception) {
            // Only the current request records its error or ends refreshing, so an old failure
            // cannot hide a newer request's state.
            if (requestId == store.requestId) store.error.value = exception
        } finally {
            if (requestId == store.requestId) store.setRefreshing(false)
        }
    }
}
