package app.screens

import app.map.ButtonStyleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Espera 6 s (BAD o WARN) o 3,5 s y luego quita el elemento de [ContactsStore]. */
class RetryDelayCoroutine(
    private val session: ChatMessage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // BAD and WARN stay 6000 ms; any other style stays 3500 ms.
        val timeout = if (session.sender == ButtonStyleType.BAD || session.sender == ButtonStyleType.WARN) 6000L else 3500L
        delay(timeout)
        // The removal is keyed by the message id.
        ContactsStore.removeContact(session.timestamp)
    }
}
