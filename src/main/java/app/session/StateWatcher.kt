package app.session

import app.screens.NotificationEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notify.NetworkStateTracker

/**
 * Each time the session becomes ready (e.g. after signing in again) the realtime connection is brought up.
 * Meanwhile realtime events go to the NotificationEventHandlers (0 notifications, 1 account changes), and the
 * device's network state tells the realtime client whether it is online; a return online reconnects it.
 */
class StateWatcher(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (kind in 0..1) scope.launch { session.eventHub.events.collect(NotificationEventHandler(session, kind)) }
    val network = NetworkStateTracker(session.context) { scope.launch { session.realtimeConnection.connectIfIdle() } }
    session.realtimeConnection.isOnline = { network.state.value }
    network.start()
    session.sessionState.collect { state ->
      if (state is SessionReady) session.realtimeConnection.connectIfIdle()
    }
  }
}
