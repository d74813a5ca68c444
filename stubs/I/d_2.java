package I;

import androidx.compose.runtime.collection.MutableVector;

/** Compose's MutableVector under its obfuscated name: f is its size, d its backing array. */
public final class d_2 {
    public final MutableVector<Object> a;

    public d_2(MutableVector<Object> a) { this.a = a; }

    public int getF() { return a.getSize(); }

    public Object[] getD() { return a.getContent(); }
}
