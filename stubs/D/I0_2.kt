package D

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutModifierNode

/** Stand-in for material3's switch ThumbNode (internal): [s] is its pressed flag; the concrete node measures. */
abstract class I0_2 : Modifier.Node(), LayoutModifierNode {
    @JvmField var s = false
}
