@file:JvmName("PlaceParser")

package app.rider

import app.json.jsonArray
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The places of a search or autocomplete answer: a bare list, or the "results"/"predictions" list. */
fun parsePlaces(response: JsonElement?): List<JsonObject> =
    (response as? JsonArray)?.filterIsInstance<JsonObject>()
        ?: jsonArray(response, "results").ifEmpty { jsonArray(response, "predictions") }
