package B

import Y.offset
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The selection magnifier's launched block: animates [animatable] to the packed offset [target] on its spring. */
class a0_2(private val animatable: m.d_2, private val target: Long, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.real.animateTo(offset(target), spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Offset(0.01f, 0.01f)))
    }
}
