/*
 * Saves a place to the rider's places under the given kind, then calls onSaved and shows a
 * confirmation. If the request fails, it shows a description of the error.
 */
package app.payment

import kotlinx.serialization.json.JsonObject
import app.json.ApiResponses
import app.map.describeError
import app.session.AppSession
import app.support.RiderSupport
import app.ui.showInfo
import kotlin.coroutines.cancellation.CancellationException

class PlaceSaver(
    private val place: JsonObject,
    private val session: AppSession,
    private val kind: String,
    private val onSaved: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            // The point object is sent as location unchanged and may be null.
            val location = ApiResponses.objectField(place, "point")
            // an empty or missing name falls back to the address
            val label = ApiResponses.stringField(place, "name").let { if (it.isNullOrEmpty()) null else it }
                ?: ApiResponses.stringField(place, "address")
            val address = ApiResponses.stringField(place, "address")
            val requestBody = ApiResponses.fieldMapOf(
                "kind" to kind,
                "label" to label,
                "location" to location,
                "address" to address,
            )
            // Any failure skips onSaved and the saved message; the failure's own message shows instead.
            session.apiClient.request("POST /v1/rider/places", body = requestBody)
            // onSaved runs before the confirmation message is shown.
            onSaved()
            showInfo(RiderSupport.getLocalizedString("rider.places.saved.one"))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it stops the coroutine instead of being shown as an
            // error message.
            throw e
        } catch (e: Exception) {
            showInfo(describeError(e))
        }
    }
}
