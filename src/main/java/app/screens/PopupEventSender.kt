/*
 * Reports one popup event, with its kind and detail, to the popup's events endpoint, and swallows
 * any Exception so a failed report never reaches the caller.
 */
package app.screens

import app.json.ApiResponses
import app.session.AppSession

class PopupEventSender(
    private val client: AppSession,
    private val popupId: String,
    private val kind: String,
    private val detail: String,
) {

    suspend fun send() {
        try {
            client.apiClient.call(
                "POST /v1/app/popups/{id}/events",
                mapOf("id" to popupId),
                payload = ApiResponses.fields("kind" to kind, "detail" to detail)
            )
        } catch (_: Exception) {
            // Best-effort only
        }
    }

}
