/*
 * Keeps the arguments of one ComposeHelpers.dialog call and calls dialog again with them, the
 * given composer, and the stored changed value with bit 0 set.
 */
package base

import androidx.compose.ui.window.DialogProperties
import app.ui2.ComposeHelpers
import G.d_2
import G.p_2

/** Restart of ComposeHelpers.dialog. */
class RestartCallback(
  private val onDismissRequest: i3.a_2, private val properties: DialogProperties, private val content: O.a_2,
  private val changed: Int, private val kind: Int,
) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    ComposeHelpers.dialog(onDismissRequest, properties, content, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}
