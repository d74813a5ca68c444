/*
 * Sends the finish answer for one trip and hands the decoded reply body to the continuation.
 */
package app.payment

import kotlinx.serialization.json.JsonObject
import app.json.ApiResponses
import app.session.AppSession

class FinishAnswerSender(
    private val continuation: (JsonObject?) -> Unit,
    private val apiClient: AppSession,
    private val tripId: String,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        // mode 0 answers that the trip did not end here
        val requestBody = ApiResponses.fieldMapOf("ended_here" to (mode != 0))
        val response = apiClient.apiClient.request(
            endpoint = "POST /v1/rider/trips/{id}/finish-answer",
            pathParams = mapOf("id" to tripId),
            body = requestBody,
        )
        // The body may be null. If request throws, the continuation is never called.
        continuation(ApiResponses.readBody(response))
    }
}
