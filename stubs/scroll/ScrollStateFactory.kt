package scroll

import androidx.compose.foundation.ScrollState

/** rememberScrollState's initializer: a ScrollState at [initial]. */
class ScrollStateFactory(private val initial: Int, private val kind: Int) : i3.a_2 {
    override fun a(): Any = ScrollState(initial)
}
