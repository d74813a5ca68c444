package app.measure

/** MeasurePolicy */
interface LayoutPolicy : androidx.compose.ui.layout.MeasurePolicy
