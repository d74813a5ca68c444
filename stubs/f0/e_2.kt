package f0

import androidx.compose.ui.graphics.vector.ImageVector

/** ImageVector */
class e_2(@JvmField val vector: ImageVector)
