package m

import Y.offset
import Y.pack
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Animatable<Offset> (the selection magnifier's): d() its value boxed as Y.c_2, e() snaps it to a target. */
class d_2(@JvmField val real: Animatable<Offset, AnimationVector2D>) {
    fun d(): Any = Y.c_2(pack(real.value.x, real.value.y))

    fun e(continuation: Continuation<Any?>, target: Y.c_2): Any? =
        suspend { real.snapTo(offset(target.a)) }.startCoroutineUninterceptedOrReturn(continuation)
}
