package androidx.compose.foundation.layout

import S.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt (and aspectRatio). */
object a_2 {
    @JvmStatic fun f(m: Modifier, all: Float): o_2 = o_2.of(o_2.unwrap(m).padding(all.dp))

    @JvmStatic fun g(m: Modifier, horizontal: Float, vertical: Float): o_2 =
        o_2.of(o_2.unwrap(m).padding(horizontal.dp, vertical.dp))

    @JvmStatic fun g(m: Modifier, horizontal: Float, vertical: Int): o_2 = g(m, horizontal, vertical.toFloat())

    @JvmStatic fun h(m: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 = o_2.of(
        o_2.unwrap(m).padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp),
    )

    @JvmStatic fun c(m: Modifier, ratio: Float): o_2 = o_2.of(o_2.unwrap(m).aspectRatio(ratio))
}
