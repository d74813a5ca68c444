package app.ui

import androidx.compose.runtime.MutableState
import app.helpers.AppHelpers
import app.json.ApiResponses
import app.json.asObject
import app.json.obj
import app.json.objects
import app.json.int
import app.json.str
import app.screens.ActionState
import app.session.AppSession
import i18n.FormatUtils
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

private suspend fun fetchCountries(core: AppSession): List<JsonObject> {
  val response = core.apiClient.request(
    "GET /v1/geo/registration/countries",
    query = mapOf("lang" to FormatUtils.language.value.code),
  )
  return (response as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
}

/** Loads the registration countries once and preselects the device's country when it is operated. */
suspend fun loadCountries(state: ActionState, core: AppSession, error: MutableState<Throwable?>) {
  if (state.countries != null) return
  try {
    val countries = fetchCountries(core)
    state.countries = countries
    error.value = null
    if (state.country == null) {
      val code = Locale.getDefault().country.uppercase(Locale.ROOT)
      countries.firstOrNull { it.str("code") == code && ApiResponses.getBoolean(it, "operated") }
        ?.let { AppHelpers.selectCountry(state, core, it) }
    }
  } catch (e: Exception) {
    error.value = e
  }
}

/** Reloads the countries in the current language and takes the fresh entry of the chosen one. */
suspend fun refreshCountry(state: ActionState, core: AppSession) {
  val code = state.country.str("code") ?: return
  try {
    val countries = fetchCountries(core)
    state.countries = countries
    val fresh = countries.firstOrNull { it.str("code") == code }
    if (fresh != null && state.country.str("code") == code) state.country = fresh
  } catch (e: Exception) {
    // The entry picked from the list already held stays in use.
  }
}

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
