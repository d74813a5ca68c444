/*
 * Holds the rider's current trip as observable flows. refresh runs the injected fetch, passes the
 * result through update, and records any failure in error while loading is raised. cancelTrip
 * launches the cancel on the session's scope with busy raised, then feeds the returned trip back
 * through update. ride is the same flow as tripState.
 */
package app.trip

import api.ApiException
import app.json.ApiResponses
import app.payment.TripCanceller
import app.session.AppSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** The rider's current trip: loaded by [fetch] on [refresh], then kept current by [update] and the realtime events. */
open class TripState(private val fetch: suspend () -> JsonObject?) {
    @JvmField val tripState = MutableStateFlow<JsonObject?>(null)
    @JvmField val vehicleIndex = MutableStateFlow(0)
    @JvmField val stateHint = MutableStateFlow<String?>(null)
    @JvmField val tripEnded = MutableStateFlow(false)
    @JvmField var revision = 0
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<Any?>(null)
    val busy = MutableStateFlow(false)
    val ride: MutableStateFlow<JsonObject?>
        get() = tripState

    suspend fun refresh() {
        loading.value = true
        try {
            // A fetch that returns null clears both the trip and stateHint through update.
            update(fetch())
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e
        } finally {
            loading.value = false
        }
    }

    fun update(trip: JsonObject?) {
        if (trip == null) stateHint.value = null
        tripState.value = trip
    }

    /** Cancels the live trip; the answer is the cancelled trip. */
    fun cancelTrip(reason: String?) {
        // Without a trip_id or a session instance nothing is launched, and busy stays false.
        val id = ApiResponses.getString(tripState.value, "trip_id") ?: return
        val core = AppSession.instance ?: return
        core.scope.launch {
            busy.value = true
            try {
                TripCanceller(core, id) { update(it) }.invoke(reason ?: "")
                error.value = null
            } catch (e: ApiException) {
                error.value = e
            } finally {
                busy.value = false
            }
        }
    }
}
