@file:JvmName("ContextMenuGestures")

package o

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed

/** The context-menu gestures (foundation's internal contextMenuGestures): a secondary-button press opens [state] at it. */
fun d_2(state: n_2, unused: Any?): suspend PointerInputScope.() -> Unit = {
  awaitEachGesture {
    val event = awaitPointerEvent(PointerEventPass.Main)
    if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
      val change = event.changes.first()
      change.consume()
      state.a.value = l_2(change.position)
    }
  }
}
