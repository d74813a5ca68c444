package screens

import androidx.compose.runtime.Composer
import app.map.ComposeWidgets
import kotlin.coroutines.Continuation
import app.screens.RetryDelayCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

typealias Toast = app.screens.ChatMessage

/** The toasts on screen (ChatMessage: id, text, tone), newest last; showMessage adds to it, ToastHost lists it. */
object Toasts {
    @JvmField
    var nextId = 0L

    @JvmField
    val messages = MutableStateFlow<List<Toast>>(emptyList())
}

/** LaunchedEffect block: takes the toast off the list once its time is up (RetryDelayCoroutine). */
class ToastDismissEffect(private val toast: Toast, completion: Continuation<*>?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) = RetryDelayCoroutine(toast)(scope)
}

/** Content of one toast inside its AnimatedVisibility: a banner in the toast's tone. */
class ToastContent(private val toast: Toast, private val kind: Int) : i3.f_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        ComposeWidgets.Banner(toast.text, toast.sender, null, null, p2 as Composer, 0, 12)
        return Unit
    }
}
