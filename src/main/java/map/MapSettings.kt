package map

import androidx.compose.runtime.mutableStateOf

/** The map's night look: [value] is true at night; [listener] persists a change. */
object MapSettings {
  @JvmField val value = mutableStateOf(false)
  @JvmField var listener: ((Boolean) -> Unit)? = null

  @JvmStatic
  fun set(night: Boolean) {
    value.value = night
    listener?.invoke(night)
  }
}
