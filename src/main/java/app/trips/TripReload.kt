package app.trips

import androidx.compose.runtime.MutableState
import app.session.AppSession

/**
 * After a payment retry: reads the trip again ("GET /v1/rider/trips/{id}", so an unreachable trip
 * shows as the retry's error), then sets [done] and bumps [version], which makes the screen load it.
 */
suspend fun reloadTrip(api: AppSession, tripId: String?, done: MutableState<Boolean>, version: MutableState<Int>) {
    api.apiClient.request("GET /v1/rider/trips/{id}", mapOf("id" to tripId))
    done.value = true
    version.value = version.value + 1
}
