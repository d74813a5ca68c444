package realtime

import kotlinx.coroutines.delay
import app.json.ApiResponses

/** Acknowledges the latest received sequence number after a short delay. */
internal suspend fun AckLoop(owner: RealtimeClient) {
  delay(250L)
  val current = owner.seq
  if (current > owner.ackedSeq) {
    if (owner.sendFrame(ApiResponses.objectOf("ack" to ApiResponses.objectOf("seq" to current)))) {
      // ackedSeq advances only after a successful send.
      owner.ackedSeq = current
    }
  }
}
