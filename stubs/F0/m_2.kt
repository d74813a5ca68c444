package F0

import androidx.compose.ui.text.font.FontFamily

/** FontFamily; [family] is the Compose value. */
class m_2(@JvmField val family: FontFamily) {
    override fun equals(other: Any?) = other is m_2 && other.family == family
    override fun hashCode() = family.hashCode()
}
