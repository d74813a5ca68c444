package Q;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Compose's SnapshotStateMap (mutableStateMapOf) under its obfuscated name: hands on to a real one. */
public final class u_2<K, V> extends AbstractMap<K, V> {
    public final SnapshotStateMap<K, V> a;

    public u_2() {
        this(SnapshotStateKt.mutableStateMapOf());
    }

    /** A view over an existing map, so Kotlin and Java code share one state. */
    public u_2(SnapshotStateMap<K, V> a) {
        this.a = a;
    }

    @Override public V put(K key, V value) { return a.put(key, value); }
    @Override public V get(Object key) { return a.get(key); }
    @Override public V remove(Object key) { return a.remove(key); }
    @Override public boolean containsKey(Object key) { return a.containsKey(key); }
    @Override public void clear() { a.clear(); }
    @Override public int size() { return a.size(); }
    @Override public boolean isEmpty() { return a.isEmpty(); }
    @Override public Set<Map.Entry<K, V>> entrySet() { return a.entrySet(); }
}
