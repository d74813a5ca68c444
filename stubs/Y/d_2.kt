package Y

import androidx.compose.ui.geometry.Rect

/** Rect: a, b, c, d = left, top, right, bottom. */
class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun c(): Float = rect.width

    val rect: Rect get() = Rect(a, b, c, d)

    override fun equals(other: Any?) = other is d_2 && other.rect == rect
    override fun hashCode() = rect.hashCode()
    override fun toString() = rect.toString()

    companion object {
        @JvmField val e = of(Rect.Zero)

        @JvmStatic fun of(r: Rect) = d_2(r.left, r.top, r.right, r.bottom)
    }
}
