package app.settings

/** The app's display settings. */
data class Settings(@JvmField val rightToLeft: Boolean = false)
