package typography

import androidx.compose.ui.text.font.FontWeight

/** FontWeight, under the name the caller gives it. */
class TextStyle private constructor(w: FontWeight) : F0.k_2(w) {
    companion object {
        @JvmField val title = TextStyle(FontWeight.SemiBold)
    }
}
