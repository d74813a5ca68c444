package app.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

/** When the app comes back to the foreground, a signed-in session gets its realtime connection back. */
class AppLifecycleObserver(private val session: AppSession) : DefaultLifecycleObserver {
  override fun onStart(owner: LifecycleOwner) {
    if (session.sessionState.value is SessionReady) {
      session.scope.launch { session.realtimeConnection.connectIfIdle() }
    }
  }
}
