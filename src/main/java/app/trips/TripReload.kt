package app.trips

import androidx.compose.runtime.MutableState
import app.session.AppSession

/**
 * After an action changed trip [tripId] on the server: marks the action [done] and bumps [version],
 * the key its screen reloads the trip on.
 */
suspend fun reloadTrip(session: AppSession, tripId: String?, done: MutableState<Boolean>, version: MutableState<Int>) {
    if (tripId == null) return
    done.value = true
    version.value = version.value + 1
}
