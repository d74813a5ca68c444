package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.geo.GeoBounds
import app.geo.GeoPoint
import app.payment.MapRecenterCoroutine
import kotlinx.coroutines.CoroutineScope
import location.LocationFix
import traffic.Vehicle as MapMarker

/**
 * The city map with [markers], framed on the [focus] points; the camera is set anew when [key] changes. A single
 * focus point that moves later (a location fix arriving) re-centres the map unless the rider has moved it (MapSyncJob).
 * While [recenter] is set, the map is brought back to [location] (MapRecenterCoroutine), after a pan too.
 */
@Composable
fun MapView(cityId: String, markers: List<MapMarker>, focus: List<GeoPoint?>, key: String, modifier: Modifier,
            location: LocationFix? = null, recenter: G.d0_2? = null) {
  val camera = remember(key) {
    val points = focus.filterNotNull()
    MapCamera().apply {
      if (points.size == 1) {
        moveTo(points[0], 16.0)
      } else if (points.size > 1) {
        fitBounds(
            GeoBounds(
                points.minOf { it.longitude }, points.minOf { it.latitude },
                points.maxOf { it.longitude }, points.maxOf { it.latitude }))
      }
    }
  }
  val target = focus.singleOrNull()
  @Suppress("UNCHECKED_CAST")
  LaunchedEffect(camera, target, block = MapSyncJob(target, camera, null) as suspend CoroutineScope.() -> Unit)
  if (recenter != null) {
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(camera, location, recenter.value,
        block = MapRecenterCoroutine(location, camera, recenter, null) as suspend CoroutineScope.() -> Unit)
  }
  p2.b_2.e(
      cityId, markers, emptyList<Any>(), "home", S.o_2.of(modifier), emptyList<Any>(), camera,
      null, null, null, null, null, null,
      G.p_2.of(currentComposer), 0, 0, 0)
}
