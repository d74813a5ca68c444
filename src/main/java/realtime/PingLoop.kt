/*
 * Runs a RealtimeClient's keepalive. After one interval it loops, sending a ping stamped with the
 * current time. When no pong is recent enough, it instead closes the socket, fires the listener's
 * onClose once through the closed flag, and reports a remote close to the client.
 */
package realtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.json.ApiResponses

/** Sends a ping every pingSeconds; closes the socket once lastPongMs is older than 2.5 ping intervals. */
internal suspend fun CoroutineScope.PingLoop(owner: RealtimeClient) {
  if (!isActive) return
  delay(owner.pingSeconds * 1000L)
  while (true) {
    val clock = owner.clock
    // With pingSeconds 10 the limit is 25000 ms.
    if (clock() - owner.lastPongMs > owner.pingSeconds * 2500L) {
      val current = owner.socket
      if (current != null) {
        current.webSocket.close(4000, "silent")
        if (current.closed.compareAndSet(false, true)) {
          current.listener.onClose(4000, "silent")
        }
      }
      owner.onClosed(owner.generation, 4000, remote = true)
    } else {
      owner.sendFrame(ApiResponses.objectOf("ping" to ApiResponses.objectOf("client_ts_ms" to clock())))
    }
    if (!isActive) return
    delay(owner.pingSeconds * 1000L)
  }
}
