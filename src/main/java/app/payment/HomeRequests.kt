@file:JvmName("HomeRequests")

package app.payment

import api.ApiException
import app.screens.CancelEventCoroutine
import app.screens.RiderActionCoroutine
import app.json.ApiResponses
import app.session.AppSession
import app.trip.TripState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import realtime.ConnectionState
import kotlin.coroutines.Continuation

private val MessageHolder.core: AppSession
    get() = target as AppSession

private val MessageHolder.trips: TripState
    get() = timer as TripState

/** Loads a ride request just made; a failed load falls back to reloading the trip. */
fun follow(holder: MessageHolder, rideRequestId: String) {
    holder.core.scope.launch {
        try {
            val response = holder.core.apiClient.request("GET /v1/rider/requests/{id}", mapOf("id" to rideRequestId))
            ApiResponses.asObject(response)?.let { SearchCallback(holder, 4).invoke(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            holder.startCollection()
        }
    }
}

/** Cancels the open ride request (RiderActionCoroutine's default case, which gives the reason CHANGED_MIND). */
fun cancel(holder: MessageHolder) {
    val request = holder.request.value ?: return
    holder.core.scope.launch {
        try {
            RiderActionCoroutine(holder.core, request, { it: JsonObject -> SearchCallback(holder, 3).invoke(it) }, 6).invoke()
        } catch (e: ApiException) {
            holder.trips.error.value = e
        }
    }
}

/**
 * The trip store's loader: the rider's active trip. While there is only a ride request, it becomes the holder's
 * request (kept only while SEARCHING) and there is no trip.
 */
class DeferredLambda(private val holder: MessageHolder, completion: Continuation<*>?, kind: Int) :
    suspend () -> JsonObject? {
    override suspend fun invoke(): JsonObject? {
        val active = ApiResponses.asObject(holder.core.apiClient.request("GET /v1/rider/trips/active")) ?: return null
        val request = ApiResponses.getObject(active, "ride_request") ?: return active
        SearchCallback(holder, 3).invoke(request)
        return null
    }
}

/** Reloads the trip each time the realtime connection comes up, so events missed while offline are caught up. */
class ObserveCoreLambda(private val holder: MessageHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.core.realtimeConnection.state.filter { it == ConnectionState.CONNECTED }.map { }
            .collect(TripEventHandler(holder, 0))
    }
}

/** Applies the trip and ride-request events to the trip and the open request. */
class ObserveEventsLambda(private val holder: MessageHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.core.realtimeConnection.tripEvents.events.collect(TripEventHandler(holder, 1))
    }
}

/** Reacts to each new trip: an active one ends the search, a cancelled one is reloaded (and sounds, CancelEventCoroutine). */
class ObserveStateLambda(private val holder: MessageHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        holder.trips.tripState.onEach { trip ->
            if (ApiResponses.getString(trip, "state") == "CANCELLED") {
                scope.launch(block = CancelEventCoroutine(trip, holder.core.context, null) as suspend CoroutineScope.() -> Unit)
            }
        }.collect(TripEventHandler(holder, 2))
    }
}

class CollectLambda(private val holder: MessageHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.trips.refresh()
    }
}
