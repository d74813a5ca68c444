package roads

import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** The road network of the selected city, fetched from the backend once and kept in [cache]. */
class RoadNetworkRepository(private val apiClient: ApiClient, cache: MapLocation) {
  @JvmField val currentLocation: MapLocation? = cache

  /** The loaded network (its `segments` are what the map draws), or null before the first load. */
  @JvmField val network = MutableStateFlow<JsonObject?>(null)

  /** The data credit of the loaded network, "" when none. */
  @JvmField @Volatile var source: String = ""

  private val lock = Mutex()
  private var loadedId: String? = null

  /** Loads network [roadNetworkId] (else the city's own) from the cache, else from the backend; errors reach the caller. */
  suspend fun ensureLoaded(cityId: String, roadNetworkId: String?) = lock.withLock {
    val id = roadNetworkId ?: cityId
    if (id == loadedId) return@withLock
    val cache = currentLocation!!
    val file = cache.file("$id.json")
    val cached = withContext(Dispatchers.IO) {
      if (file.isFile) runCatching { Json.parseToJsonElement(file.readText()) as? JsonObject }.getOrNull() else null
    }
    val loaded = cached ?: (apiClient.request("GET /v1/geo/road-networks/{id}", pathParams = mapOf("id" to id)) as? JsonObject
      ?: throw IllegalStateException("empty road network $id")).also {
      withContext(Dispatchers.IO) {
        cache.dir.mkdirs()
        file.writeText(it.toString())
        cache.refresh(file)
      }
    }
    if (cached != null) file.setLastModified(System.currentTimeMillis())
    source = (loaded["source"] as? JsonPrimitive)?.contentOrNull ?: ""
    network.value = loaded
    loadedId = id
  }
}
