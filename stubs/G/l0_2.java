package G;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

/** Compose's snapshot MutableState implementation under its obfuscated name. */
public class l0_2 extends SnapshotMutableStateImpl<Object> implements d0_2 {
    public l0_2(Object value, SnapshotMutationPolicy<Object> policy) { super(value, policy); }
}
