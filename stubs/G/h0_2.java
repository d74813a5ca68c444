package G;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

/** Compose's MutableFloatState under its obfuscated name. */
public class h0_2 extends SnapshotMutableFloatStateImpl implements d0_2<Float> {
    public h0_2(float value) { super(value); }

    @Override public Float getValue() { return getFloatValue(); }
    @Override public void setValue(Float value) { setFloatValue(value); }
}
