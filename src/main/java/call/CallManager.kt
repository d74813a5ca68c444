package call

import android.media.AudioManager
import app.session.AppSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import notify.CallState
import org.webrtc.MediaStreamTrack
import voice.VoiceService

/** The app's one voice call, run through the call service: its state for CallOverlay, moved on by the call buttons and the service. */
object CallManager {
  @JvmField
  val state = MutableStateFlow(CallState())

  /** How long an ended call stays on screen with its reason. */
  const val ENDED_MILLIS = 3000L

  @Volatile
  @JvmField
  var session: AppSession? = null

  /** Gives the manager the session its calls belong to, and takes the service's calls from then on. */
  @JvmStatic
  fun attach(core: AppSession) {
    session = core
    VoiceService.listener = ::update
  }

  /** Calls the other party of the trip's call channel. */
  @JvmStatic
  fun start(channelId: String) {
    if (state.value.phase != CallPhase.IDLE && state.value.phase != CallPhase.ENDED) return
    val call = VoiceService.dial(channelId)
    val id = call["id"].string()
    if (!openMicrophone()) {
      VoiceService.end(id)
      state.value = CallState(id, CallPhase.IDLE, call, error = "MIC_DENIED")
      return
    }
    state.value = CallState(id, CallPhase.CALLING, call)
  }

  @JvmStatic
  fun accept() {
    val current = state.value
    if (current.phase != CallPhase.INCOMING) return
    if (!openMicrophone()) return decline()
    state.value = current.copy(phase = CallPhase.CONNECTING)
    VoiceService.answer(current.callId!!)
  }

  @JvmStatic
  fun decline() = end("DECLINED")

  @JvmStatic
  fun hangUp() = end(
    when (state.value.phase) {
      CallPhase.CALLING -> "CANCELLED"
      CallPhase.INCOMING -> "DECLINED"
      else -> "HANGUP"
    }
  )

  /** Hiding the call's screen ends the call: declines one ringing in, hangs up any other. */
  @JvmStatic
  fun setVisible(visible: Boolean) {
    if (!visible) if (state.value.phase == CallPhase.INCOMING) decline() else hangUp()
  }

  @JvmStatic
  fun session(): AppSession = session ?: AppSession.instance ?: throw IllegalStateException("Core.init was not called")

  /** The call's microphone track; null while no call media runs. */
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

  private fun openMicrophone(): Boolean {
    audioTrack = VoiceService.openMicrophone(session().context)
    return audioTrack != null
  }

  /** A call as the service moved it: one ringing in while no call runs, or the running one answered or connected. */
  private fun update(call: JsonObject) {
    val current = state.value
    val id = call["id"].string()
    when (call["status"].string()) {
      "RINGING" -> if (current.phase == CallPhase.IDLE || current.phase == CallPhase.ENDED) state.value = CallState(id, CallPhase.INCOMING, call)
      "CONNECTING" -> if (current.callId == id && current.phase == CallPhase.CALLING) state.compareAndSet(current, current.copy(phase = CallPhase.CONNECTING, data = call))
      "ACTIVE" -> if (current.callId == id && current.phase == CallPhase.CONNECTING &&
        state.compareAndSet(current, current.copy(phase = CallPhase.ACTIVE, data = call, startedAt = System.currentTimeMillis()))) {
        activeCall = call
      }
    }
  }

  private fun end(reason: String) {
    val current = state.value
    if (current.phase == CallPhase.IDLE || current.phase == CallPhase.ENDED) return
    current.callId?.let(VoiceService::end)
    audioTrack = null
    activeCall = null
    val data = JsonObject((current.data ?: JsonObject(emptyMap())) + ("end_reason" to JsonPrimitive(reason)))
    val ended = current.copy(phase = CallPhase.ENDED, data = data)
    state.value = ended
    session().scope.launch {
      delay(ENDED_MILLIS)
      state.compareAndSet(ended, CallState())
    }
  }

  private fun Any?.string() = (this as JsonPrimitive).content
}
