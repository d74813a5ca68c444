package app.modifier

/** Alignment.Vertical */
interface VerticalAlignment : androidx.compose.ui.Alignment.Vertical
