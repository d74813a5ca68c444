package components;

/** firebase-components' Qualified: a component interface, compared by its class (s2.p_2 is the same, by R8's name). */
public class Qualified {
    public final Class type;

    protected Qualified(Class type) {
        this.type = type;
    }

    public static Qualified unqualified(Class type) {
        return new Qualified(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
