package app.home

import api.ApiException
import app.json.asObject
import app.json.jsonObjectOf
import app.json.jsonString
import app.session.AppSession
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** The rider's current trip as the home shows it: live, then completed or cancelled until dismissed. */
class RideStore(private val core: AppSession, private val scope: CoroutineScope) {
  val ride = MutableStateFlow<JsonObject?>(null)
  val loading = MutableStateFlow(false)
  val error = MutableStateFlow<Any?>(null)
  val busy = MutableStateFlow(false)

  /** Cancels the live trip ("POST /v1/rider/trips/{id}/cancel"); the answer is the cancelled trip. */
  fun cancelTrip(reason: String?) {
    val id = jsonString(ride.value, "trip_id") ?: return
    scope.launch {
      busy.value = true
      try {
        val body = jsonObjectOf("command_id" to UUID.randomUUID().toString(), "reason" to reason)
        core.apiClient.request("POST /v1/rider/trips/{id}/cancel", mapOf("id" to id), body = body).asObject()
          ?.let { ride.value = it }
        error.value = null
      } catch (e: ApiException) {
        error.value = e.message
      } finally {
        busy.value = false
      }
    }
  }
}
