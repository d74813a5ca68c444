package androidx.compose.foundation.layout;

import S.o_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance; {@link #a(Alignment)} is Modifier.align. */
public final class b_2 implements BoxScope {
    public static final b_2 a = new b_2();

    public o_2 a(Alignment alignment) {
        return align(Modifier.Companion, alignment);
    }

    @Override
    public o_2 align(Modifier modifier, Alignment alignment) {
        return o_2.of(BoxScopeInstance.INSTANCE.align(o_2.unwrap(modifier), alignment));
    }

    @Override
    public o_2 matchParentSize(Modifier modifier) {
        return o_2.of(BoxScopeInstance.INSTANCE.matchParentSize(o_2.unwrap(modifier)));
    }
}
