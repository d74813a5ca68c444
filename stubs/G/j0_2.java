package G;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

/** Compose's MutableLongState under its obfuscated name. */
public class j0_2 extends SnapshotMutableLongStateImpl {
    public j0_2(long value) { super(value); }

    public long g() { return getLongValue(); }
    public void h(long value) { setLongValue(value); }
}
