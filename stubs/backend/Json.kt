package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** An answer that is not 2xx: sent as {"error":{"code","message","field"}} (see tools/WIRE.md). */
class ApiError(val status: Int, val code: String, message: String, val field: String? = null) : Exception(message)

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map { toJson(it) })
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to toJson(it.second) })

internal fun JsonObject?.with(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject((this ?: JsonObject(emptyMap())) + pairs.associate { it.first to toJson(it.second) })

internal fun parseJson(text: String): JsonElement? =
    if (text.isBlank()) null else try { Json.parseToJsonElement(text) } catch (e: Exception) { null }

internal fun JsonObject?.prim(name: String): JsonPrimitive? = this?.get(name) as? JsonPrimitive
internal fun JsonObject?.str(name: String): String? = prim(name)?.takeIf { it !is JsonNull }?.contentOrNull
internal fun JsonObject?.num(name: String): Double? = prim(name)?.doubleOrNull
internal fun JsonObject?.long(name: String): Long? = prim(name)?.longOrNull ?: num(name)?.toLong()
internal fun JsonObject?.bool(name: String): Boolean? = prim(name)?.booleanOrNull
internal fun JsonObject?.objAt(name: String): JsonObject? = this?.get(name) as? JsonObject
internal fun JsonObject?.arr(name: String): List<JsonElement> = (this?.get(name) as? JsonArray) ?: emptyList()

internal fun JsonObject?.point(name: String = "point"): Geo? {
    val p = objAt(name) ?: return null
    val lat = p.num("lat") ?: return null
    val lng = p.num("lng") ?: return null
    return Geo(lat, lng)
}
