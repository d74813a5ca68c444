package screens

import androidx.compose.runtime.MutableState
import app.map.MapCamera
import app.geo.GeoPoint as LatLng
import location.LocationFix

/** "My location": runs the caller's locate action if any, and centres the map on the device. */
class LocateMeAction(
  private val onLocate: i3.a_2?, private val location: LocationFix?, private val camera: MapCamera,
  private val followed: MutableState<Any?>,
) : i3.a_2 {
  override fun a(): Any? {
    onLocate?.a()
    if (location != null) {
      camera.moveTo(LatLng(location.longitude, location.latitude), camera.zoom)
      followed.value = true
    }
    return Unit
  }
}
