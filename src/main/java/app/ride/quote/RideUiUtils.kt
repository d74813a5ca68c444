package app.ride.quote

import app.util.roadRank

object RideUiUtils {
    /** Band of a road type on the map: 1 main roads, 2 secondary, 3 the rest. */
    @JvmStatic
    fun classifyRoadType(type: String?): Int = roadRank(type)
}
