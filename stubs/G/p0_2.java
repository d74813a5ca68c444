package G;

import androidx.compose.runtime.CompositionLocalMap;

/** The composer's current CompositionLocal map under its obfuscated name: wraps the real map. */
public final class p0_2 {
    public final CompositionLocalMap a;

    private p0_2(CompositionLocalMap a) { this.a = a; }

    static p0_2 of(CompositionLocalMap map) { return new p0_2(map); }

    public static Object unwrap(Object v) { return v instanceof p0_2 ? ((p0_2) v).a : v; }

    @Override public boolean equals(Object o) { return o instanceof p0_2 && ((p0_2) o).a.equals(a); }
    @Override public int hashCode() { return a.hashCode(); }
}
