package L0

import androidx.compose.ui.text.style.TextIndent

/** TextIndent */
data class o_2(@JvmField val indent: TextIndent)
