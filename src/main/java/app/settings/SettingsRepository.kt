package app.settings

import kotlinx.coroutines.flow.MutableStateFlow

/** The current [Settings]; the theme follows it. */
object SettingsRepository {
  @JvmField val settings = MutableStateFlow(Settings())
}
