package node;

import androidx.compose.ui.node.ComposeUiNode;
import r0.j_2;

/** ComposeUiNode.Companion's constructor and setters under readable names (r0.j_2). */
public final class ComposeNodeCompanion {
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion INSTANCE = Companion;
    public static final NodeFactory constructor = j_2.b::invoke;
    public static final NodeBlock setMeasurePolicy = j_2.f::invoke;
    public static final NodeBlock setLocalScope = j_2.e::invoke;
    public static final NodeBlock setCompoundKey = j_2.g::invoke;
    public static final NodeBlock setModifier = j_2.d::invoke;

    private ComposeNodeCompanion() {}
}
