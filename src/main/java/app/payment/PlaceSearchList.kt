package app.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.json.ApiResponses
import app.json.jsonDouble
import app.json.jsonString
import app.map.Button
import app.map.ButtonStyle
import app.map.ErrorText
import app.map.Icon
import app.map.Spinner
import app.map.TextField
import app.session.AppSession
import app.support.RiderSupport.tr
import i18n.FormatUtils
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import traffic.TrafficUtils.latLngAt

/**
 * The body of the place picker: the query field, "use here"/"pick on map", the search results (with load more
 * and save), and without a query the rider's saved and recent places (saved ones can be deleted).
 */
@Composable
fun PlaceSearchList(
    pickup: Boolean,
    onUseCurrent: (() -> Unit)?,
    onPickOnMap: () -> Unit,
    onChoose: (JsonObject) -> Unit,
    onLoadMore: () -> Unit,
    places: List<JsonObject>,
    query: MutableState<String>,
    results: MutableState<List<JsonObject>?>,
    searching: MutableState<Boolean>,
    error: MutableState<Throwable?>,
    cityId: String,
    placeToSave: MutableState<JsonObject?>,
    cursor: MutableState<String?>,
    loadingMore: MutableState<Boolean>,
    core: AppSession,
    onPlacesChanged: () -> Unit,
) {
  TextField(
      if (pickup) tr("rider.pickup") else tr("rider.dest"),
      query.value,
      { query.value = it },
      Modifier.fillMaxWidth(),
      placeholder = tr("pick.search"),
  )
  if (onUseCurrent != null) {
    PlaceRow("current-location", tr("rider.pickup.useHere"), null, onUseCurrent)
  }
  PlaceRow("pin", tr("rider.dest.map"), null, onPickOnMap)
  ErrorText(error.value)
  val found = results.value
  if (found != null) {
    for (place in found) {
      val point = latLngAt(place, "point") ?: continue
      val name = jsonString(place, "name")
      val address = jsonString(place, "address")
      val icon =
          poiCategories[jsonString(place, "category")] ?: savedPlaceKinds[jsonString(place, "kind")] ?: "pin"
      val placeCity = jsonString(place, "city_id")
      val distance = jsonDouble(place, "distance_m")
      val subtitle =
          listOfNotNull(
                  if (name != null) address else null,
                  jsonString(place, "city_name")?.takeIf { placeCity != null && placeCity != cityId },
                  distance?.let { FormatUtils.formatDistance(it) },
              )
              .joinToString(" · ")
      val pick = { onChoose(ApiResponses.merge(place, "location" to point.toCoordinatesMap(), "label" to name, "address" to address)) }
      PlaceRow(icon, name ?: address ?: "", subtitle.ifEmpty { null }, pick) {
        IconButton({ placeToSave.value = place }) { Icon("favorite", tr("rider.places.save"), 20.dp) }
      }
    }
    if (searching.value || loadingMore.value) Spinner()
    if (cursor.value != null && !loadingMore.value) {
      Button(tr("rider.search.more"), onLoadMore, Modifier.fillMaxWidth(), variant = ButtonStyle.GHOST)
    }
  } else {
    for (place in places) {
      val kind = jsonString(place, "kind")
      val delete: (@Composable () -> Unit)? =
          if (kind != "RECENT" && jsonString(place, "place_id") != null) {
            {
              IconButton({
                core.scope.launch {
                  runCatching {
                    core.api.request("DELETE /v1/rider/places/{id}", mapOf("id" to jsonString(place, "place_id")))
                  }
                  onPlacesChanged()
                }
              }) {
                Icon("trash", tr("common.delete"), 20.dp)
              }
            }
          } else {
            null
          }
      PlaceRow(savedPlaceKinds[kind] ?: "pin", labelForPlace(place), jsonString(place, "address"), { onChoose(place) }, delete)
    }
  }
}
