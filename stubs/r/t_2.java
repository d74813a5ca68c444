package r;

import S.o_2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/** ColumnScope (ColumnScopeInstance); {@link #a()} is Modifier.weight(1f). */
public final class t_2 implements ColumnScope {
    public static final t_2 b = new t_2();
    private final ColumnScope d = ColumnScopeInstance.INSTANCE;

    public static o_2 a() {
        return b.weight(Modifier.Companion, 1f, true);
    }

    @Override
    public o_2 weight(Modifier modifier, float weight, boolean fill) {
        return o_2.of(d.weight(o_2.unwrap(modifier), weight, fill));
    }

    @Override
    public o_2 align(Modifier modifier, Alignment.Horizontal alignment) {
        return o_2.of(d.align(o_2.unwrap(modifier), alignment));
    }

    @Override
    public o_2 alignBy(Modifier modifier, VerticalAlignmentLine line) {
        return o_2.of(d.alignBy(o_2.unwrap(modifier), line));
    }

    @Override
    public o_2 alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
        return o_2.of(d.alignBy(o_2.unwrap(modifier), line));
    }
}
