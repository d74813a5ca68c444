package backend

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sqrt
import kotlin.random.Random

data class Geo(val lat: Double, val lng: Double) {
    fun json() = obj("lat" to lat, "lng" to lng)
}

/** A place on the grid, in metres east (x) and north (y) of the city's south-west corner. */
data class Xy(val x: Double, val y: Double)

class Poi(val id: String, val name: String, val category: String, val at: Xy)

/**
 * A generated city: [size] x [size] streets, [block] metres apart. Vertical streets are
 * "Calle 1..n", horizontal ones "Avenida 1..n"; every fifth is a primary road. Addresses, search,
 * routes and the road network are all computed from this grid.
 */
class GridCity(
    val id: String,
    val name: String,
    val countryCode: String,
    val currency: String,
    val southWest: Geo,
    val size: Int = 21,
    val block: Double = 150.0,
) {
    val extent = (size - 1) * block
    private val mPerLng = 111_320.0 * cos(Math.toRadians(southWest.lat))
    val center get() = geo(Xy(extent / 2, extent / 2))
    val roadNetworkId = "rn_$id"
    val pois: List<Poi> = Random(id.hashCode()).let { rnd ->
        listOf(
            "Central Station" to "transit", "City Market" to "shopping", "General Hospital" to "health",
            "University" to "education", "Stadium" to "sport", "Museum of Art" to "culture",
            "Bus Terminal" to "transit", "Park Plaza" to "park", "Public Library" to "culture", "Mall" to "shopping",
        ).mapIndexed { i, (n, c) ->
            Poi("poi_${id}_$i", n, c, Xy(rnd.nextInt(size) * block, rnd.nextInt(size) * block))
        }
    }

    /** Parked fleet positions, used to count nearby drivers and the first driver's start. */
    val fleet: List<Xy> = Random(id.hashCode() * 31).let { rnd ->
        List(12) { Xy(rnd.nextDouble() * extent, rnd.nextDouble() * extent) }
    }

    fun xy(g: Geo) = Xy((g.lng - southWest.lng) * mPerLng, (g.lat - southWest.lat) * 111_320.0)
    fun geo(p: Xy) = Geo(southWest.lat + p.y / 111_320.0, southWest.lng + p.x / mPerLng)

    fun contains(g: Geo, margin: Double = 2000.0): Boolean {
        val p = xy(g)
        return p.x in -margin..extent + margin && p.y in -margin..extent + margin
    }

    fun clamp(p: Xy) = Xy(p.x.coerceIn(0.0, extent), p.y.coerceIn(0.0, extent))

    /** The nearest point that lies on a street. */
    fun snap(p0: Xy): Xy {
        val p = clamp(p0)
        val sx = (p.x / block).roundToInt() * block
        val sy = (p.y / block).roundToInt() * block
        return if (abs(p.x - sx) <= abs(p.y - sy)) Xy(sx, p.y) else Xy(p.x, sy)
    }

    fun streetName(vertical: Boolean, index: Int) = if (vertical) "Calle ${index + 1}" else "Avenida ${index + 1}"

    fun roadType(index: Int) = when {
        index % 5 == 0 -> "primary"
        index % 2 == 0 -> "secondary"
        else -> "residential"
    }

    /** "Calle 7 1230": the street the point lies on and the metres along it, rounded to 10. */
    fun address(g: Geo): String {
        val p = snap(xy(g))
        val onVertical = abs(p.x / block - (p.x / block).roundToInt()) < 1e-6
        val along = if (onVertical) p.y else p.x
        val index = ((if (onVertical) p.x else p.y) / block).roundToInt()
        return "${streetName(onVertical, index)} ${(along / 10).roundToLong() * 10 + 100}, $name"
    }

    /** Parses an address written as address() writes it ("Calle 7 1230"), if it is one. */
    fun parseAddress(q: String): Xy? {
        val m = Regex("""(?i)\b(calle|avenida)\s+(\d+)\s+(\d+)""").find(q) ?: return null
        val index = m.groupValues[2].toInt() - 1
        if (index !in 0 until size) return null
        val along = (m.groupValues[3].toDouble() - 100).coerceIn(0.0, extent)
        return if (m.groupValues[1].equals("calle", true)) Xy(index * block, along) else Xy(along, index * block)
    }

    private fun crossing(p: Xy) = Xy((p.x / block).roundToInt() * block, (p.y / block).roundToInt() * block).let {
        if (abs(p.x - it.x) < 1e-6) Xy(p.x, it.y) else Xy(it.x, p.y)
    }

    /** A route along the streets: to the nearest crossing, along x, along y, then to the end. */
    fun route(from: Geo, to: Geo): List<Xy> {
        val a = snap(xy(from))
        val b = snap(xy(to))
        val ca = crossing(a)
        val cb = crossing(b)
        val pts = listOf(a, ca, Xy(cb.x, ca.y), cb, b)
        return pts.filterIndexed { i, p -> i == 0 || dist(p, pts[i - 1]) > 1e-6 }
    }

    fun length(path: List<Xy>) = path.zipWithNext().sumOf { (p, q) -> dist(p, q) }

    /** The point [along] metres into [path]. */
    fun pointAlong(path: List<Xy>, along: Double): Xy {
        var left = along
        for ((p, q) in path.zipWithNext()) {
            val d = dist(p, q)
            if (left <= d && d > 0) return Xy(p.x + (q.x - p.x) * left / d, p.y + (q.y - p.y) * left / d)
            left -= d
        }
        return path.last()
    }

    fun json() = obj(
        "city_id" to id, "id" to id, "name" to name, "country_code" to countryCode, "currency" to currency,
        "center" to center.json(), "radius_m" to (extent * 0.75).roundToInt(), "road_network_id" to roadNetworkId,
        "bounds" to obj("south_west" to southWest.json(), "north_east" to geo(Xy(extent, extent)).json()),
    )

    fun roadNetwork() = obj(
        "road_network_id" to roadNetworkId, "city_id" to id, "version" to 1, "source" to "Stand-in grid",
        "segments" to (0 until size).flatMap { i ->
            listOf(true, false).map { vertical ->
                val pts = (0 until size).map { k -> geo(if (vertical) Xy(i * block, k * block) else Xy(k * block, i * block)) }
                obj(
                    "id" to (if (vertical) i else size + i), "name" to streetName(vertical, i), "type" to roadType(i), "class" to roadType(i),
                    "points" to pts.map { listOf(it.lng, it.lat) },
                )
            }
        },
    )

    fun poiJson(p: Poi, from: Geo?) = placeJson(
        geo(p.at), p.name, "POI", from, "id" to p.id, "poi_id" to p.id, "place_id" to p.id, "category" to p.category,
    )

    fun placeJson(g: Geo, name: String, kind: String, from: Geo?, vararg extra: Pair<String, Any?>) = obj(
        "id" to "${kind.lowercase()}_${"%.5f_%.5f".format(g.lat, g.lng)}", "name" to name, "label" to name,
        "address" to address(g), "kind" to kind, "city_id" to id, "point" to g.json(), "source" to "grid",
        "distance_m" to from?.let { distM(it, g).roundToInt() }, *extra,
    )

    /** POIs and streets whose name holds [q], or the address [q] spells, nearest to [from] first. */
    fun search(q: String, from: Geo): List<kotlinx.serialization.json.JsonObject> {
        val needle = q.trim().lowercase()
        if (needle.isEmpty()) return emptyList()
        val out = mutableListOf<kotlinx.serialization.json.JsonObject>()
        parseAddress(q)?.let { out += placeJson(geo(it), address(geo(it)), "ADDRESS", from) }
        pois.filter { needle in it.name.lowercase() || needle in it.category }.forEach { out += poiJson(it, from) }
        for (i in 0 until size) for (vertical in listOf(true, false)) {
            val n = streetName(vertical, i)
            if (needle in n.lowercase() && out.none { it.str("name") == n }) {
                val f = xy(from)
                val p = if (vertical) Xy(i * block, f.y.coerceIn(0.0, extent)) else Xy(f.x.coerceIn(0.0, extent), i * block)
                out += placeJson(geo(p), n, "ADDRESS", from)
            }
        }
        return out.sortedBy { it.num("distance_m") ?: 0.0 }
    }

    companion object {
        fun dist(p: Xy, q: Xy) = sqrt((p.x - q.x) * (p.x - q.x) + (p.y - q.y) * (p.y - q.y))
        fun distM(a: Geo, b: Geo): Double {
            val dy = (a.lat - b.lat) * 111_320.0
            val dx = (a.lng - b.lng) * 111_320.0 * cos(Math.toRadians((a.lat + b.lat) / 2))
            return sqrt(dx * dx + dy * dy)
        }

        fun generated() = listOf(
            GridCity("gridville", "Gridville", "UY", "UYU", Geo(-34.9200, -56.1900)),
            GridCity("lattice-bay", "Lattice Bay", "UY", "UYU", Geo(-34.9300, -54.9700)),
        )
    }
}
