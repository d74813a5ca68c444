package r

import androidx.compose.ui.layout.MeasurePolicy

data class Y_2(val d: MeasurePolicy) : MeasurePolicy by d
