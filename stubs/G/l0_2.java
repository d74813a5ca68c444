package G;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

/** Compose's snapshot MutableState implementation under its obfuscated name. */
public class l0_2<T> extends SnapshotMutableStateImpl<T> implements d0_2<T> {
    public l0_2(T value, SnapshotMutationPolicy<T> policy) { super(value, policy); }
}
