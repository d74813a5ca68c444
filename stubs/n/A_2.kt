package n

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/** Stand-in for foundation's DefaultDebugIndicationInstance (private): r, s, t = pressed, hovered, focused. */
class A_2 : Modifier.Node(), DrawModifierNode {
    /**
     * Unlike foundation's instance, nothing here collects interactions; only callers set these
     * flags.
     */
    @JvmField var r = false
    @JvmField var s = false
    @JvmField var t = false

    override fun ContentDrawScope.draw() {
        drawContent()
        if (r) drawRect(Color.Black.copy(alpha = 0.3f), size = size)
        else if (s || t) drawRect(Color.Black.copy(alpha = 0.1f), size = size)
    }
}
