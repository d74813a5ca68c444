package s

import androidx.compose.foundation.lazy.LazyItemScope

/** LazyItemScope as the Java item content receives it. */
class d_2(d: LazyItemScope) : LazyItemScope by d
