package s2;

/**
 * The push SDK's Dependency (components.Dependency by R8's name): a required interface (a), its kind (b: 1
 * required) and injection (c: 0 direct).
 */
public final class h_2 extends components.Dependency {
    public final p_2 a;
    public final int b;
    public final int c;

    private h_2(p_2 type, int kind, int injection) {
        super(type, kind, injection);
        a = type;
        b = kind;
        c = injection;
    }

    public static h_2 a(Class type) {
        return new h_2(p_2.a(type), 1, 0);
    }
}
