package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import realtime.ConnectionState

/** Recoge el estado de la conexión en tiempo real y lo entrega al manejador del chat. */
class ConnectionObserverCoroutine(
    private val repository: ChatRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting, so this ends only when the flow completes or the scope is
        // cancelled.
        repository.core.realtime.connectionState.map { it == ConnectionState.CONNECTED }.collect(ChatEventHandler(repository, 1))
    }
}
