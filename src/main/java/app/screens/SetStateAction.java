package app.screens;

/** One-argument action that writes its argument into a state (kind 26: the place search query). */
public final class SetStateAction implements i3.c_2 {
    public final G.d0_2 state;
    public final int kind;

    public SetStateAction(G.d0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        this.state.setValue(value);
        return V2.A_2.a;
    }
}
