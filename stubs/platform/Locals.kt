package platform

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

/** ui.platform composition locals */
object Locals {
    @JvmField val DENSITY = LocalDensity
    @JvmField val LAYOUT_DIRECTION = LocalLayoutDirection
}
