package notify

import call.CallPhase
import kotlinx.serialization.json.JsonObject

/** The voice call on screen: its id, phase, the server's call object (peer, status, end_reason) and when it was answered. */
data class CallState(
  @JvmField val callId: String? = null,
  @JvmField val phase: CallPhase = CallPhase.IDLE,
  @JvmField val data: JsonObject? = null,
  @JvmField val startedAt: Long? = null,
) {
  @JvmField val status: CallPhase = phase
  @JvmField val call: JsonObject? = data
}
