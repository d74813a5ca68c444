package app.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

/**
 * Marks the session [AppSession.ready] while the app is in the foreground (notifications then show in the app);
 * when it comes back, a signed-in session gets its realtime connection back.
 */
class AppLifecycleObserver(private val session: AppSession) : DefaultLifecycleObserver {
  override fun onStart(owner: LifecycleOwner) {
    session.ready = true
    if (session.sessionState.value is SessionReady) {
      session.scope.launch { session.realtimeConnection.connectIfIdle() }
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    session.ready = false
  }
}
