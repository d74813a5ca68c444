@file:JvmName("LazyListStates")

package s

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
@JvmName("remember")
fun rememberAdapter(): w_2 {
    val state = rememberLazyListState()
    return remember(state) { w_2(state) }
}
