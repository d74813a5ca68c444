package S

import androidx.compose.ui.Modifier

/** Modifier. Every adapter hands back an o_2; [of] wraps a real Modifier, keeping its elements. */
interface o_2 : app.modifier.UiModifier {
    fun d(other: Modifier): o_2 = of(then(unwrap(other)))

    companion object {
        @JvmStatic
        fun of(m: Modifier): o_2 = m as? o_2 ?: Wrapped(m)

        @JvmStatic
        fun unwrap(m: Modifier): Modifier = when (m) {
            is Wrapped -> m.inner
            is l_2 -> Modifier
            else -> m
        }
    }
}

private class Wrapped(val inner: Modifier) : o_2, Modifier by inner {
    /**
     * Compose gives the combined Modifier itself; here it comes back wrapped as an o_2.
     */
    override fun then(other: Modifier): Modifier = o_2.of(inner.then(o_2.unwrap(other)))
    override fun equals(other: Any?) = other is Wrapped && other.inner == inner
    override fun hashCode() = inner.hashCode()
    override fun toString() = inner.toString()
}
