package app.screens;

/** Reload: counts the reload counter up by one, which restarts the loads keyed on it. */
public final class ResetCallback implements i3.a_2 {
    private final G.i0_2 counter;
    private final int kind;

    public ResetCallback(G.i0_2 counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object a() {
        counter.h(counter.g() + 1);
        return V2.A_2.a;
    }
}
