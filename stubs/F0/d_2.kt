package F0

import androidx.compose.ui.text.font.FontFamily

/** FontFamily.Resolver */
class d_2(@JvmField val resolver: FontFamily.Resolver)
