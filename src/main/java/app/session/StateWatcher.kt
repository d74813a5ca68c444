package app.session

import app.screens.NotificationEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each time the session becomes ready (e.g. after signing in again) the realtime connection is brought up.
 * Meanwhile realtime events go to the NotificationEventHandlers (0 notifications, 1 account changes), and a session
 * the server ends (its refresh refused, e.g. once the account is deleted) bootstraps again as a guest.
 */
class StateWatcher(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (kind in 0..1) scope.launch { session.eventHub.events.collect(NotificationEventHandler(session, kind)) }
    scope.launch {
      session.apiClient.session.collect { tokens -> if (tokens == null && session.sessionState.value is SessionReady) session.scheduleBootstrap() }
    }
    session.sessionState.collect { state ->
      if (state is SessionReady) session.realtimeConnection.connectIfIdle()
    }
  }
}
