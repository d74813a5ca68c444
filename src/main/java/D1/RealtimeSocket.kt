package D1

import S1.SocketListener
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.WebSocket

/** An open realtime WebSocket with its listener; [closed] is set once its close has been handled. */
class RealtimeSocket(
  val webSocket: WebSocket,
  val listener: SocketListener,
) {
  val closed = AtomicBoolean(false)

  fun send(text: String): Boolean = webSocket.send(text)
}
