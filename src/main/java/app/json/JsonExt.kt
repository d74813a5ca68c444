/*
 * Top-level and extension shortcuts over ApiResponses, so Kotlin code can read JSON fields without
 * naming the object. Each one forwards unchanged and keeps the same null, false and empty-list
 * rules. The file also holds the shared Json configuration.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * ignoreUnknownKeys lets decoding skip JSON keys that the target class does not declare, instead
 * of throwing.
 */
val jsonFormat = Json { ignoreUnknownKeys = true }

fun asJsonObject(value: Any?): JsonObject? = ApiResponses.asObject(value)
fun asObjectOrNull(value: Any?): JsonObject? = ApiResponses.asObject(value)
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JsonObject = ApiResponses.objectOf(*pairs)

fun getString(obj: Any?, key: String): String? = ApiResponses.getString(obj, key)
fun jsonString(obj: Any?, key: String): String? = ApiResponses.getString(obj, key)
fun stringField(obj: Any?, key: String): String? = ApiResponses.getString(obj, key)
fun stringOrNull(obj: Any?, key: String): String? = ApiResponses.getString(obj, key)
fun getLong(obj: Any?, key: String): Long? = ApiResponses.getLong(obj, key)
fun jsonInt(obj: Any?, key: String): Int? = ApiResponses.getInt(obj, key)
fun jsonDouble(obj: Any?, key: String): Double? = ApiResponses.getDouble(obj, key)
fun getObject(obj: Any?, key: String): JsonObject? = ApiResponses.getObject(obj, key)
fun jsonObject(obj: Any?, key: String): JsonObject? = ApiResponses.getObject(obj, key)
fun jsonObjectField(obj: Any?, key: String): JsonObject? = ApiResponses.getObject(obj, key)
fun objectField(obj: Any?, key: String): JsonObject? = ApiResponses.getObject(obj, key)
fun objectOrNull(obj: Any?, key: String): JsonObject? = ApiResponses.getObject(obj, key)
fun objectList(obj: Any?, key: String): List<JsonObject> = ApiResponses.getObjects(obj, key)
fun jsonArray(obj: Any?, key: String): List<JsonObject> = ApiResponses.getObjects(obj, key)
/**
 * Each element is wrapped in a one-field object under "v" so that getString's rules apply to it.
 * Primitives give their text, while nulls, objects and arrays are dropped, so ["a", 3, null, {}]
 * gives ["a", "3"].
 */
fun getStringList(obj: Any?, key: String): List<String> =
  ApiResponses.getList(obj, key).mapNotNull { ApiResponses.getString(JsonObject(mapOf("v" to it)), "v") }

/**
 * The receiver may be null or any element; a non-object receiver makes each reader below return
 * null, false or an empty list.
 */
fun JsonElement?.asObject(): JsonObject? = ApiResponses.asObject(this)
fun JsonElement?.str(key: String): String? = ApiResponses.getString(this, key)
fun JsonElement?.int(key: String): Int? = ApiResponses.getInt(this, key)
fun JsonElement?.bool(key: String): Boolean = ApiResponses.getBoolean(this, key)
fun JsonElement?.obj(key: String): JsonObject? = ApiResponses.getObject(this, key)
fun JsonElement?.objects(key: String): List<JsonObject> = ApiResponses.getObjects(this, key)

fun asFieldMap(value: Any?): JsonObject? = ApiResponses.asObject(value)
fun JsonElement?.stringField(key: String): String? = ApiResponses.getString(this, key)
fun JsonElement?.intField(key: String): Int? = ApiResponses.getInt(this, key)
fun JsonElement?.listField(key: String): List<JsonObject> = ApiResponses.getObjects(this, key)
fun JsonElement?.field(key: String): JsonElement? = ApiResponses.getField(this, key)
fun fieldMapOf(vararg pairs: Pair<String, Any?>): JsonObject = ApiResponses.objectOf(*pairs)
