package o

import androidx.compose.ui.geometry.Offset

/** Context-menu status "open" at [a] (foundation's internal ContextMenuState.Status.Open). */
class l_2(val a: Offset) : m_2()
