package app.geo

import app.roads.RoadSegment
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** The road network of one map region: its roads ([items]), its extent and the data credit shown on the map. */
class TileSet(
    @JvmField val items: List<RoadSegment>,
    @JvmField val bounds: GeoBounds?,
    @JvmField val attribution: String?,
) {
    companion object {
        /** Builds the region from a road network as RoadNetworkRepository loads it (`segments`, `source`). */
        fun fromNetwork(network: JsonObject): TileSet {
            val segments = (network["segments"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }.map(RoadSegment::fromJson)
            var west = Double.MAX_VALUE
            var east = -Double.MAX_VALUE
            var north = Double.MAX_VALUE
            var south = -Double.MAX_VALUE
            for (segment in segments) {
                segment.xs.forEach { west = minOf(west, it); east = maxOf(east, it) }
                segment.ys.forEach { north = minOf(north, it); south = maxOf(south, it) }
            }
            val bounds = if (west > east) null else GeoBounds(
                west * 360 - 180, latitudeOf(south), east * 360 - 180, latitudeOf(north),
            )
            return TileSet(segments, bounds, (network["source"] as? JsonPrimitive)?.contentOrNull?.ifBlank { null })
        }

        private fun latitudeOf(y: Double): Double = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))))
    }
}
