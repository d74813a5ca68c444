package node;

import r0.j_2;

/** ComposeUiNode.Companion's constructor and setters under readable names (r0.j_2). */
public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = j_2.b::invoke;
    public static final NodeSetter SET_MEASURE_POLICY = j_2.f::invoke;
    public static final NodeSetter SET_LOCALS = j_2.e::invoke;
    public static final NodeSetter SET_KEY_HASH = j_2.g::invoke;
    public static final NodeSetter SET_MODIFIER = j_2.d::invoke;

    private NodeSetters() {}
}
