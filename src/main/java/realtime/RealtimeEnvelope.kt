package realtime

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject

/** One realtime frame: its [type], the [key] of the thing it is about (e.g. a trip id), its [version] and [payload]. */
class RealtimeEnvelope(
  @JvmField val type: String,
  @JvmField val key: String,
  @JvmField val version: Long,
  @JvmField val payload: JsonObject,
) {
  /** What a ConfigurationChanged frame is about (e.g. "popups"): the frame's key. */
  val topic: String get() = key

  override fun toString() = "RealtimeEnvelope($type, $key, $version, $payload)"
}

/** A filtered view of the frames a [RealtimeClient] receives. */
class RealtimeFeed(val events: Flow<RealtimeEnvelope>)
