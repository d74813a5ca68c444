/*
 * Keeps one realtime WebSocket connection alive and turns its frames into event streams. connect
 * fetches a token and opens a socket tagged with a generation number. onClosed and fail then
 * choose a session refresh or a jittered reconnect; after three failures they switch to HTTP
 * polling, which runs alongside reconnect attempts. dispatchFrame drops stale versioned events and
 * publishes each envelope to incoming, the filtered feeds and events.
 */
package realtime

import D1.RealtimeSocket
import S1.SocketListener
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.session.SessionRef
import api.ApiClient
import api.ApiException
import t1.BoundedMap
import app.json.ApiResponses

/** Realtime WebSocket client. Owns socket, retry, ping, reconnect. */
class RealtimeClient(
  apiClient: ApiClient,
  messageHandler: SessionRef,
  @JvmField val scope: CoroutineScope,
) {
  val httpClient = apiClient
  val config = messageHandler
  var onOpen: () -> Any? = {}
  var onMessage: () -> Any? = {}
  var onClose: () -> Any? = {}
  var nextDelay: () -> Any? = { null }
  var retryPolicy: () -> Any? = { null }
  var isOnline: () -> Boolean = { true }
  val clock: () -> Long = System::currentTimeMillis
  val url = "wss://realtime.example/v1/realtime/ws"
  /**
   * Parallelism of one keeps the reconnect, poll and refresh coroutines launched here from running
   * at the same time as each other.
   */
  @JvmField val dispatcher = Dispatchers.Default.limitedParallelism(1)
  val _state = MutableStateFlow(ConnectionState.OFFLINE)
  val state: StateFlow<ConnectionState> = _state.asStateFlow()
  val connectionState get() = state
  val status get() = state
  /**
   * incoming is a read-only view of this flow; with subscribers present, tryEmit returns false
   * instead of suspending once 512 values are buffered.
   */
  val outgoing = MutableSharedFlow<RealtimeEnvelope>(extraBufferCapacity = 512)
  val incoming: SharedFlow<RealtimeEnvelope> = outgoing.asSharedFlow()
  val paymentEvents = RealtimeFeed(incoming.filter { it.type == "PaymentState" })
  val tripEvents = RealtimeFeed(incoming.filter { it.type in setOf("TripState", "RideRequestState", "VehiclePosition", "RouteUpdate", "ETAUpdate") })
  val eventBus = RealtimeFeed(incoming)
  val bus get() = eventBus
  val ackChannel = MutableSharedFlow<Long>(extraBufferCapacity = 8)
  val ackFlow: SharedFlow<Long> = ackChannel.asSharedFlow()
  val events = MutableSharedFlow<RealtimeEnvelope>(extraBufferCapacity = 16)
  var socket: RealtimeSocket? = null
  var connecting = false
  /**
   * Bumped for every socket opened and every close handled, so onClosed ignores callbacks that
   * carry an older value.
   */
  var generation = 0
  var running = false
  var connectJob: Job? = null
  var reconnectJob: Job? = null
  var pollJob: Job? = null
  var ackJob: Job? = null
  var pingSeconds = 10
  var lastPongMs = 0L
  var backoffStep = 0
  var failures = 0
  var clientSeq = 0L
  var seq = 0L
  var ackedSeq = 0L
  var cursor: String = ""
  val reconnectStates = MutableStateFlow(4)
  val seenVersions = BoundedMap<String, Long>(64, 0.75f, false, 1)

  /**
   * Either path ends in connect on the dispatcher; ConnectIfIdle sets running first so connect's
   * guard lets it through.
   */
  suspend fun connectIfIdle() = withContext(dispatcher) { if (running) connect() else ConnectIfIdle(this@RealtimeClient) }

  suspend fun connect() {
    // Returns at once when stopped, already connected or while a token fetch is in flight.
    if (!running || socket != null || connecting) return
    connecting = true
    val token = try {
      httpClient.fetchRealtimeToken()
    } finally {
      connecting = false
    }
    if (running && socket == null) {
      if (token == null) {
        _state.value = ConnectionState.OFFLINE
        if (httpClient.session.value != null) {
          scheduleReconnect()
        }
        return
      }
      if (_state.value != ConnectionState.POLLING) {
        _state.value = ConnectionState.CONNECTING
      }
      val gen = ++generation
      val socketRef = Ref.ObjectRef<RealtimeSocket?>()
      val listener = SocketListener(this, gen, token, socketRef)
      var opened: RealtimeSocket? = null
      try {
        val factory = config.socketFactory
        opened = factory.client.open(factory.request, listener)
      } catch (e: Exception) {
        // a socket that fails to open is treated as a failed attempt below
      }
      socket = opened
      // A null result and a thrown exception both end here as a failed attempt.
      if (opened == null) {
        fail()
      }
    }
  }

  suspend fun pollLoop() {
    while (running && _state.value == ConnectionState.POLLING && scope.isActive) {
      var delayMs = 5000L
      try {
        val response = ApiResponses.asObject(httpClient.request("GET /v1/realtime/poll"))
        // A next_poll_ms of 1500 gives 2000 ms; a missing, zero or negative value gives 5000 ms,
        // as does a failed request.
        val nextPollMs = ApiResponses.getLong(response, "next_poll_ms")?.takeIf { it > 0L } ?: 5000L
        delayMs = max(2000L, nextPollMs)
        val frameEvents = ApiResponses.getObjects(
          ApiResponses.getObject(ApiResponses.getObject(response, "frame"), "snapshot"),
          "events",
        )
        for (e in frameEvents) {
          // Snapshot events bypass the version floor, so polled state can overwrite a newer
          // version seen over the socket.
          dispatchFrame(e, ignoreVersionFloor = true)
        }
      } catch (cause: ApiException) {
        // keep polling after a failed request
      }
      delay(delayMs)
    }
  }

  fun onClosed(gen: Int, code: Int, remote: Boolean) {
    if (gen == generation) {
      socket = null
      generation++
      connectJob?.cancel()
      connectJob = null
      if (running) {
        // 4401: refresh the session before reconnecting
        if (code == 4401) {
          // For code 4401 the refresh decides the outcome: success cancels any pending reconnect
          // and connects at once, while failure leaves the client OFFLINE with no retry scheduled.
          scope.launch(dispatcher) {
            if (httpClient.refreshSession()) {
              reconnectJob?.cancel()
              reconnectJob = null
              scope.launch(dispatcher) { connect() }
            } else {
              _state.value = ConnectionState.OFFLINE
            }
          }
          return
        }
        if (!remote) {
          // Only locally initiated closes count toward the three failures that switch to polling.
          failures++
        }
        fail()
      }
    }
  }

  fun dispatchFrame(v: JsonObject, ignoreVersionFloor: Boolean) {
    val type = ApiResponses.getString(v, "type") ?: return
    val key = ApiResponses.getString(v, "key") ?: ""
    val ver = ApiResponses.getLong(v, "version") ?: 0L
    val payload = ApiResponses.getObject(v, "payload") ?: JsonObject(emptyMap())
    ApiResponses.getLong(v, "event_ts_ms")
    val envelope = RealtimeEnvelope(type, key, ver, payload)
    if (type in VersionedTypes.types && ver > 0L) {
      val stateKey = "$type|$key"
      val prior = seenVersions[stateKey] ?: 0L
      // With a stored version 7, a frame at version 5 is dropped from the socket but accepted and
      // stored from polling.
      if (!ignoreVersionFloor && ver < prior) return
      seenVersions[stateKey] = ver
    }
    outgoing.tryEmit(envelope)
    events.tryEmit(envelope)
  }

  fun fail() {
    if (!running) return
    if (failures >= 3 && _state.value != ConnectionState.POLLING) {
      _state.value = ConnectionState.POLLING
      pollJob?.cancel()
      pollJob = scope.launch(dispatcher) { pollLoop() }
      scheduleReconnect()
      return
    }
    if (_state.value != ConnectionState.POLLING) {
      val online = isOnline()
      val effectiveState = if (online) ConnectionState.CONNECTING else ConnectionState.OFFLINE
      _state.value = effectiveState
    }
    scheduleReconnect()
  }

  fun scheduleReconnect() {
    val pending = reconnectJob
    // A reconnect already waiting absorbs further failures instead of adding another timer.
    if (pending != null && pending.isActive) return
    // exponential backoff, capped, with a random factor between 0.6 and 1.4
    val backoffMs = min(
      if (_state.value == ConnectionState.POLLING) 30000.0 else 15000.0,
      (1 shl min(6, backoffStep++)) * 800.0,
    )
    // Steps 0, 3 and 6 give 800, 6400 and 51200 ms before the cap of 15000 ms, or 30000 ms while
    // polling; the random factor then turns 15000 ms into 9000 to 21000 ms.
    val jitteredMs = (Random.nextDouble() * 0.8 + 0.6) * backoffMs
    reconnectJob = scope.launch(dispatcher) {
      delay(jitteredMs.toLong())
      // Cleared before connect so a failure inside it can schedule the next attempt.
      reconnectJob = null
      connect()
    }
  }

  fun sendFrame(v: JsonObject): Boolean {
    // The lock keeps the socket read and the client_seq increment together across threads.
    synchronized(this) {
      val current = socket
      var sent = false
      if (current != null) {
        val framed = v.toMutableMap()
        // Incremented before sending, so a failed send still uses up a sequence number.
        framed["client_seq"] = JsonPrimitive(++clientSeq)
        try {
          sent = current.send(JsonObject(framed).toString())
        } catch (e: Exception) {
        }
        return sent
      }
    }
    return false
  }

}
