package s2;

/** The push SDK's Qualified: a component interface, compared by its class (components.Qualified by R8's name). */
public final class p_2 extends components.Qualified {
    public final Class a;

    private p_2(Class type) {
        super(type);
        a = type;
    }

    public static p_2 a(Class type) {
        return new p_2(type);
    }
}
