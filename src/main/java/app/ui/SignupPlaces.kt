package app.ui

import androidx.compose.runtime.MutableState
import app.json.asObject
import app.json.obj
import app.json.str
import app.screens.ActionState
import app.screens.LocalityLoader
import app.session.AppSession
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** After a short pause, loads one page of the country's localities matching [query] (LocalityLoader); later pages append. */
@Suppress("UNCHECKED_CAST")
suspend fun searchLocalities(
  core: AppSession,
  countryCode: String,
  page: MutableState<Int>,
  results: MutableState<List<JsonObject>>,
  query: MutableState<String>,
  total: MutableState<Int>,
  error: MutableState<Throwable?>,
) = LocalityLoader(core, countryCode, page as MutableState<Number>, results, query, total, error as MutableState<Exception?>).invoke()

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
