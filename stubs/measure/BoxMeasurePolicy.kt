package measure

/** MeasurePolicy (of a Box) */
interface BoxMeasurePolicy : androidx.compose.ui.layout.MeasurePolicy
