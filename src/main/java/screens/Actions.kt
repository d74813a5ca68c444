package screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import app.map.LoadStatus
import app.ui.openUrl
import call.CallManager

/** Opens [url] (kind 2: the store link). */
class ContextUrlAction(private val kind: Int, private val context: Context, private val url: String) : i3.a_2 {
  override fun a(): Any? {
    context.openUrl(url)
    return Unit
  }
}

/** Closes (0 language menu, 1 signup) or opens (2 forgot mode) a flag. */
class FlagAction(private val state: MutableState<Any?>, private val kind: Int) : i3.a_2 {
  override fun a(): Any? {
    state.value = kind == 2
    return Unit
  }
}

/**
 * onValueChange of a field: writes the new value into its holder. Kind 18 hands the value on to the newest
 * callback the state holds; kind 29 (the notification permission's answer) closes the prompt.
 */
class StateSetter(private val state: State<*>, private val kind: Int) : i3.c_2 {
  @Suppress("UNCHECKED_CAST")
  override fun i(p1: Any?): Any? {
    when (kind) {
      18 -> (state.value as Function1<Any?, Any?>).invoke(p1)
      29 -> (state as MutableState<Any?>).value = false
      else -> (state as MutableState<Any?>).value = p1
    }
    return Unit
  }
}

/** Runs an async action (login, password reset). */
class AsyncActionRun(private val action: LoadStatus, private val kind: Int) : i3.a_2 {
  override fun a(): Any? {
    action.load()
    return Unit
  }
}

class CallStartAction(private val channelId: String, private val kind: Int) : i3.a_2 {
  override fun a(): Any? {
    CallManager.start(channelId)
    return Unit
  }
}

/** Kind 14 (onConfirm, center, address): confirms the picked point with its address. */
class TripleAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : i3.a_2 {
  @Suppress("UNCHECKED_CAST")
  override fun a(): Any? {
    when (kind) {
      14 -> (first as i3.e_2).h((second as MutableState<*>).value, (third as MutableState<*>).value)
      else -> throw IllegalArgumentException("action $kind")
    }
    return Unit
  }
}

/** After a rider signed up: back to the login form with the new username, and the done banner. */
class SignupDone(
  private val username: MutableState<Any?>, private val password: MutableState<Any?>, private val signupDone: MutableState<Any?>,
  private val forgotMode: MutableState<Any?>, private val signupOpen: MutableState<Any?>,
) : i3.c_2 {
  override fun i(p1: Any?): Any? {
    username.value = p1 as String
    password.value = ""
    signupDone.value = true
    forgotMode.value = false
    signupOpen.value = false
    return Unit
  }
}

/** Semantics of status rows, the call banner (kinds 11, 2) and the picked address (23): announced when they change. */
class SemanticsBlock(private val kind: Int) : i3.c_2 {
  override fun i(p1: Any?): Any? {
    (p1 as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
    return Unit
  }
}
