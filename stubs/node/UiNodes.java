package node;

import r0.j_2;

/** ComposeUiNode.Companion's constructor and setters under readable names (r0.j_2). */
public final class UiNodes {
    public static final NodeConstructor constructor = j_2.b::invoke;
    public static final NodeSetter setMeasurePolicy = j_2.f::invoke;
    public static final NodeSetter setLocalMap = j_2.e::invoke;
    public static final NodeSetter setKeyHash = j_2.g::invoke;
    public static final NodeSetter setModifier = j_2.d::invoke;

    private UiNodes() {}
}
