package n

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * Stand-in for Compose foundation's internal DefaultDebugIndicationInstance: [r] pressed, [s] hovered, [t] focused;
 * draws the content with a dark veil while pressed and a lighter one while hovered or focused.
 */
class A_2 : Modifier.Node(), DrawModifierNode {
    @JvmField var r = false
    @JvmField var s = false
    @JvmField var t = false

    override fun ContentDrawScope.draw() {
        drawContent()
        if (r) drawRect(Color.Black.copy(alpha = 0.3f), size = size)
        else if (s || t) drawRect(Color.Black.copy(alpha = 0.1f), size = size)
    }
}
