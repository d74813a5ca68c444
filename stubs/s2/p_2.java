package s2;

/** The push SDK's Qualified: a component interface, compared by its class. */
public final class p_2 {
    public final Class a;

    private p_2(Class type) {
        a = type;
    }

    public static p_2 a(Class type) {
        return new p_2(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p_2 && ((p_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
