package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import modifier.ModifierNode

/**
 * Stand-in for Compose's internal LayoutNode as the semantics walks see it: the node chain of its modifier, each
 * node created from its public ModifierNodeElement, and the semantics those nodes give.
 */
class LayoutNode(modifier: Modifier) {
    val nodes = NodeChain(modifier)

    /** All semantics nodes of the chain applied into one configuration; null when there are none. */
    fun collapsedSemantics(): SemanticsConfiguration? {
        var config: SemanticsConfiguration? = null
        var link = nodes.head
        while (link != null) {
            val node = link.node
            if (node is androidx.compose.ui.node.SemanticsModifierNode) {
                val target = config ?: SemanticsConfiguration().also { config = it }
                if (node.shouldMergeDescendantSemantics) target.isMergingSemanticsOfDescendants = true
                if (node.shouldClearDescendantSemantics) target.isClearingSemantics = true
                with(node) { target.applySemantics() }
            }
            link = link.child
        }
        return config
    }
}

/** The chain's links in modifier order; [head] is the outermost. */
class NodeChain(modifier: Modifier) {
    val head: ModifierNode? = modifier.foldOut(null as ModifierNode?) { element, next ->
        if (element !is ModifierNodeElement<*>) return@foldOut next
        val node = element.create()
        val link = if (node is androidx.compose.ui.node.SemanticsModifierNode) SemanticsModifierNode(node) else ModifierNode(node, 0)
        link.child = next
        link
    }
}

/** A link whose node gives semantics (kind 8). */
class SemanticsModifierNode(node: Modifier.Node) : ModifierNode(node, 8) {
    fun mergesDescendants(): Boolean = (node as androidx.compose.ui.node.SemanticsModifierNode).shouldMergeDescendantSemantics
}

/** A link whose node hands its work to delegates; public API does not show them, so [delegate] is given by its builder. */
class DelegatingNode(node: Modifier.Node, kindSet: Int, val delegate: ModifierNode?) : ModifierNode(node, kindSet)
