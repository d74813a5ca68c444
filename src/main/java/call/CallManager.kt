package call

import android.media.AudioManager
import app.session.AppSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import notify.CallState
import org.webrtc.MediaStreamTrack

/** The app's one voice call: its state for CallOverlay, moved on by the call buttons. */
object CallManager {
  @JvmField
  val state = MutableStateFlow(CallState())

  @Volatile
  @JvmField
  var session: AppSession? = null

  @JvmStatic
  fun attach(core: AppSession) {
    session = core
  }

  /** Calls the other party of the trip's call channel. */
  @JvmStatic
  fun start(channelId: String) {
    if (state.value.phase != CallPhase.IDLE && state.value.phase != CallPhase.ENDED) return
    state.value = CallState(channelId, CallPhase.CALLING)
  }

  @JvmStatic
  fun accept() {
    if (state.value.phase == CallPhase.INCOMING) state.value = state.value.copy(phase = CallPhase.CONNECTING)
  }

  @JvmStatic
  fun decline() = end("DECLINED")

  @JvmStatic
  fun hangUp() = end(if (state.value.phase == CallPhase.CALLING) "CANCELLED" else "HANGUP")

  /** Hiding the call's screen ends the call: declines one ringing in, hangs up any other. */
  @JvmStatic
  fun setVisible(visible: Boolean) {
    if (!visible) if (state.value.phase == CallPhase.INCOMING) decline() else hangUp()
  }

  @JvmStatic
  fun session(): AppSession = session ?: AppSession.instance ?: throw IllegalStateException("Core.init was not called")

  /** The call's microphone track; null while no call media runs (this build's calls carry none). */
  @Volatile
  @JvmField
  var audioTrack: MediaStreamTrack? = null

  /** The call whose media runs; null without one, so the audio route is left alone. */
  @Volatile
  @JvmField
  var activeCall: Any? = null

  @JvmStatic
  fun host(): AppSession = session()

  @JvmStatic
  fun setSpeakerphone(audio: AudioManager, on: Boolean) {
    @Suppress("DEPRECATION")
    audio.isSpeakerphoneOn = on
  }

  @JvmStatic
  fun dismiss() {
    state.value = CallState()
  }

  private fun end(reason: String) {
    val current = state.value
    if (current.phase == CallPhase.IDLE || current.phase == CallPhase.ENDED) return
    val data = JsonObject((current.data ?: JsonObject(emptyMap())) + ("end_reason" to JsonPrimitive(reason)))
    state.value = current.copy(phase = CallPhase.ENDED, data = data)
  }
}
