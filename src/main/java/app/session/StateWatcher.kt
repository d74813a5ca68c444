package app.session

import app.screens.NotificationEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each time the session becomes ready (e.g. after signing in again) the realtime connection is brought up.
 * Meanwhile realtime events go to the NotificationEventHandlers (0 notifications, 1 account changes).
 */
class StateWatcher(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (kind in 0..1) scope.launch { session.eventHub.events.collect(NotificationEventHandler(session, kind)) }
    session.sessionState.collect { state ->
      if (state is SessionReady) session.realtimeConnection.connectIfIdle()
    }
  }
}
