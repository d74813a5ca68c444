package r;

import G.p_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class b_2 {
    public static final int h = 15;

    private b_2() {
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content). */
    public static void a(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical,
            int maxItemsInEachRow, int maxLines, Object overflow, Function3<?, ?, ?, ?> content, p_2 composer, int changed) {
        // overflow is ignored here, so FlowRow uses its default overflow, not the given one.
        LayoutAdapters.flowRow(modifier, horizontal, vertical, maxItemsInEachRow, maxLines, (Function3) content, composer, 0);
    }

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
