package screens

import android.content.Context
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui2.ComposeHelpers
import G.d_2
import G.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonObject

/** Restart of ComposeHelpers.cancelTripDialog. */
class CancelDialogRestart(
  private val reasons: List<*>?, private val loading: Boolean, private val onClose: i3.a_2, private val onCancel: i3.e_2,
  private val changed: Int, private val kind: Int,
) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    ComposeHelpers.cancelTripDialog(reasons, loading, onClose, onCancel, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

/** Restart of ComposeHelpers.tripCancelledScreen. */
class TripScreenRestart(private val trip: JsonObject, private val onHome: i3.a_2, private val changed: Int, private val kind: Int) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    ComposeHelpers.tripCancelledScreen(trip, onHome, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

/** Restart of ComposeHelpers.hostedView. */
class ViewHostRestart(private val modifier: Modifier, private val onEvent: i3.c_2, private val onDismiss: i3.a_2, private val changed: Int) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    ComposeHelpers.hostedView(modifier, onEvent, onDismiss, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

/** The cancel dialog's submit (an async action): cancels with the chosen reason, then closes the dialog. */
class CancelTripAction(
  private val onCancel: i3.e_2, private val onClose: i3.a_2, private val selected: G.d0_2, completion: Continuation<*>?, private val kind: Int,
) : i3.c_2 {
  override fun i(p1: Any?): Any? {
    val block: suspend () -> Unit = {
      @Suppress("UNCHECKED_CAST")
      (onCancel as suspend (Any?) -> Any?).invoke(selected.value)
      onClose.a()
    }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
  }
}

/** Camera permission answer of the wallet scan: granted, or denied (the screen then says so). */
class PermissionResultHandler(private val granted: G.d0_2, private val denied: G.d0_2, private val kind: Int) : i3.c_2 {
  override fun i(p1: Any?): Any? {
    granted.value = p1 == true
    denied.value = p1 != true
    return Unit
  }
}

/** Calls the newest callback held in [state] (kind 11: the hosted view's dismiss). */
class StateCallback(private val state: State<*>, private val kind: Int) : i3.a_2 {
  override fun a(): Any? {
    (state.value as Function0<*>).invoke()
    return Unit
  }
}

/**
 * A classic view hosted in composition: a container whose events go to [onEvent] and whose back key
 * goes to [onDismiss]; [release] drops what it shows when it leaves composition.
 */
class HostedView(context: Context, private val onEvent: i3.c_2, private val onDismiss: i3.a_2) : FrameLayout(context) {
  init {
    isFocusableInTouchMode = true
  }

  fun dispatch(event: Any?) {
    onEvent.i(event)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      onDismiss.a()
      return true
    }
    return super.dispatchKeyEvent(event)
  }

  fun release() {
    removeAllViews()
  }
}

/** The hosted view's callbacks: kind 0 its DisposableEffect (released on leaving), kind 1 its AndroidView factory. */
class ViewHostCallbacks(private val view: HostedView, private val kind: Int) : i3.c_2 {
  override fun i(p1: Any?): Any? = when (kind) {
    0 -> object : DisposableEffectResult {
      override fun dispose() = view.release()
    }
    else -> view
  }
}
