package A0

import androidx.compose.ui.text.PlatformSpanStyle

/** PlatformSpanStyle */
data class x_2(@JvmField val style: PlatformSpanStyle)
