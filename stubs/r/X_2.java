package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class X_2 {
    private X_2() {
    }

    public static Y_2 b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new Y_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
