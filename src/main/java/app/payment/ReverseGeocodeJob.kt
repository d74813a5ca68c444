/*
 * Looks up an address for the point in locationState through the reverse-geocode endpoint, using
 * the current UI language and the city, and writes it to addressOutput. A failed request or an
 * empty answer writes null instead.
 */
package app.payment

import app.session.AppSession
import androidx.compose.runtime.MutableState
import app.geo.GeoPoint
import i18n.FormatUtils
import app.json.ApiResponses
/** Suspend helper launched inside a coroutine. */
internal suspend fun ReverseGeocodeJob(loadingState: MutableState<Any?>, locationState: MutableState<Any?>, addressOutput: MutableState<Any?>, cityId: String, repository: AppSession) {
    loadingState.value = true
    var address: String? = null
    try {
        val target = locationState.value as GeoPoint
        val lang = FormatUtils.language.value.code
        val query =
            mapOf(
                "lat" to target.latitude,
                "lng" to target.longitude,
                "city_id" to cityId,
                "lang" to lang,
            )
        val response = repository.apiClient.request("GET /v1/geo/reverse", query = query)
        val found = ApiResponses.string(ApiResponses.data(response), "address")
        if (found != null && found.isNotEmpty()) address = found
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the coroutine ends as cancelled; in that case the output and
        // the loading flag stay as they are.
        throw e
    } catch (_: Exception) {
        // Best effort: the address stays unset on failure.
    }
    addressOutput.value = address
    loadingState.value = false
}
