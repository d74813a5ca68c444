package app.session

import kotlinx.coroutines.CoroutineScope

/** Each time the session becomes ready (e.g. after signing in again) the realtime connection is brought up. */
class StateWatcher(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    session.sessionState.collect { state ->
      if (state is SessionReady) session.realtimeConnection.connectIfIdle()
    }
  }
}
