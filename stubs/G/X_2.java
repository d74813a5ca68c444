package G;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * R8 merged two runtime objects into this class: the structural equality policy (i) and the composer's
 * empty-slot marker (l_2.a). p_2.L() reports an empty slot as l_2.a.
 */
public final class X_2 implements SnapshotMutationPolicy<Object> {
    public static final X_2 i = new X_2();
    static final SnapshotMutationPolicy<Object> STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();

    X_2() {}

    @Override public boolean equivalent(Object a, Object b) { return STRUCTURAL.equivalent(a, b); }
    @Override public Object merge(Object previous, Object current, Object applied) { return STRUCTURAL.merge(previous, current, applied); }
}
