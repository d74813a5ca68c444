package app.screens

import androidx.compose.runtime.MutableState
import app.json.asFieldMap
import app.json.intField
import app.json.listField
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import app.session.AppSession

/**
 * Loads, after a short delay, one page of a country's localities matching [query]. When [hasMore]
 * is positive the page is appended to [items], otherwise it replaces them. A failure is stored in
 * [error].
 */
class LocalityLoader(
    private val apiClient: AppSession,
    private val countryCode: String,
    private val hasMore: MutableState<Number>,
    private val items: MutableState<List<JsonObject>>,
    private val query: MutableState<String>,
    private val total: MutableState<Int>,
    private val error: MutableState<Exception?>,
) {
    suspend operator fun invoke() {
        // Sits outside the try, so cancelling during the delay sends no request and stores no
        // error.
        delay(220)
        try {
            val page =
                asFieldMap(
                    apiClient.apiClient.request(
                        "GET /v1/geo/registration/countries/{code}/localities",
                        mapOf("code" to countryCode),
                        mapOf("limit" to 50, "offset" to if (hasMore.value.toInt() > 0) items.value.size else 0, "q" to query.value.trim()),
                    ),
                )
            val localities = page.listField("items")
            items.value = if (hasMore.value.toInt() > 0) items.value + localities else localities
            // With no total in the response, the page size stands in.
            total.value = page.intField("total") ?: localities.size
            // Cleared only after a successful page, so a failure stays visible until the next
            // success.
            error.value = null
        } catch (e: Exception) {
            error.value = e
        }
    }
}
