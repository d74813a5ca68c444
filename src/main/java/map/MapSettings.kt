package map

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The map's night look (the app's dark-mode flag): [value] is true at night; [listener] persists a
 * change.
 */
object MapSettings {
  @JvmField val value = MutableStateFlow(false)
  @JvmField var listener: ((Boolean) -> Unit)? = null

  @JvmStatic
  fun set(night: Boolean) {
    value.value = night
    listener?.invoke(night)
  }
}
