package app.screens

import app.json.ApiResponses
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The popups of a GET /v1/app/popups response, in the server's order. */
fun popupItems(response: JsonElement): List<JsonObject> = ApiResponses.asObjectList(response)
