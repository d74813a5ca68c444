package ui

/** Alignment.Horizontal */
interface HorizontalAlignment : androidx.compose.ui.Alignment.Horizontal
