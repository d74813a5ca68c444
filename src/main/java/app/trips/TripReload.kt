package app.trips

import androidx.compose.runtime.MutableState
import app.session.AppSession

/**
 * After an action changed trip [tripId] on the server: reads the trip again ("GET /v1/rider/trips/{id}", so an
 * unreachable trip shows as the action's error), then marks the action [done] and bumps [version], the key its
 * screen reloads the trip on.
 */
suspend fun reloadTrip(session: AppSession, tripId: String?, done: MutableState<Boolean>, version: MutableState<Int>) {
    if (tripId == null) return
    session.apiClient.request("GET /v1/rider/trips/{id}", mapOf("id" to tripId))
    done.value = true
    version.value = version.value + 1
}
