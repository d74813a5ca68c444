package app.ui

import androidx.compose.runtime.MutableState
import app.json.asObject
import app.json.obj
import app.json.objects
import app.json.int
import app.json.str
import app.screens.ActionState
import app.session.AppSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** After a short pause, loads one page of the country's localities matching [query]; later pages append. */
suspend fun searchLocalities(
  core: AppSession,
  countryCode: String,
  page: MutableState<Int>,
  results: MutableState<List<JsonObject>>,
  query: MutableState<String>,
  total: MutableState<Int>,
  error: MutableState<Throwable?>,
) {
  delay(220)
  try {
    val more = page.value > 0
    val response = core.apiClient.request(
      "GET /v1/geo/registration/countries/{code}/localities",
      pathParams = mapOf("code" to countryCode),
      query = mapOf("limit" to 50, "offset" to if (more) results.value.size else 0, "q" to query.value.trim()),
    ).asObject()
    val items = response.objects("items")
    results.value = if (more) results.value + items else items
    total.value = response.int("total") ?: items.size
    error.value = null
  } catch (e: Exception) {
    error.value = e
  }
}

/** Takes the locality and looks up the served city it belongs to, if any. */
fun pickLocality(state: ActionState, locality: JsonObject, core: AppSession) {
  state.locality = locality
  state.servedCity = null
  state.errors.remove("city")
  val id = locality.str("locality_id") ?: return
  core.scope.launch {
    val city = try {
      core.apiClient.request("GET /v1/geo/registration/localities/{id}", pathParams = mapOf("id" to id))
        .asObject().obj("city")
    } catch (e: Exception) {
      null
    }
    if (state.locality === locality) state.servedCity = city
  }
}
