package F0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight; [fontWeight] is the Compose value, [weight] its number (100..1000). */
open class k_2(@JvmField val fontWeight: FontWeight) {
    @JvmField val weight: Int = fontWeight.weight

    override fun equals(other: Any?) = other is k_2 && other.fontWeight == fontWeight
    override fun hashCode() = fontWeight.hashCode()
    override fun toString() = fontWeight.toString()

    companion object {
        @JvmField val f = k_2(FontWeight.Normal)
        @JvmField val g = k_2(FontWeight.Medium)
        @JvmField val h = k_2(FontWeight.SemiBold)
        @JvmField val i = k_2(FontWeight.Bold)
    }
}
