/*
 * Keeps the arguments of one ComposeHelpers.lazyItem call and calls lazyItem again with them, the
 * given composer, and the stored changed value with bit 0 set.
 */
package items

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.ui2.ComposeHelpers
import G.d_2
import G.p_2

/** Restart of ComposeHelpers.lazyItem. */
class ItemRestart(
  private val itemProvider: LazyLayoutItemProvider, private val holder: Any, private val index: Int, private val key: Any,
  private val changed: Int,
) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    ComposeHelpers.lazyItem(itemProvider, holder, index, key, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}
