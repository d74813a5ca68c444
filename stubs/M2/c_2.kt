package M2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** DrawTransform: L = translate, H = scale about a packed pivot. */
interface c_2 : DrawTransform {
    fun L(left: Float, top: Float) = translate(left, top)
    fun H(scaleX: Float, scaleY: Float, pivot: Long) =
        scale(scaleX, scaleY, Offset(Y.c_2.e(pivot), Y.c_2.f(pivot)))

    companion object {
        @JvmStatic fun of(t: DrawTransform): c_2 = t as? c_2 ?: T(t)
    }
}

private class T(val t: DrawTransform) : c_2, DrawTransform by t
