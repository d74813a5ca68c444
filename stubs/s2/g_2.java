package s2;

/** Stand-in for the push SDK's CycleDetector.Dep: an interface and whether it is a set dependency; compared by both. */
public final class g_2 {
    public final p_2 a;
    public final boolean b;

    public g_2(p_2 anInterface, boolean set) {
        a = anInterface;
        b = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a.equals(a) && ((g_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() ^ 1000003) * 1000003 ^ Boolean.hashCode(b);
    }
}
