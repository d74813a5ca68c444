package L0

import androidx.compose.ui.text.style.LineHeightStyle

/** LineHeightStyle */
data class g_2(@JvmField val style: LineHeightStyle)
