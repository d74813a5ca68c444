package r;

import G.p_2;
import S.o_2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxKt: e is the Box measure policy, a the content-less Box. */
public final class n_2 {
    private n_2() {
    }

    public static p0.H_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return p0.H_2.of(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void a(Modifier modifier, p_2 composer, int changed) {
        BoxKt.Box(o_2.unwrap(modifier), composer, 0);
    }
}
