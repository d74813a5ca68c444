@file:JvmName("AnimationAdapters")

package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** AnimatedVisibility, shown, whose Java content gets an l.k_2 receiver and a G.p_2. */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("animatedVisibility")
fun animatedVisibilityAdapter(
    modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Function3<Any?, Any?, Any?, Any?>,
) {
    // visible is always true, so the exit transition never runs.
    AnimatedVisibility(
        true, modifier ?: Modifier, enter ?: fadeIn() + expandIn(), exit ?: fadeOut() + shrinkOut(),
        label ?: "AnimatedVisibility",
    ) {
        content(l.k_2(this), G.p_2.of(currentComposer), 0)
    }
}
