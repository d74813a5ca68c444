package s

import androidx.compose.foundation.lazy.LazyListState

/** LazyListState. */
class w_2(@JvmField val d: LazyListState)
