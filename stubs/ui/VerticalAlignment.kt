package ui

/** Alignment.Vertical */
interface VerticalAlignment : androidx.compose.ui.Alignment.Vertical
