package app.trip

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject

/** The rider's current trip: loaded by [fetch] on [refresh], then kept current by [update] and the realtime events. */
open class TripState(private val fetch: suspend () -> JsonObject?) {
    @JvmField val tripState = MutableStateFlow<JsonObject?>(null)
    @JvmField val vehicleIndex = MutableStateFlow(0)
    @JvmField val stateHint = MutableStateFlow<String?>(null)
    @JvmField val tripEnded = MutableStateFlow(false)
    @JvmField var revision = 0
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<Exception?>(null)
    val ride: MutableStateFlow<JsonObject?>
        get() = tripState

    suspend fun refresh() {
        loading.value = true
        try {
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
}
