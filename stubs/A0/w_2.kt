package A0

import androidx.compose.ui.text.PlatformParagraphStyle

/** PlatformParagraphStyle */
data class w_2(@JvmField val style: PlatformParagraphStyle)
