package app.parsing

import app.json.jsonArray
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The served cities of GET /v1/geo/cities: a bare list or the "cities" list; entries without a city_id are dropped. */
object CityParser {
  @JvmStatic
  fun parseCities(response: JsonElement?): List<JsonObject> =
      ((response as? JsonArray)?.filterIsInstance<JsonObject>() ?: jsonArray(response, "cities"))
          .filter { it["city_id"] != null }
}
