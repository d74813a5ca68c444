package app.modifier

/** Modifier. */
interface UiModifier : androidx.compose.ui.Modifier
