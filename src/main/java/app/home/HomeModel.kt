package app.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.ApiException
import app.json.asObject
import app.json.jsonObjectOf
import app.json.jsonString
import app.json.obj
import app.json.str
import app.payment.CityStore
import app.payment.applyPlace
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import traffic.TrafficUtils

/** The rider home: its pickup/destination store, the chosen payment method (kept in prefs "pay") and the ride it follows. */
class HomeModel(private val core: AppSession) {
  val home = CityStore()

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private var watcher: Job? = null

  val store = RideStore(core, scope)
  /** The ride request while it is searching for a driver. */
  val request = MutableStateFlow<JsonObject?>(null)
  /** Set when a search ended without a driver. */
  val noResults = MutableStateFlow(false)

  var paymentMethodId: String? by mutableStateOf(core.prefs.getString("pay"))
    private set

  fun selectPaymentMethod(id: String?) {
    paymentMethodId = id
    core.prefs.putString("pay", id)
  }

  /** A quick-action shortcut is a place: it becomes the destination. */
  fun openShortcut(place: JsonObject) {
    applyPlace(home, place)
  }

  /** A banner opens its action link as a deep link. */
  fun openBanner(banner: JsonObject) {
    core.handleDeepLink(jsonString(banner, "action_url") ?: jsonString(banner, "url"))
  }

  /** Follows the rider's ride: on every trip frame of the realtime socket, and by polling while one is under way. */
  fun start(core: AppSession) {
    if (watcher?.isActive == true) return
    store.loading.value = true
    watcher = scope.launch {
      launch { core.realtimeConnection.tripEvents.events.collect { load() } }
      while (true) {
        load()
        delay(if (request.value != null || TrafficUtils.isActive(store.ride.value.str("state"))) 3_000 else 20_000)
      }
    }
  }

  fun refresh() {
    scope.launch { load() }
  }

  /** QuoteScreen created the request [id]: the home shows the search until a driver takes it. */
  fun requestRide(id: String) {
    noResults.value = false
    request.value = jsonObjectOf("ride_request_id" to id, "state" to "SEARCHING")
    home.back()
    refresh()
  }

  /** Stops the search ("POST /v1/rider/requests/{id}/cancel"). */
  fun cancelSearch(reason: String?) {
    val id = jsonString(request.value, "ride_request_id") ?: return
    scope.launch {
      try {
        core.apiClient.request("POST /v1/rider/requests/{id}/cancel", mapOf("id" to id), body = jsonObjectOf("reason" to reason))
        request.value = null
      } catch (e: ApiException) {
        store.error.value = e.message
      }
    }
  }

  /** Leaves a completed or cancelled ride for the home. */
  fun dismissRide() {
    store.ride.value = null
    home.back()
  }

  /** Back home after a search that found no driver. */
  fun reset() {
    noResults.value = false
    request.value = null
    store.error.value = null
    home.back()
  }

  private suspend fun load() {
    if (core.client.authToken.value == null) {
      store.loading.value = false
      return
    }
    try {
      val active = core.apiClient.request("GET /v1/rider/trips/active").asObject()
      val pending = active.obj("ride_request")
      when {
        pending != null -> request.value = pending
        active?.str("trip_id") != null -> {
          store.ride.value = active
          request.value = null
        }
        else -> settle()
      }
      store.error.value = null
    } catch (e: ApiException) {
      if (store.ride.value == null && request.value == null) store.error.value = e.message
    } finally {
      store.loading.value = false
    }
  }

  /** Nothing is under way any more: reads how the followed request or trip ended. */
  private suspend fun settle() {
    val searching = request.value
    if (searching != null) {
      val id = searching.str("ride_request_id") ?: return
      val ended = core.apiClient.request("GET /v1/rider/requests/{id}", mapOf("id" to id)).asObject()
      request.value = null
      when (ended.str("state")) {
        "EXPIRED" -> noResults.value = true
        "MATCHED" -> ended.str("trip_id")?.let { trip(it) }
      }
      return
    }
    val id = store.ride.value.str("trip_id") ?: return
    if (TrafficUtils.isActive(store.ride.value.str("state"))) trip(id)
  }

  private suspend fun trip(id: String) {
    store.ride.value = core.apiClient.request("GET /v1/rider/trips/{id}", mapOf("id" to id)).asObject() ?: return
  }

  companion object {
    @JvmStatic var instance: HomeModel? = null
  }
}
