package geo

/** A point on the map; longitude comes first, as the callers write it. */
data class LatLng(@JvmField val lng: Double, @JvmField val lat: Double)
