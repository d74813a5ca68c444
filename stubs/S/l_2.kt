package S

import androidx.compose.ui.Modifier

/** Modifier.Companion: the empty modifier. */
open class l_2 protected constructor() : o_2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = true
    /**
     * Compose returns other itself; here a non-o_2 modifier comes back wrapped.
     */
    override fun then(other: Modifier): Modifier = o_2.of(other)
    override fun equals(other: Any?) = other is l_2
    override fun hashCode() = 0
    override fun toString() = "Modifier"

    companion object {
        @JvmField
        val a = object : l_2() {}
    }
}
