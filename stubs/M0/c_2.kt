package M0

import androidx.compose.ui.unit.Density

/** DensityImpl; [d] is the density. */
class c_2(@JvmField val d: Float, fontScale: Float) : b_2, Density by Density(d, fontScale) {
    override fun equals(other: Any?) = other is c_2 && other.d == d && other.fontScale == fontScale
    override fun hashCode() = 31 * d.hashCode() + fontScale.hashCode()
}
