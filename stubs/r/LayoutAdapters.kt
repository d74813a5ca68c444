@file:JvmName("LayoutAdapters")

package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** FlowRow whose Java content gets an r.K_2 receiver and a G.p_2. */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("flowRow")
fun flowRowAdapter(
    modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?, maxItemsInEachRow: Int,
    maxLines: Int, content: Function3<Any?, Any?, Any?, Any?>,
) {
    // Nulls take FlowRow's defaults, and a limit of zero or less becomes Int.MAX_VALUE, meaning no
    // limit.
    FlowRow(
        modifier ?: Modifier, horizontal ?: Arrangement.Start, vertical ?: Arrangement.Top,
        if (maxItemsInEachRow <= 0) Int.MAX_VALUE else maxItemsInEachRow, if (maxLines <= 0) Int.MAX_VALUE else maxLines,
    ) {
        content(K_2(this), G.p_2.of(currentComposer), 0)
    }
}
