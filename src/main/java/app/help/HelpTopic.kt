package app.help

import app.geo.GeoPoint
import app.json.jsonObject
import kotlinx.serialization.json.JsonObject
import traffic.TrafficUtils

/**
 * What the help (safety) sheet is opened about: the trip or ride request on screen, if any, and where the rider
 * is: the car's last position, else the pickup point.
 */
class HelpTopic(
    @JvmField val subject: JsonObject?,
    @JvmField val point: GeoPoint? = TrafficUtils.latLngAt(subject, "vehicle_position")
        ?: TrafficUtils.latLngAt(jsonObject(subject, "pickup"), "point"),
)
