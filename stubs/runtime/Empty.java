package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose's structural equality policy under a readable name. */
public final class Empty implements SnapshotMutationPolicy<Object> {
    /**
     * Compose code that matches structuralEqualityPolicy() by identity does not match this object.
     */
    public static final Empty structuralPolicy = new Empty();
    private static final SnapshotMutationPolicy<Object> REAL = SnapshotStateKt.structuralEqualityPolicy();

    private Empty() {}

    @Override public boolean equivalent(Object a, Object b) { return REAL.equivalent(a, b); }
    @Override public Object merge(Object previous, Object current, Object applied) { return REAL.merge(previous, current, applied); }
}
