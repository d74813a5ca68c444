/*
 * Re-runs ComposeHelpers.dialogLayout with the captured modifier and content.
 */
package runtime

import androidx.compose.ui.Modifier
import app.ui2.ComposeHelpers
import G.d_2
import G.p_2

/** Restart of ComposeHelpers.dialogLayout (kind 3). */
class RestartLambda(private val changed: Int, private val kind: Int, private val modifier: Modifier, private val content: O.a_2) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    // Passes changed with bit 0 forced on; p1 must be a p_2, or the cast throws.
    ComposeHelpers.dialogLayout(modifier, content, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}
