/*
 * Keeps one track per vehicle id under a lock. load replaces each track with a glide from the
 * currently drawn point, and positionAt interpolates along it.
 */
package app.geo

import app.map.MapCamera
import traffic.Vehicle

/** Positions of the vehicles on the map; a moved vehicle glides from where it was drawn to its new fix. */
class VehicleStore {
    private class Track(val from: VehicleFix, val to: VehicleFix, val start: Long, val duration: Long)

    private val tracks = HashMap<String, Track>()

    fun load(markers: List<Vehicle>, animate: Boolean) {
        val now = System.currentTimeMillis()
        synchronized(tracks) {
            val ids = HashSet<String>()
            for (marker in markers) {
                // Non-vehicle markers get no track, and retainAll below drops any they had.
                if (marker.label != "vehicle") continue
                ids.add(marker.id)
                val x = MapCamera.mercatorX(marker.position.longitude)
                val y = MapCamera.mercatorY(marker.position.latitude)
                // Starting from the drawn point means an update mid-glide continues smoothly
                // instead of jumping back.
                val from = positionAt(now, marker.id)
                val heading = marker.heading ?: if (from != null && (from.x != x || from.y != y)) {
                    // Degrees clockwise from north, since Mercator y grows southward: moving due
                    // east gives 90.
                    Math.toDegrees(Math.atan2(x - from.x, from.y - y))
                } else {
                    from?.heading ?: 0.0
                }
                val to = VehicleFix(x, y, heading)
                // A first sighting, or animate=false, places the vehicle at once with zero
                // duration.
                tracks[marker.id] = if (animate && from != null) Track(from, to, now, GLIDE_MS) else Track(to, to, now, 0L)
            }
            tracks.keys.retainAll(ids)
        }
    }

    fun positionAt(now: Long, id: String): VehicleFix? {
        val track = synchronized(tracks) { tracks[id] } ?: return null
        if (track.duration <= 0L || now >= track.start + track.duration) return track.to
        val t = (now - track.start).coerceAtLeast(0L).toDouble() / track.duration
        return VehicleFix(
            track.from.x + (track.to.x - track.from.x) * t,
            track.from.y + (track.to.y - track.from.y) * t,
            track.to.heading,
        )
    }

    private companion object {
        const val GLIDE_MS = 1000L
    }
}
