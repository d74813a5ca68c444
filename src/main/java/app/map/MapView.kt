package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.geo.GeoBounds
import app.geo.GeoPoint
import traffic.Vehicle as MapMarker

/** The city map with [markers], framed on the [focus] points; the camera is set anew when [key] changes. */
@Composable
fun MapView(cityId: String, markers: List<MapMarker>, focus: List<GeoPoint?>, key: String, modifier: Modifier) {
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
  p2.b_2.e(
      cityId, markers, emptyList<Any>(), "home", S.o_2.of(modifier), emptyList<Any>(), camera,
      null, null, null, null, null, null, G.p_2.of(currentComposer), 0, 0, 0)
}
