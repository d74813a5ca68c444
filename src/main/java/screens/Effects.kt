package screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.session.AppSession
import app.screens.StopAlertJob
import app.screens.WalletPollLoop
import call.CallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import notify.CallState
import realtime.ConnectionState

/** A LaunchedEffect block: [run] is its suspending body. */
abstract class EffectBlock : i3.e_2 {
  abstract suspend fun run(scope: CoroutineScope)

  override fun h(p1: Any?, p2: Any?): Any? {
    val block: suspend () -> Unit = { run(p1 as CoroutineScope) }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
  }
}

/** Gives the call manager the session its calls belong to. */
class CoreEffect(private val core: AppSession, completion: Continuation<*>?) : EffectBlock() {
  override suspend fun run(scope: CoroutineScope) = CallManager.attach(core)
}

/** Rings while the call is incoming (restarted on each phase change), silences the ring otherwise. */
class CallAlertEffect(private val context: Context, private val callState: State<*>, completion: Continuation<*>?) : EffectBlock() {
  override suspend fun run(scope: CoroutineScope) {
    StopAlertJob(context, mutableStateOf(callState.value as CallState))
  }
}

/** Moves the clock of the call timer on once a second while the call is active. */
class CallTimerEffect(private val callState: State<*>, private val clock: G.j0_2, completion: Continuation<*>?) : EffectBlock() {
  override suspend fun run(scope: CoroutineScope) = WalletPollLoop(object : MutableState<CallState> {
    override var value: CallState
      get() = callState.value as CallState
      set(_) {}
    override fun component1() = value
    override fun component2(): (CallState) -> Unit = {}
  }, clock).run()
}

/**
 * Shows the connection banner when the realtime connection is lost and hides it once it is back; a short
 * drop (under [GRACE_MILLIS]) shows nothing.
 */
class ConnectionBannerEffect(
  private val visible: MutableState<Any?>, private val status: State<*>, completion: Continuation<*>?,
) : EffectBlock() {
  override suspend fun run(scope: CoroutineScope) {
    if (status.value == ConnectionState.CONNECTED) {
      visible.value = false
      return
    }
    delay(GRACE_MILLIS)
    visible.value = true
  }

  companion object {
    const val GRACE_MILLIS = 2000L
  }
}
