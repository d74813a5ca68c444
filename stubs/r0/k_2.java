package r0;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's ComposeUiNode under its obfuscated name. */
public interface k_2 extends ComposeUiNode {
    ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
