package dialog

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import app.ui2.ComposeHelpers
import G.p_2
import lambdas.ComposableLambdas

/**
 * The dialog window's content: kind 1 lays out the dialog (marked as a dialog for accessibility) around kind 0,
 * which composes the caller's newest content.
 */
class DialogContent(private val currentContent: State<*>, private val kind: Int) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    val composer = p1 as p_2
    if ((p2 as Int) and 3 == 2 && composer.isSkipping()) {
      composer.skipToGroupEnd()
    } else if (kind == 1) {
      val inner = ComposableLambdas.remember(-533674951, DialogContent(currentContent, 0), composer)
      ComposeHelpers.dialogLayout(Modifier.semantics { dialog() }, inner, composer, 0)
    } else {
      (currentContent.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
    return Unit
  }
}
