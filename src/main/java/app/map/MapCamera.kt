package app.map

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import geo.LatLng

/** Where the map looks: its centre and zoom, observable by the map that draws it. */
class MapCamera {
  var center: LatLng? by mutableStateOf(null)
    private set
  var zoom: Double by mutableDoubleStateOf(DEFAULT_ZOOM)
    private set

  fun moveTo(target: LatLng, zoom: Double) {
    center = target
    this.zoom = zoom
  }

  companion object {
    const val DEFAULT_ZOOM = 15.0
  }
}
