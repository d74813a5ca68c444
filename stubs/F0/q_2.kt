package F0

import androidx.compose.ui.text.font.FontFamily

/** FontFamily.Companion */
object q_2 {
    @JvmField val c = m_2(FontFamily.Monospace)
}
