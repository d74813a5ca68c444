package G;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

/** Compose's MutableIntState under its obfuscated name. */
public class i0_2 extends SnapshotMutableIntStateImpl {
    public i0_2(int value) { super(value); }

    public int g() { return getIntValue(); }
    public void h(int value) { setIntValue(value); }
}
