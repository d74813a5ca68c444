package r

import androidx.compose.foundation.layout.WindowInsets

data class c0_2(val d: WindowInsets) : WindowInsets by d
