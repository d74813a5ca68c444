package s

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/** LazyListScope; [a] is items(count, key, contentType, itemContent), whose Java content gets a d_2 and a G.p_2. */
class g_2(@JvmField val d: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun a(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
            d.items(
            count, key?.let { k -> { i: Int -> (k as Function1<Any?, Any>)(i) } },
            contentType?.let { t -> { i: Int -> (t as Function1<Any?, Any?>)(i) } } ?: { null },
        ) { index -> content(d_2(this), index, G.p_2.of(currentComposer), 0) }
    }
}
