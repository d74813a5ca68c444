/*
 * Loads the legal document of the given kind in the app's current language and publishes either
 * the document or the error into two Compose states.
 */
package app.screens

import app.json.asObject
import app.session.AppSession
import androidx.compose.runtime.MutableState
import i18n.FormatUtils

private class LegalDocumentFetch(private val session: AppSession, private val kind: String, private val resultState: MutableState<Any?>, private val errorState: MutableState<Exception?>) {
    suspend operator fun invoke() {
        try {
            val response = session.api.request(
                "GET /v1/legal/documents/{kind}",
                pathParams = mapOf("kind" to kind),
                query = mapOf("lang" to FormatUtils.language.value.code)
            )
            resultState.value = response.asObject()
            errorState.value = null
        } catch (error: Exception) {
            // A failure sets only errorState, so resultState keeps the last loaded document.
            errorState.value = error
        }
    }
}
