@file:JvmName("SupportParts")

package app.support

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.json.obj
import app.json.str
import app.map.MapView
import app.map.Spinner
import app.popups.trackPopupEvent
import app.screens.PlacementRoutes
import app.screens.SafetyActionHandler
import app.session.AppSession
import kotlinx.serialization.json.JsonObject
import traffic.TrafficUtils
import traffic.Vehicle as MapMarker

/** The map of [trip]: its pickup and drop-off, framed together, [height] dp high (200 when not given). */
@Composable
fun TripMap(trip: JsonObject, height: Int, modifier: Modifier) {
  val pickup = TrafficUtils.latLngAt(trip.obj("pickup"), "point")
  val dropoff = TrafficUtils.latLngAt(trip.obj("dropoff"), "point")
  val markers = listOfNotNull(
      pickup?.let { MapMarker("pickup", "pickup", trip.obj("pickup").str("address"), it) },
      dropoff?.let { MapMarker("destination", "destination", trip.obj("dropoff").str("address"), it) },
  )
  val key = trip.str("trip_id") ?: trip.str("id") ?: ""
  MapView(trip.str("city_id") ?: "", markers, listOf(pickup, dropoff), key,
      modifier.fillMaxWidth().height((if (height > 0) height else 200).dp))
}

/** A popup's video ([path], on the API host with the session's token); a spinner until it plays. */
@Composable
fun PopupVideo(path: String, modifier: Modifier) {
  val session = AppSession.instance ?: return
  val ready = remember(path) { mutableStateOf(false) }
  Box(modifier.fillMaxWidth().aspectRatio(16f / 9f), contentAlignment = Alignment.Center) {
    AndroidView({ SafetyActionHandler(session, path, G.d0_2.of(ready), 4).i(it) as View }, Modifier.fillMaxWidth())
    if (!ready.value) Spinner()
  }
}

/**
 * Reports [kind] (CLICK, DISMISS) for the placement shown in [shown]: the popup's id, else the placement's
 * [PlacementRoutes.get]; [detail] (else the placement's event name) goes with it.
 */
fun reportPlacement(session: AppSession, shown: Any?, routes: PlacementRoutes, detail: String?, kind: String) {
  val id = (shown as? JsonObject).str("id") ?: routes.get ?: return
  trackPopupEvent(session, id, kind, detail ?: routes.event)
}
