package node;

import androidx.compose.runtime.collection.MutableVector;

/** The node-chain walk's stack pop (Compose ui.node internals) under a readable name. */
public final class NodeTraversal {
    private NodeTraversal() {}

    public static <T> T pop(MutableVector<T> stack) {
        return stack.getSize() == 0 ? null : stack.removeAt(stack.getSize() - 1);
    }

    /** The same pop on the walks' raw stack; a stack never created is empty. */
    @SuppressWarnings("unchecked")
    public static <T> T pop(vectors.MutableVector stack) {
        return stack == null || stack.getSize() == 0 ? null : (T) stack.removeAt(stack.getSize() - 1);
    }
}
