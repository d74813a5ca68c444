package r;

import S.o_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;

/** RowScope (RowScopeInstance); {@link #a()} is Modifier.weight(1f). */
public final class Z_2 implements RowScope {
    public static final Z_2 b = new Z_2();
    private final RowScope d = RowScopeInstance.INSTANCE;

    public static o_2 a() {
        return b.weight(Modifier.Companion, 1f, true);
    }

    @Override
    public o_2 weight(Modifier modifier, float weight, boolean fill) {
        return o_2.of(d.weight(o_2.unwrap(modifier), weight, fill));
    }

    @Override
    public o_2 align(Modifier modifier, Alignment.Vertical alignment) {
        return o_2.of(d.align(o_2.unwrap(modifier), alignment));
    }

    @Override
    public o_2 alignBy(Modifier modifier, HorizontalAlignmentLine line) {
        return o_2.of(d.alignBy(o_2.unwrap(modifier), line));
    }

    @Override
    public o_2 alignByBaseline(Modifier modifier) {
        return o_2.of(d.alignByBaseline(o_2.unwrap(modifier)));
    }

    @Override
    public o_2 alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
        return o_2.of(d.alignBy(o_2.unwrap(modifier), line));
    }
}
