package util

import java.net.URI

/** The realtime endpoint used when the backend sends none or one that is refused; set from the app's config. */
@Volatile
var defaultRealtimeUrl: String = "wss://rides.example/v1/realtime/ws"

/** The URI of the trimmed [text], or null when it does not parse. */
fun parseUri(text: String?): URI? = text?.let { runCatching { URI(it.trim()) }.getOrNull() }

/** The explicit port, else the scheme's default (443 for https/wss, 80 for http/ws), else -1. */
fun effectivePort(uri: URI): Int = if (uri.port != -1) uri.port else when (uri.scheme?.lowercase()) {
  "https", "wss" -> 443
  "http", "ws" -> 80
  else -> -1
}

/**
 * Keeps a realtime URL only when it points at the host of [defaultRealtimeUrl] over wss (or over ws
 * when the default itself is plain ws); anything else gives [defaultRealtimeUrl].
 */
fun String?.sanitizeRealtimeUrl(): String {
  val base = parseUri(defaultRealtimeUrl) ?: return defaultRealtimeUrl
  val uri = parseUri(this) ?: return defaultRealtimeUrl
  val scheme = uri.scheme?.lowercase()
  val schemeOk = scheme == "wss" || (scheme == "ws" && base.scheme.equals("ws", ignoreCase = true))
  return if (schemeOk && uri.host != null && uri.host.equals(base.host, ignoreCase = true)) this!!.trim() else defaultRealtimeUrl
}
