package V2;

/** kotlin.Triple under the name the Java files use (d, e, f = first, second, third). */
public final class q_2 implements java.io.Serializable {
    public final Object d;
    public final Object e;
    public final Object f;

    public q_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public boolean equals(Object other) {
        // Only another q_2 can be equal here; a kotlin.Triple holding the same three values never
        // is.
        return other instanceof q_2 t && java.util.Objects.equals(d, t.d) && java.util.Objects.equals(e, t.e)
                && java.util.Objects.equals(f, t.f);
    }

    @Override
    public int hashCode() {
        return (java.util.Objects.hashCode(d) * 31 + java.util.Objects.hashCode(e)) * 31 + java.util.Objects.hashCode(f);
    }

    @Override
    public String toString() {
        return new kotlin.Triple<>(d, e, f).toString();
    }
}
