package node;

import androidx.compose.runtime.collection.MutableVector;

/** The node-chain walk's stack pop (Compose ui.node internals) under a readable name. */
public final class NodeTraversal {
    private NodeTraversal() {}

    public static <T> T pop(MutableVector<T> stack) {
        return stack.getSize() == 0 ? null : stack.removeAt(stack.getSize() - 1);
    }
}
