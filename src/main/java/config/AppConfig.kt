package config

import app.session.SessionState
import app.session.SessionStates
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the app talks to: the API base URL and the realtime socket URL (system properties override the
 * defaults). The realtime URL is also the one a bootstrap's realtime URL must match (util.sanitizeRealtimeUrl).
 */
class AppConfig(
  val apiBase: String = System.getProperty("rider.api.base") ?: "https://rides.example",
  val realtimeUrl: String = System.getProperty("rider.realtime.url")
    ?: apiBase.trimEnd('/').replaceFirst("http", "ws") + "/v1/realtime/ws",
) {
  init {
    util.defaultRealtimeUrl = realtimeUrl
  }

  /** What the session has loaded with this config: the bootstrap state (AppSession's sessionState). */
  @JvmField val state: MutableStateFlow<SessionState> = MutableStateFlow(SessionStates.INITIAL)

  /** An absolute URL for [path]: absolute URLs are kept, relative ones are put under [apiBase]; blank gives null. */
  fun resolve(path: String?): String? {
    if (path.isNullOrBlank()) return null
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return apiBase.trimEnd('/') + "/" + path.trimStart('/')
  }
}
