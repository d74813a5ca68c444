package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.json.jsonObjectOf
import app.session.AppSession
import kotlinx.serialization.json.JsonObject

/**
 * The body of the place picker: the first commit's PlaceSearchContent. A saved or recent place comes back from it
 * as a Destination; [onChoose] gets it in the shape of a place (its point as "location").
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
  val choose = i3.c_2 { picked ->
    onChoose(
        if (picked is Destination) {
          jsonObjectOf("location" to picked.point.toCoordinatesMap(), "address" to picked.address, "kind" to picked.source,
              "poi_id" to picked.poiId, "place_id" to picked.poiId)
        } else {
          picked as JsonObject
        })
  }
  PlaceSearchContent(
          pickup, onUseCurrent?.let { i3.a_2 { it() } }, i3.a_2 { onPickOnMap() }, choose, i3.a_2 { onLoadMore() }, places,
          G.d0_2.of(query), G.d0_2.of(results), G.d0_2.of(searching), G.d0_2.of(error), cityId, G.d0_2.of(placeToSave),
          G.d0_2.of(cursor), G.d0_2.of(loadingMore), core, i3.a_2 { onPlacesChanged() })
      .g(r.t_2.b, G.p_2.of(currentComposer), 0)
}
