/*
 * Reads fields out of kotlinx.serialization JSON trees and builds new trees from Kotlin values.
 * Every reader goes through asObject and getField, so a non-object input, a missing key and an
 * explicit JSON null all look the same to callers. Most of the short names are plain aliases that
 * forward to one reader. objectOf and merge turn each value into an element through toJson.
 */
package app.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reading and building the JSON of API responses. Readers take any value (a JsonObject, another
 * JsonElement or null) and give null, false or an empty list when the field is absent or of another kind.
 */
object ApiResponses {
  @JvmStatic fun asObject(value: Any?): JsonObject? = value as? JsonObject
  @JvmStatic fun asObjectOrNull(value: Any?): JsonObject? = asObject(value)
  @JvmStatic fun asFieldMap(value: Any?): JsonObject? = asObject(value)
  @JvmStatic fun readBody(value: Any?): JsonObject? = asObject(value)
  @JvmStatic fun parseRatings(value: Any?): JsonObject? = asObject(value)

  /** The response's "data" object, or the response itself when it has none. */
  @JvmStatic fun data(value: Any?): JsonObject? = asObject(value)?.let { it["data"] as? JsonObject ?: it }

  /**
   * JsonNull is dropped here because it is itself a JsonPrimitive whose content is the text null.
   * Without this filter, getString would return "null" and the number readers would see a
   * primitive instead of nothing.
   */
  @JvmStatic fun getField(obj: Any?, key: String): JsonElement? = asObject(obj)?.get(key)?.takeIf { it !is JsonNull }
  @JvmStatic fun getValue(obj: Any?, key: String): JsonElement? = getField(obj, key)

  /**
   * content gives the primitive's text whether it was quoted or not, so a number field such as 5
   * reads as "5". Objects and arrays give null.
   */
  @JvmStatic fun getString(obj: Any?, key: String): String? = (getField(obj, key) as? JsonPrimitive)?.content
  @JvmStatic fun string(obj: Any?, key: String): String? = getString(obj, key)
  @JvmStatic fun stringField(obj: Any?, key: String): String? = getString(obj, key)
  @JvmStatic fun stringValue(obj: Any?, key: String): String? = getString(obj, key)

  /**
   * Tries a whole number first and falls back to truncating a decimal toward zero, so 12.7 reads
   * as 12 and -3.9 as -3. Text that is neither gives null.
   */
  @JvmStatic fun getLong(obj: Any?, key: String): Long? =
    (getField(obj, key) as? JsonPrimitive)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() }
  /**
   * Long.toInt keeps only the low 32 bits, so 3000000000 comes back as -1294967296 rather than
   * null.
   */
  @JvmStatic fun getInt(obj: Any?, key: String): Int? = getLong(obj, key)?.toInt()
  @JvmStatic fun intOrNull(obj: Any?, key: String): Int? = getInt(obj, key)
  @JvmStatic fun getDouble(obj: Any?, key: String): Double? = (getField(obj, key) as? JsonPrimitive)?.doubleOrNull
  @JvmStatic fun doubleField(obj: Any?, key: String): Double? = getDouble(obj, key)
  /**
   * Gives a Long when the text parses as one and a Double otherwise, so 4 and 4.0 come back as
   * different boxed types.
   */
  @JvmStatic fun getNumber(obj: Any?, key: String): Number? =
    (getField(obj, key) as? JsonPrimitive)?.let { it.longOrNull ?: it.doubleOrNull }

  /**
   * Absent, null and unparsable values all read as false, so callers cannot tell a missing flag
   * from an explicit false.
   */
  @JvmStatic fun getBoolean(obj: Any?, key: String): Boolean =
    (getField(obj, key) as? JsonPrimitive)?.booleanOrNull ?: false
  @JvmStatic fun boolField(obj: Any?, key: String): Boolean = getBoolean(obj, key)
  @JvmStatic fun flag(obj: Any?, key: String): Boolean = getBoolean(obj, key)
  @JvmStatic fun bool(obj: Any?, key: String): Boolean = getBoolean(obj, key)
  @JvmStatic fun getFlag(obj: Any?, key: String): Boolean = getBoolean(obj, key)

  @JvmStatic fun getObject(obj: Any?, key: String): JsonObject? = getField(obj, key) as? JsonObject
  @JvmStatic fun getMap(obj: Any?, key: String): JsonObject? = getObject(obj, key)
  @JvmStatic fun objectField(obj: Any?, key: String): JsonObject? = getObject(obj, key)
  @JvmStatic fun objectOrNull(obj: Any?, key: String): JsonObject? = getObject(obj, key)
  @JvmStatic fun fieldMap(obj: Any?, key: String): JsonObject? = getObject(obj, key)
  @JvmStatic fun obj(obj: Any?, key: String): JsonObject? = getObject(obj, key)

  /**
   * A field that is missing or is not an array gives an empty list, never null.
   */
  @JvmStatic fun getList(obj: Any?, key: String): List<JsonElement> = (getField(obj, key) as? JsonArray).orEmpty()
  @JvmStatic fun getArray(obj: Any?, key: String): ArrayList<JsonElement> = ArrayList(getList(obj, key))
  /**
   * Array members that are not objects are skipped, so the result can be shorter than the array.
   */
  @JvmStatic fun getObjects(obj: Any?, key: String): List<JsonObject> = getList(obj, key).filterIsInstance<JsonObject>()
  @JvmStatic fun objectList(obj: Any?, key: String): List<JsonObject> = getObjects(obj, key)
  @JvmStatic fun asObjectList(value: Any?): List<JsonObject> = (value as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()

  /**
   * associate keeps the last value for a repeated key, so objectOf("a" to 1, "a" to 2) holds a =
   * 2.
   */
  @JvmStatic fun objectOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to toJson(it.second) })
  @JvmStatic fun fieldMapOf(vararg pairs: Pair<String, Any?>): JsonObject = objectOf(*pairs)
  @JvmStatic fun fieldMap(vararg pairs: Pair<String, Any?>): JsonObject = objectOf(*pairs)
  @JvmStatic fun fields(vararg pairs: Pair<String, Any?>): JsonObject = objectOf(*pairs)
  @JvmStatic fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = objectOf(*pairs)

  /** [obj] (an empty object when it is not one) with the given fields set. */
  @JvmStatic fun merge(obj: Any?, vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(asObject(obj).orEmpty() + pairs.associate { it.first to toJson(it.second) })
  /**
   * As in merge, the given pairs replace fields with the same key already in the object, because
   * map plus keeps the right-hand side.
   */
  @JvmStatic fun withPairs(obj: Any?, vararg pairs: Pair<String, Any?>): JsonObject = merge(obj, *pairs)

  /**
   * JsonElement is checked first, so existing trees pass through unchanged. Maps become objects
   * with toString keys and recursively converted values, and lists and arrays become JSON arrays.
   * Enums become their name, and anything else, such as a Char, becomes its toString as a JSON
   * string.
   */
  @JvmStatic fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Enum<*> -> JsonPrimitive(value.name)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    is Array<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
  }
}
