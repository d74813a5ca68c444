/*
 * Looks up pending ratings, fetches the trip of the first pending entry and puts its parsed
 * ratings into ratingsState; any exception is swallowed and the state kept.
 */
package app.payment

import app.json.ApiResponses
import app.screens.SupportScreens
import androidx.compose.runtime.MutableState
import app.session.AppSession

suspend fun FetchPendingRatings(api: AppSession, ratingsState: MutableState<Any?>) {
    try {
        val pending = api.apiClient.request("GET /v1/me/ratings/pending")
        val items = SupportScreens.asObjectList(pending)
        // With no pending entries the function returns without touching ratingsState.
        val first = items.firstOrNull() ?: return
        val tripId = ApiResponses.stringField(first, "trip_id")
        val resp = api.apiClient.request("GET /v1/rider/trips/{id}", mapOf("id" to tripId))
        ratingsState.value = ApiResponses.parseRatings(resp)
    } catch (e: Exception) {
    }
}
