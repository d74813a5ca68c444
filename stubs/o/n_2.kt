package o

import androidx.compose.runtime.mutableStateOf

/** Context-menu state (foundation's internal ContextMenuState): its status in [a]. */
class n_2 {
  @JvmField val a = mutableStateOf(m_2())
}
