package F0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight; [weight] is the Compose value. */
open class k_2(@JvmField val weight: FontWeight) {
    override fun equals(other: Any?) = other is k_2 && other.weight == weight
    override fun hashCode() = weight.hashCode()
    override fun toString() = weight.toString()

    companion object {
        @JvmField val f = k_2(FontWeight.Normal)
        @JvmField val g = k_2(FontWeight.Medium)
        @JvmField val h = k_2(FontWeight.SemiBold)
        @JvmField val i = k_2(FontWeight.Bold)
    }
}
