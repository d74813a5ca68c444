/*
 * Two holders that restart ComposeHelpers.lazyColumn and ComposeHelpers.lazyRow. Each keeps every
 * argument of the first call, and when it is invoked with a composer as its first argument, it
 * calls the same function again with those values. Because the stored values are reused, a restart
 * lays out with the same state, padding, arrangement and content the caller gave.
 */
package lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.ComposeHelpers
import G.d_2
import G.p_2

/** Restart of ComposeHelpers.lazyColumn, with the defaults it resolved. */
class LazyColumnRestart(
  private val modifier: Modifier, private val state: LazyListState, private val contentPadding: PaddingValues,
  private val reverseLayout: Boolean, private val verticalArrangement: Arrangement.Vertical,
  private val horizontalAlignment: Alignment.Horizontal?, private val flingBehavior: FlingBehavior?,
  private val userScrollEnabled: Boolean, private val content: i3.c_2, private val changed: Int,
) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    // The stored changed value goes in with bit 0 forced on. The second invocation argument is not
    // used.
    ComposeHelpers.lazyColumn(
      modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
      userScrollEnabled, content, p1 as p_2, d_2.Y(changed or 1),
    )
    return Unit
  }
}

/** Restart of ComposeHelpers.lazyRow, with the state and defaults it resolved. */
class LazyRowRestart(
  private val modifier: Modifier, private val state: LazyListState?, private val contentPadding: PaddingValues,
  private val horizontalArrangement: Arrangement.Horizontal, private val verticalAlignment: Alignment.Vertical?,
  private val flingBehavior: FlingBehavior?, private val userScrollEnabled: Boolean, private val content: i3.c_2,
  private val changed: Int, private val defaults: Int,
) : i3.e_2 {
  /**
   * Unlike the column, the row may hold a null state and also carries the defaults value, which is
   * passed through unchanged.
   */
  override fun h(p1: Any?, p2: Any?): Any? {
    ComposeHelpers.lazyRow(
      modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled,
      content, p1 as p_2, d_2.Y(changed or 1), defaults,
    )
    // Returns Unit.
    return Unit
  }
}
