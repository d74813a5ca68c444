@file:JvmName("Material3Adapters")

package D

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

fun color(packed: Long): Color = Color(packed.toULong())

fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

fun fontWeight(weight: Any?): FontWeight? = if (weight is F0.k_2) weight.fontWeight else weight as FontWeight?

fun textStyle(style: Any?): TextStyle? = if (style is A0.L_2) style.style else style as TextStyle?

@Composable
@JvmName("text")
fun textAdapter(
    text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
) {
    // Font style and the layout callback are always null here, though material3's Text accepts
    // both.
    Text(
        text, modifier, color(color), textUnit(fontSize), null, fontWeight(fontWeight), (fontFamily as? F0.m_2)?.family ?: fontFamily as FontFamily?,
        textUnit(letterSpacing), textDecoration, textAlign as TextAlign?, textUnit(lineHeight),
        when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap, maxLines, minLines, null, textStyle(style) ?: LocalTextStyle.current,
    )
}

@Suppress("UNCHECKED_CAST")
fun <T> erased(x: Any): T = x as T

@Composable
@JvmName("materialTheme")
fun materialThemeAdapter(colors: s_2, typography: J0_2, content: Function2<*, *, *>) {
    // No shapes are passed, so material3's default shapes always apply.
    MaterialTheme(colors.d, typography = typography.d) {
        CompositionLocalProvider(K0_2.a provides typography, content = erased(content))
    }
}
