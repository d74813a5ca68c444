package font

import androidx.compose.ui.text.font.FontWeight

/** FontWeight, under the name the callers give it. */
class TextStyle private constructor(w: FontWeight) : F0.k_2(w) {
    companion object {
        @JvmField val Default = TextStyle(FontWeight.Normal)
        @JvmField val Regular = Default
        @JvmField val NORMAL = Default
        @JvmField val medium = TextStyle(FontWeight.Medium)
        @JvmField val semiBold = TextStyle(FontWeight.SemiBold)
        @JvmField val Bold = TextStyle(FontWeight.Bold)
        @JvmField val bold = Bold
    }
}
