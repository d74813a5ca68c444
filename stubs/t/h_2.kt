package t

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList

/** IntervalList.Interval; [a] is its start index. */
@OptIn(ExperimentalFoundationApi::class)
class h_2(val d: IntervalList.Interval<*>) {
    @JvmField val a: Int = d.startIndex
}
