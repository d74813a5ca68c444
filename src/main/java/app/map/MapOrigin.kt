package app.map

import androidx.compose.ui.graphics.Path

/** Web Mercator origin of a map region; world units are pixels at zoom 16, relative to the origin. */
class MapOrigin(@JvmField val x: Double, @JvmField val y: Double) {
    @JvmField val scale: Double = MapCamera.WORLD_SIZE
    @JvmField val originX: Double = x
    @JvmField val originY: Double = y

    val worldSize: Double get() = scale

    fun addToPath(xs: DoubleArray, ys: DoubleArray, path: Path) {
        path.moveTo(((xs[0] - x) * scale).toFloat(), ((ys[0] - y) * scale).toFloat())
        for (i in 1 until xs.size) {
            path.lineTo(((xs[i] - x) * scale).toFloat(), ((ys[i] - y) * scale).toFloat())
        }
    }
}
