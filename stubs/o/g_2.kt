@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupPositionProvider

/** foundation's internal ContextMenuPopupPositionProvider, handed on to. */
class g_2(offset: IntOffset) : PopupPositionProvider by ContextMenuPopupPositionProvider(offset)
