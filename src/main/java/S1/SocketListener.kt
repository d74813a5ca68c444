/*
 * Relays OkHttp socket callbacks onto the client's dispatcher. Any event whose attempt number no
 * longer equals the client's current generation is dropped, so an old socket cannot change state.
 * Opening resets the failure counters and starts the ping loop. Text frames either record a pong
 * or advance the sequence before dispatch. All three closing callbacks go through closed, which
 * uses the socket's closed flag to report each held socket once.
 */
package S1

import D1.RealtimeSocket
import app.json.ApiResponses
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import realtime.AckLoop
import realtime.ConnectionState
import realtime.PingLoop
import realtime.RealtimeClient

/** Socket events of one connection attempt ([generation]) of a [RealtimeClient], handled on the client's dispatcher. */
class SocketListener(
  val client: RealtimeClient,
  val generation: Int,
  val token: String,
  val socketRef: Ref.ObjectRef<RealtimeSocket?>,
) : WebSocketListener() {

  private fun onClient(block: RealtimeClient.() -> Unit) {
    // The generation check runs on the dispatcher, so it compares against the generation current
    // when the block runs, not when OkHttp called.
    client.scope.launch(client.dispatcher) { if (generation == client.generation) client.block() }
  }

  override fun onOpen(webSocket: WebSocket, response: Response) = onClient {
    failures = 0
    backoffStep = 0
    lastPongMs = clock()
    _state.value = ConnectionState.CONNECTED
    pollJob?.cancel()
    connectJob = scope.launch(dispatcher) { PingLoop(this@onClient) }
    this.onOpen()
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    // Parsing happens on the socket thread; frames that are not JSON objects are dropped without
    // notice.
    val frame = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return
    onClient {
      if (frame.containsKey("pong")) {
        lastPongMs = clock()
        return@onClient
      }
      val frameSeq = ApiResponses.getLong(frame, "seq")
      // Only a higher seq advances it and restarts acking; a replayed or lower seq is still
      // dispatched below.
      if (frameSeq != null && frameSeq > seq) {
        seq = frameSeq
        // Cancelling first keeps at most one ack loop running.
        ackJob?.cancel()
        ackJob = scope.launch(dispatcher) { AckLoop(this@onClient) }
      }
      dispatchFrame(frame, ignoreVersionFloor = false)
      this.onMessage()
    }
  }

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    // Answers the peer's close with the same code.
    webSocket.close(code, null)
    closed(code, reason, remote = true)
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(code, reason, remote = true)

  /**
   * 1006 is the WebSocket abnormal-closure code; remote=false marks a local failure.
   */
  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
    closed(1006, t.message ?: "failure", remote = false)

  private fun closed(code: Int, reason: String, remote: Boolean) = onClient {
    val current = socketRef.element
    // The compareAndSet lets only the first of onClosing, onClosed and onFailure report for a held
    // socket; with none held, every call reports.
    if (current == null || current.closed.compareAndSet(false, true)) {
      this@SocketListener.onClose(code, reason)
      this.onClosed(this@SocketListener.generation, code, remote)
    }
  }

  /** Tells the client's owner that this socket closed. */
  fun onClose(code: Int, reason: String) {
    client.onClose()
  }
}
