package L0

import androidx.compose.ui.text.style.TextMotion

/** TextMotion */
data class p_2(@JvmField val motion: TextMotion)
