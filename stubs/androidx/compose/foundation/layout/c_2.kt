package androidx.compose.foundation.layout

import S.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** SizeKt: a is fillMaxWidth(), b fillMaxSize(). */
object c_2 {
    @JvmField val a: o_2 = o_2.of(Modifier.fillMaxWidth())
    @JvmField val b: o_2 = o_2.of(Modifier.fillMaxSize())

    @JvmStatic fun b(m: Modifier): o_2 = o_2.of(o_2.unwrap(m).fillMaxSize())

    @JvmStatic fun c(m: Modifier): o_2 = o_2.of(o_2.unwrap(m).fillMaxWidth())

    @JvmStatic fun d(m: Modifier, height: Float): o_2 = o_2.of(o_2.unwrap(m).height(height.dp))

    @JvmStatic fun f(m: Modifier, min: Float, max: Float, mask: Int): o_2 = o_2.of(
        o_2.unwrap(m).heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp),
    )

    @JvmStatic fun j(m: Modifier, size: Float): o_2 = o_2.of(o_2.unwrap(m).size(size.dp))

    @JvmStatic fun m(width: Float): o_2 = o_2.of(Modifier.width(width.dp))

    @JvmStatic fun n(max: Float): o_2 = o_2.of(Modifier.widthIn(max = max.dp))
}
