package notify

import app.session.AppSession
import app.ui.showInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where messages from outside a screen (push jobs) are shown: the running session's toasts. */
object MessageCenter {
  @JvmStatic
  fun session(): AppSession = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
}

/** Shows [message] as an info toast, on the main thread. */
class ShowMessageTask(private val message: String, completion: Continuation<*>?) : i3.e_2 {
  @Suppress("UNCHECKED_CAST")
  override fun h(p1: Any?, p2: Any?): Any? =
      suspend { withContext(Dispatchers.Main) { showInfo(message) } }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
