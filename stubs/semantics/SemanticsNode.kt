package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration
import node.LayoutNode

/** Stand-in for Compose's SemanticsNode (its constructor is internal): the outer semantics node of a layout node and its configuration. */
class SemanticsNode(
    val outerSemanticsNode: Modifier.Node,
    val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
    val unmergedConfig: SemanticsConfiguration,
) {
    val config: SemanticsConfiguration get() = unmergedConfig
}
