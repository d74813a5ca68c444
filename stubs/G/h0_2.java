package G;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

/** Compose's MutableFloatState under its obfuscated name. */
public class h0_2 extends SnapshotMutableFloatStateImpl {
    public h0_2(float value) { super(value); }

    public float g() { return getFloatValue(); }

    public void h(float value) { setFloatValue(value); }
}
