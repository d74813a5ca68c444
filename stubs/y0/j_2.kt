package y0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** SemanticsPropertyReceiver, as the semantics blocks receive it; [d] holds what this block set. */
class j_2(private val receiver: SemanticsPropertyReceiver) : SemanticsPropertyReceiver {
    @JvmField
    val d = LinkedHashMap<Any, Any?>()

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        d[key] = value
        receiver[key] = value
    }

    companion object {
        @JvmStatic
        fun of(r: SemanticsPropertyReceiver): j_2 = r as? j_2 ?: j_2(r)
    }
}
