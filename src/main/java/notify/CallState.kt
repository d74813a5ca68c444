package notify

import call.CallPhase
import kotlinx.serialization.json.JsonObject

/** The voice call on screen: its id, phase, the server's call object (peer, status, end_reason), when it was answered, the audio switches and the last error. */
data class CallState(
  @JvmField val callId: String? = null,
  @JvmField val phase: CallPhase = CallPhase.IDLE,
  @JvmField val data: JsonObject? = null,
  @JvmField val startedAt: Long? = null,
  @JvmField val muted: Boolean = false,
  @JvmField val speakerOn: Boolean = false,
  @JvmField val error: String? = null,
) {
  @JvmField val status: CallPhase = phase
  @JvmField val call: JsonObject? = data

  companion object {
    /** The Java callers' copy: bit i of [keep] keeps field i (callId, phase, muted, speakerOn, error, startedAt). */
    @JvmStatic
    fun copy(state: CallState, callId: String?, phase: CallPhase?, muted: Boolean, speakerOn: Boolean, error: String?, startedAt: Long?, keep: Int) =
      state.copy(
        callId = if (keep and 1 != 0) state.callId else callId,
        phase = if (keep and 2 != 0) state.phase else phase ?: state.phase,
        muted = if (keep and 4 != 0) state.muted else muted,
        speakerOn = if (keep and 8 != 0) state.speakerOn else speakerOn,
        error = if (keep and 16 != 0) state.error else error,
        startedAt = if (keep and 32 != 0) state.startedAt else startedAt,
      )
  }
}
