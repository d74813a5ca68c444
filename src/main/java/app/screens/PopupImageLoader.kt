/*
 * Waits until the time in popupAtState and checks that popups are still enabled and visible with
 * none showing. It then fetches the city's popups and puts the first one's image and data into
 * imageState and popupState.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.json.getString
import app.popups.loadPopupImage
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Waits for the scheduled popup time, then fetches the first popup for the city and its image.
class PopupImageLoader(
    val session: AppSession,
    val cityId: String,
    val popupAtState: MutableState<Long>,
    val enabledState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val popupState: MutableState<JsonObject?>,
    val imageState: MutableState<Z.h_2?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (popupAtState.value == 0L) return
        val waitMs = popupAtState.value - System.currentTimeMillis()
        // A time already past gives a negative wait, which is clamped to zero, so the request runs
        // at once.
        delay(maxOf(waitMs, 0L))
        // Checked again after the wait, because these states can change while it sleeps.
        if (!enabledState.value || !visibleState.value || popupState.value != null) {
            return
        }
        try {
            val response = session.api.request(
                "GET /v1/app/popups",
                query = mapOf(
                    "city_id" to cityId,
                    "platform" to "ANDROID",
                    "app_version" to "1.3.12"
                )
            )
            // An empty list returns without touching any state. A first item that is not a
            // JsonObject throws and is caught below.
            val popup = popupItems(response as JsonElement).firstOrNull() as JsonObject? ?: return
            val image = loadPopupImage(session, getString(popup, "image_url"))
            imageState.value = image as Z.h_2?
            if (enabledState.value && visibleState.value) {
                // The image is always stored, but the popup only if it is still enabled and
                // visible after the image has loaded.
                popupState.value = popup
            }
        } catch (e: Exception) {
            // Popups are optional; any failure simply leaves them hidden.
        }
    }
}
