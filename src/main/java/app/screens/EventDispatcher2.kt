package app.screens

import app.session.AppSession
import app.screens.EventDispatcher as PopupEventRequest

class EventDispatcher2(
    private val client: AppSession,
    private val eventRef: (() -> Unit),
    private val eventDetailRef: (() -> Unit),
) {

    /**
     * One PopupEventRequest, built once, receives every collected event.
     */
    suspend fun dispatch() {
        // Collects realtime events until the coroutine is cancelled; never returns normally.
        client.realtimeConnection.eventBus.events.collect(PopupEventRequest(eventRef, 1, eventDetailRef))
    }

}
