package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.map.ButtonStyle
import app.map.ComposeWidgets
import app.support.RiderSupport
import call.CallManager
import call.CallPhase
import notify.CallState

/** The call banner's buttons: answer (behind the microphone permission) and decline, hang up, or close. */
class CallActions(private val answer: i3.a_2, private val kind: Int, private val callState: State<*>) : i3.f_2 {
  override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
    val composer = p2 as Composer
    when ((callState.value as CallState).phase) {
      CallPhase.INCOMING -> {
        ComposeWidgets.Button(RiderSupport.getLocalizedString("call.answer"), answer, null, ButtonStyle.PRIMARY, "phone",
          false, true, false, composer, 0, 0)
        ComposeWidgets.Button(RiderSupport.getLocalizedString("call.decline"), CallManager::decline, null, ButtonStyle.DANGER,
          null, false, true, false, composer, 0, 0)
      }
      CallPhase.ENDED -> ComposeWidgets.Button(RiderSupport.getLocalizedString("common.close"), CallManager::dismiss, null,
        ButtonStyle.GHOST, null, false, true, false, composer, 0, 0)
      else -> ComposeWidgets.Button(RiderSupport.getLocalizedString("call.hangup"), CallManager::hangUp, null, ButtonStyle.DANGER,
        null, false, true, false, composer, 0, 0)
    }
    return Unit
  }
}
