@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o

import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider

/** foundation's internal ContextMenuPopup, handed on to; [c]'s builder receives the ContextMenuScope. */
object o_2 {
  @Composable
  fun c(positionProvider: PopupPositionProvider, onDismiss: () -> Unit, builder: (Any?) -> Unit) {
    ContextMenuPopup(positionProvider, onDismiss, Modifier) { builder(this) }
  }
}
