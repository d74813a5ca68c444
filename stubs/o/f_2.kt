@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o

import androidx.compose.foundation.contextmenu.ContextMenuKey

/** The pointer-input key of the context-menu gestures (foundation's internal ContextMenuKey). */
object f_2 {
  @JvmField val a: Any = ContextMenuKey
}
