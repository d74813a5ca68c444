package app.roads

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

/** One road of the network: its name, its type ("primary", "residential", ...) and its points in normalised Web Mercator units. */
class RoadSegment(
    @JvmField val name: String,
    @JvmField val type: String?,
    @JvmField val xs: DoubleArray,
    @JvmField val ys: DoubleArray,
) {
    companion object {
        /** Reads a segment `{name, type, points: [[lng, lat], ...]}` of the backend's road network. */
        fun fromJson(json: JsonObject): RoadSegment {
            val points = (json["points"] as? JsonArray).orEmpty().mapNotNull { point ->
                val pair = point as? JsonArray ?: return@mapNotNull null
                val lng = (pair.getOrNull(0) as? JsonPrimitive)?.doubleOrNull ?: return@mapNotNull null
                val lat = (pair.getOrNull(1) as? JsonPrimitive)?.doubleOrNull ?: return@mapNotNull null
                lng to lat
            }
            return RoadSegment(
                (json["name"] as? JsonPrimitive)?.contentOrNull ?: "",
                (json["type"] as? JsonPrimitive)?.contentOrNull,
                DoubleArray(points.size) { app.map.MapCamera.mercatorX(points[it].first) },
                DoubleArray(points.size) { app.map.MapCamera.mercatorY(points[it].second) },
            )
        }
    }
}
