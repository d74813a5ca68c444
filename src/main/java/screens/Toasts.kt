package screens

import androidx.compose.runtime.Composer
import app.map.ComposeWidgets
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

typealias Toast = app.screens.ChatMessage

/** The toasts on screen (ChatMessage: id, text, tone), newest last; showMessage adds to it, ToastHost lists it. */
object Toasts {
    @JvmField
    var nextId = 0L

    @JvmField
    val messages = MutableStateFlow<List<Toast>>(emptyList())

    const val SHOW_MILLIS = 4000L
}

/** LaunchedEffect block: takes the toast off the list once its time is up. */
class ToastDismissEffect(private val toast: Toast, completion: Continuation<*>?) : i3.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = {
            delay(Toasts.SHOW_MILLIS)
            Toasts.messages.value = Toasts.messages.value.filter { it.timestamp != toast.timestamp }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}

/** Content of one toast inside its AnimatedVisibility: a banner in the toast's tone. */
class ToastContent(private val toast: Toast, private val kind: Int) : i3.f_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        ComposeWidgets.Banner(toast.text, toast.sender, null, null, p2 as Composer, 0, 12)
        return Unit
    }
}
