package l

import androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedVisibilityScope as the Java content lambdas receive it. */
class k_2(d: AnimatedVisibilityScope) : AnimatedVisibilityScope by d
