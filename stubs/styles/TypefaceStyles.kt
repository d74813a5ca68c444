package styles

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/** Android Typeface style of a font weight and font style (1 = italic). */
object TypefaceStyles {
    @JvmStatic fun toStyle(weight: F0.k_2, style: Int): Int {
        val bold = weight.fontWeight >= FontWeight.W600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
