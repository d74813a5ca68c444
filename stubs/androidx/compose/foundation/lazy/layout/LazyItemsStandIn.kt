@file:JvmName("LazyItemsStandIn")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlin.reflect.KProperty0

/**
 * Stand-in for foundation's internal LazySaveableStateHolderProvider, which the files call: hands [content] a
 * saveable state holder.
 */
@Composable
fun LazySaveableStateHolderProvider(content: @Composable (SaveableStateHolder) -> Unit) {
  content(rememberSaveableStateHolder())
}

/** Stand-in for LazyLayout's obfuscated body lambda (b_2): the items laid out by the public LazyLayout. */
fun b_2(
  prefetchState: LazyLayoutPrefetchState?,
  modifier: Modifier,
  measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
  itemProvider: State<KProperty0<*>>,
): @Composable (SaveableStateHolder) -> Unit = {
  @Suppress("UNCHECKED_CAST")
  LazyLayout({ (itemProvider.value as KProperty0<LazyLayoutItemProvider>).get() }, modifier, prefetchState, measurePolicy)
}
