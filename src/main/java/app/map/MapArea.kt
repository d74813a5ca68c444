package app.map

import app.geo.GeoPoint

/** A shaded zone on the map (e.g. a pickup zone), outlined by [points]. */
class MapArea(val id: String, val points: List<GeoPoint>)
