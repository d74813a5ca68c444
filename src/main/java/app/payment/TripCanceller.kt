/*
 * Cancels one trip with the given reason and reports the trip returned by the server to the
 * listener.
 */
package app.payment

import api.CommandIds
import app.json.ApiResponses
import app.session.AppSession
import app.trip.CancelListener

class TripCanceller(
    private val apiClient: AppSession,
    private val tripId: String,
    private val onCancelled: CancelListener,
) {
    suspend fun invoke(reason: String) {
        val result = apiClient.apiClient.request(
            endpoint = "POST /v1/rider/trips/{id}/cancel",
            pathParams = mapOf("id" to tripId),
            body = ApiResponses.fieldMapOf(
                "command_id" to CommandIds.next(),
                "reason" to reason,
            ),
        )
        val trip = ApiResponses.readBody(result)
        // When the body decodes to null, the listener is not called.
        if (trip != null) onCancelled.onCancelled(trip)
    }
}
