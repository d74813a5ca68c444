package b0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** DrawScope: Z = drawContext, d = packed size; R = drawRect, q0 = drawPath (mask: defaults). */
interface d_2 : DrawScope {
    fun Z(): D1.b_2 = D1.b_2(drawContext)
    fun d(): Long = Y.f_2.pack(size)

    companion object {
        @JvmStatic fun of(s: DrawScope): d_2 = s as? d_2 ?: Scope(s)

        // A defaulted size is the full draw size in this stub, while Compose's drawRect subtracts
        // topLeft from its default size.
        @JvmStatic fun R(scope: d_2, color: Long, topLeft: Long, size: Long, mask: Int) {
            scope.drawRect(
                Color(color.toULong()),
                if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else Y.offset(topLeft),
                if (mask and 4 != 0) scope.size else Y.f_2.size(size))
        }

        @JvmStatic fun q0(scope: d_2, path: Path, color: Long, style: h_2?, mask: Int) {
            scope.drawPath(Z.L_2.unwrap(path), Color(color.toULong()),
                style = if (mask and 8 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style.stroke)
        }
    }
}

private class Scope(val s: DrawScope) : d_2, DrawScope by s
