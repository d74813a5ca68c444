package config

/** Where the app talks to: the API base URL and the realtime socket URL (system properties override the defaults). */
class AppConfig(
  val apiBase: String = System.getProperty("rider.api.base") ?: "https://rides.example",
  val realtimeUrl: String = System.getProperty("rider.realtime.url")
    ?: apiBase.trimEnd('/').replaceFirst("http", "ws") + "/v1/realtime/ws",
) {
  /** An absolute URL for [path]: absolute URLs are kept, relative ones are put under [apiBase]; blank gives null. */
  fun resolve(path: String?): String? {
    if (path.isNullOrBlank()) return null
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return apiBase.trimEnd('/') + "/" + path.trimStart('/')
  }
}
