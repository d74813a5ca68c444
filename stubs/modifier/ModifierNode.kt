package modifier

import androidx.compose.ui.Modifier

/**
 * Stand-in for the internal links of Compose's modifier node chain, as node.LayoutNode builds them through public
 * API: the [node], its kind bits (8 = semantics), the next link and the kinds of it and all later links.
 */
open class ModifierNode(val node: Modifier.Node, val kindSet: Int) {
    var child: ModifierNode? = null

    val aggregateChildKindSet: Int get() = kindSet or (child?.aggregateChildKindSet ?: 0)
}
