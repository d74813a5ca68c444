package app

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.ride.TripScreens
import app.screens.CoreInitCoroutine
import app.session.AppSession
import app.map.AppTheme
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's start: creates the session (Core.init), starts push once, hands on the deep link, and shows the theme around AppRoot. */
class MainActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val session = AppSession.instance ?: AppSession.init(applicationContext, AppConfig())
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launch(block = CoreInitCoroutine(session, null) as suspend CoroutineScope.() -> Unit)
    session.handleDeepLink(intent?.dataString)
    // The first screen of the process is a cold start; the map's first draw logs the time from here (DispatchLambda 15).
    TripScreens.enabled = TripScreens.lastTimestamp == 0L
    TripScreens.lastTimestamp = SystemClock.elapsedRealtime()
    setContent {
      AppTheme.ThemeContent(0, G.p_2.of(currentComposer))
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    AppSession.instance?.handleDeepLink(intent.dataString)
  }
}
