package screens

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
