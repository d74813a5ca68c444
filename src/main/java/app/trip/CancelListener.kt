package app.trip

import kotlinx.serialization.json.JsonObject

/** Receives the trip that a cancel request returned. */
fun interface CancelListener {
    fun onCancelled(trip: JsonObject)
}
