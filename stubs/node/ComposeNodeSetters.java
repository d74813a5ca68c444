package node;

import androidx.compose.ui.node.ComposeUiNode;
import r0.j_2;

/** ComposeUiNode.Companion's constructor and setters under readable names (r0.j_2). */
public final class ComposeNodeSetters {
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
    public static final NodeFactory Constructor = j_2.b::invoke;
    public static final NodeFactory constructor = Constructor;
    public static final NodeFactory factory = Constructor;
    public static final NodeSetter SetMeasurePolicy = j_2.f::invoke;
    public static final NodeSetter SetResolvedCompositionLocals = j_2.e::invoke;
    public static final NodeSetter SetCompositeKeyHash = j_2.g::invoke;
    public static final NodeSetter SetModifier = j_2.d::invoke;
    public static final NodeBlock setMeasurePolicy = j_2.f::invoke;
    public static final NodeBlock setLocals = j_2.e::invoke;
    public static final NodeBlock setLocalMap = setLocals;
    public static final NodeBlock setCompositeKeyHash = j_2.g::invoke;
    public static final NodeBlock setKeyHash = setCompositeKeyHash;
    public static final NodeBlock setModifier = j_2.d::invoke;

    private ComposeNodeSetters() {}
}
