package font

/** FontWeight */
class FontWeight private constructor(w: androidx.compose.ui.text.font.FontWeight) : F0.k_2(w) {
    /**
     * Only three weights here; Compose also defines Normal, Light and others.
     */
    companion object {
        @JvmField val MEDIUM = FontWeight(androidx.compose.ui.text.font.FontWeight.Medium)
        @JvmField val SEMI_BOLD = FontWeight(androidx.compose.ui.text.font.FontWeight.SemiBold)
        @JvmField val BOLD = FontWeight(androidx.compose.ui.text.font.FontWeight.Bold)
    }
}
