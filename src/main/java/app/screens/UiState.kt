package app.screens

/** State of a screen's load: the loaded [data], the last [error], and whether a load is running. */
data class UiState(@JvmField val data: Any?, @JvmField val error: Exception?, @JvmField val loading: Boolean)
