package camera

import app.geo.GeoPoint

/** A request to bring the map camera to [target]. */
class CameraEvent(@JvmField val target: GeoPoint)
