@file:JvmName("TextStyles")

package A0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

@JvmName("create")
fun create(color: Color, fontSize: TextUnit, weight: F0.k_2?, letterSpacing: TextUnit, textAlign: Int,
           lineHeight: TextUnit, mask: Int): TextStyle =
    copy(TextStyle.Default, color, fontSize, weight, null, letterSpacing, lineHeight, null, mask, textAlign)

/**
 * Only eight fields can change here and any other mask bit is ignored, where TextStyle.copy also
 * sets font style, decoration, shadow and more.
 */
@JvmName("copy")
fun copy(style: TextStyle, color: Color, fontSize: TextUnit, weight: F0.k_2?, family: F0.m_2?,
         letterSpacing: TextUnit, lineHeight: TextUnit, indent: L0.o_2?, mask: Int, textAlign: Int = 0): TextStyle =
    style.copy(
        color = if (given(mask, 0)) color else style.color,
        fontSize = if (given(mask, 1)) fontSize else style.fontSize,
        fontWeight = if (given(mask, 2)) weight?.fontWeight else style.fontWeight,
        fontFamily = if (given(mask, 5)) family?.family else style.fontFamily,
        letterSpacing = if (given(mask, 7)) letterSpacing else style.letterSpacing,
        textAlign = if (given(mask, 15)) TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified
            else style.textAlign,
        lineHeight = if (given(mask, 17)) lineHeight else style.lineHeight,
        textIndent = if (given(mask, 18)) indent?.indent else style.textIndent)
