/*
 * Holds the centre and zoom of a map drawn in the app, and converts between latitude and
 * longitude, normalised Web Mercator coordinates and screen pixels. Centre and zoom live in
 * Compose double states, so composition and drawing that read them update when moveTo, panTo,
 * fitBounds or zoomBy write them. width and height must hold the view size for the screen
 * conversions and for fitting.
 */
package app.map

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.ui.geometry.Offset
import app.geo.GeoBounds
import app.geo.GeoPoint
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/** Camera of the self-drawn map: centre in normalised Web Mercator units (0..1) and zoom. */
class MapCamera {
    @JvmField val centerXState = mutableDoubleStateOf(0.5)
    @JvmField val centerYState = mutableDoubleStateOf(0.5)
    @JvmField val zoomState = mutableDoubleStateOf(16.0)
    /**
     * While these are 0, project puts the centre point at the top-left corner and fitBounds leaves
     * the zoom alone.
     */
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var userMoved: Boolean = false

    val centerX: Double by centerXState
    val centerY: Double by centerYState
    val zoom: Double by zoomState

    fun centerX(): Double = centerX

    fun centerY(): Double = centerY

    fun zoom(): Double = zoom

    /** Screen pixels per normalised world unit. */
    fun scale(): Double = WORLD_SIZE * 2.0.pow(zoom - 16.0)

    @JvmName("project")
    fun project(x: Double, y: Double): Offset {
        // scale() is 2^24 pixels per world unit at zoom 16 and doubles with each zoom step. At
        // zoom 16, a point 0.00001 east of centre on a 1080-pixel-wide view lands about 168 pixels
        // right of x = 540.
        val scale = scale()
        return Offset((width / 2.0 + (x - centerX) * scale).toFloat(), (height / 2.0 + (y - centerY) * scale).toFloat())
    }

    fun toScreen(x: Double, y: Double): Long {
        val point = project(x, y)
        // The float bits of x go in the upper 32 bits and y in the lower. The mask stops a
        // negative y, whose sign bit is set, from sign-extending over x. zoomBy unpacks the same
        // layout.
        return (point.x.toRawBits().toLong() shl 32) or (point.y.toRawBits().toLong() and 0xffffffffL)
    }

    fun toGeoPoint(offset: Offset): GeoPoint {
        val scale = scale()
        val x = centerX + (offset.x - width / 2.0) / scale
        val y = centerY + (offset.y - height / 2.0) / scale
        // Inverts mercatorX and mercatorY: x maps back linearly to longitude, and y goes through
        // the inverse Mercator formula. For example, y = 0.5 gives atan(1) * 360 / PI - 90 = 0
        // degrees.
        return GeoPoint(x * 360.0 - 180.0, atan(exp((0.5 - y) * 2 * PI)) * 360.0 / PI - 90.0)
    }

    fun moveTo(point: GeoPoint, zoom: Double) {
        centerXState.doubleValue = mercatorX(point.longitude)
        centerYState.doubleValue = mercatorY(point.latitude)
        // Zoom is clamped to 3..20, so moveTo(point, 25.0) ends at zoom 20.
        zoomState.doubleValue = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    /** Moves to [point], at [zoom] when given, else at the current zoom. */
    fun moveCamera(point: GeoPoint, zoom: Double?) = moveTo(point, zoom ?: this.zoom)

    fun animateTo(point: GeoPoint, zoom: Double?) = moveCamera(point, zoom)

    /** Moves the centre [fraction] of the way to [target] (1.0: onto it), keeping the zoom. */
    fun panTo(target: GeoPoint, fraction: Double) {
        centerXState.doubleValue = centerX + (mercatorX(target.longitude) - centerX) * fraction
        centerYState.doubleValue = centerY + (mercatorY(target.latitude) - centerY) * fraction
    }

    /** A pan/pinch of the map (MapGestureHandler): marks the camera user-moved. */
    fun transform(centroid: Offset, pan: Offset, zoom: Float) {
        MapGestureHandler(this).f(Y.c_2(pack(centroid)), Y.c_2(pack(pan)), zoom, null)
    }

    private fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

    @JvmName("zoomBy")
    fun zoomBy(focus: Long, delta: Double) {
        zoomAround(Float.fromBits((focus ushr 32).toInt()), Float.fromBits(focus.toInt()), delta)
    }

    fun fitBounds(bounds: GeoBounds) {
        val west = mercatorX(bounds.west)
        val east = mercatorX(bounds.east)
        val north = mercatorY(bounds.north)
        val south = mercatorY(bounds.south)
        centerXState.doubleValue = (west + east) / 2
        centerYState.doubleValue = (north + south) / 2
        if (width > 0 && height > 0) {
            val spanX = max(east - west, 1e-9) * WORLD_SIZE
            val spanY = max(south - north, 1e-9) * WORLD_SIZE
            // Chooses the scale at which the bounds fill 80% of the view on the tighter axis, and
            // 1e-9 keeps a single-point bound from dividing by zero. For a 1000-pixel-wide view
            // and a 0.01-unit span, fit = 800 / 167772 ≈ 0.00477 and log2 ≈ -7.71, giving zoom ≈
            // 8.29.
            val fit = min(width * FIT_MARGIN / spanX, height * FIT_MARGIN / spanY)
            zoomState.doubleValue = (16.0 + log2(fit)).coerceIn(MIN_ZOOM, MAX_ZOOM)
        }
    }

    private fun zoomAround(fx: Float, fy: Float, delta: Double) {
        val before = scale()
        val worldX = centerX + (fx - width / 2.0) / before
        val worldY = centerY + (fy - height / 2.0) / before
        // First finds the world point under the focus pixel, then changes and clamps the zoom,
        // then moves the centre so that the same point projects back onto the same pixel. At a
        // clamp limit, the delta that takes effect is smaller or zero.
        zoomState.doubleValue = (zoom + delta).coerceIn(MIN_ZOOM, MAX_ZOOM)
        val after = scale()
        centerXState.doubleValue = worldX - (fx - width / 2.0) / after
        centerYState.doubleValue = worldY - (fy - height / 2.0) / after
    }

    companion object {
        const val WORLD_SIZE = 256.0 * 65536.0
        private const val MIN_ZOOM = 3.0
        private const val MAX_ZOOM = 20.0
        private const val FIT_MARGIN = 0.8

        @JvmStatic
        fun focusOn(camera: MapCamera, target: GeoPoint) {
            camera.moveTo(target, camera.zoom)
        }

        fun mercatorX(longitude: Double): Double = (longitude + 180) / 360

        fun mercatorY(latitude: Double): Double {
            // Latitude is clamped to about ±85.05 degrees, where y reaches 0 and 1; at ±90, s
            // would be ±1 and the logarithm infinite. Latitude 0 gives s = 0 and y = 0.5, and
            // northern latitudes give smaller y.
            val s = sin(max(-85.0511, min(85.0511, latitude)) * PI / 180)
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }
    }
}
