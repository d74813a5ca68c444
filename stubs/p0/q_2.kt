package p0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates: I = packed size, L = localToRoot of a packed offset. */
interface q_2 : LayoutCoordinates {
    fun I(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

    fun L(offset: Long): Long {
        val p = localToRoot(Offset(Y.c_2.e(offset), Y.c_2.f(offset)))
        return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        @JvmStatic fun of(c: LayoutCoordinates): q_2 = c as? q_2 ?: Coordinates(c)

        @JvmStatic fun unwrap(c: LayoutCoordinates): LayoutCoordinates = (c as? Coordinates)?.c ?: c
    }
}

private class Coordinates(val c: LayoutCoordinates) : q_2, LayoutCoordinates by c
