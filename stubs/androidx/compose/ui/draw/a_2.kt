package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** PainterModifierKt: paint at the centre, alpha 1. */
object a_2 {
    /**
     * mask is ignored, so contentScale and colorFilter never fall back to Inside and null.
     */
    @JvmStatic
    fun d(modifier: Modifier, painter: Painter, contentScale: p0.i_2, colorFilter: ColorFilter?, mask: Int): S.o_2 =
        S.o_2.of(S.o_2.unwrap(modifier).paint(painter, true, Alignment.Center, contentScale, 1f, colorFilter))
}
