/* Part of the stand-in backend (see StandInServer): the risk zones of its grid cities and the one a trip crosses. */
package backend

import kotlinx.serialization.json.JsonObject

/** How far from a transit stop (station, terminal) the stand-in's risk zone reaches. */
const val RISK_RADIUS_M = 300.0

/** A city's risk zones: the streets around its transit stops, where crowds gather. */
fun GridCity.riskZones() = pois.filter { it.category == "transit" }

/**
 * The first risk zone that what is left of [ride]'s route crosses while the rider is on board, with the metres
 * of the route inside it; null when none.
 */
fun riskZone(ride: Ride): JsonObject? {
    if (ride.tripState != "IN_PROGRESS") return null
    val city = ride.city
    val ahead = generateSequence(ride.along) { it + 10 }.takeWhile { it <= city.length(ride.path) }.map { city.pointAlong(ride.path, it) }.toList()
    for (stop in city.riskZones()) {
        val inside = ahead.count { GridCity.dist(it, stop.at) <= RISK_RADIUS_M } * 10
        if (inside > 0) {
            return obj("zone_id" to "zone_${stop.id}", "name" to stop.name, "detail" to "$inside m of your route",
                "center" to city.geo(stop.at).json(), "radius_m" to RISK_RADIUS_M.toInt())
        }
    }
    return null
}
