package app.events

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import realtime.ConnectionState
import realtime.RealtimeClient

/**
 * Sign-out reset of the realtime hub: stops reconnecting, closes the socket, forgets the stream position and
 * the versions seen, and leaves the hub OFFLINE until the next signed-in session brings it up again.
 */
class HubResetTask(private val hub: RealtimeClient, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    hub.running = false
    listOf(hub.reconnectJob, hub.connectJob, hub.pollJob, hub.ackJob).forEach { it?.cancel() }
    hub.reconnectJob = null
    hub.connectJob = null
    hub.pollJob = null
    hub.ackJob = null
    val open = hub.socket
    hub.socket = null
    hub.generation++
    if (open != null && open.closed.compareAndSet(false, true)) open.webSocket.close(1000, "signed out")
    hub.seq = 0L
    hub.ackedSeq = 0L
    hub.cursor = ""
    hub.seenVersions.clear()
    hub.failures = 0
    hub.backoffStep = 0
    hub._state.value = ConnectionState.OFFLINE
  }
}
