package r0;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutModifierNodeKt;

/** Compose's node invalidation helpers under their obfuscated names. */
public final class f_2 {
    private f_2() {}

    public static void n(Object node) { DrawModifierNodeKt.invalidateDraw((DrawModifierNode) node); }

    public static void o(Object node) { LayoutModifierNodeKt.invalidateMeasurement((LayoutModifierNode) node); }
}
