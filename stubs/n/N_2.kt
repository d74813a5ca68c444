package n

import androidx.compose.ui.layout.MeasurePolicy

/** Image's measure policy: takes the smallest size the constraints allow and places nothing. */
object N_2 {
    @JvmField
    val a = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
}
