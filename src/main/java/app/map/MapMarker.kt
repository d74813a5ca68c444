package app.map

import app.geo.GeoPoint as LatLng

/** A pin on the map: [kind] picks its look ("me", "pickup", "destination", ...), [label] its text. */
data class MapMarker(val id: String, val kind: String, val label: String?, val point: LatLng)
