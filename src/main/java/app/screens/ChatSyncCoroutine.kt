package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Carga el chat del viaje, lanza los observadores en segundo plano y luego recoge
 * los eventos en vivo para el manejador del chat.
 */
class ChatSyncCoroutine(
    private val repository: ChatRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The first load finishes before the observers start.
        repository.refresh()
        scope.launch(block = ChatWatcherCoroutine(repository))
        scope.launch(block = ConnectionObserverCoroutine(repository))
        // Suspends here for good; the two launched observers run alongside in the same scope and
        // are cancelled with it.
        repository.core.socket.bus.events.collect(ChatEventHandler(repository, 2))
    }
}
