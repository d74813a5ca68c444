package components;

/**
 * firebase-components' Dependency (s2.h_2 is the same, by R8's name): the interface it needs (target), its type
 * (1 required, 2 set) and its injection (0 direct, 1 provider, 2 deferred).
 */
public class Dependency {
    public final Qualified target;
    public final int type;
    public final int injection;

    protected Dependency(Qualified target, int type, int injection) {
        this.target = target;
        this.type = type;
        this.injection = injection;
    }
}
