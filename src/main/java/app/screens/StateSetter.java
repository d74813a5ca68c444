package app.screens;

/**
 * Writes into a screen state. The two-argument form is an on-change callback that stores the new
 * value (text fields, switches, choices). The three-argument form is a back action: it reruns the
 * given reload, then goes back to the account's main tab (0) or closes the open case (1).
 */
public final class StateSetter implements i3.a_2, i3.c_2, kotlin.jvm.internal.FunctionBase<Object> {
    private final i3.a_2 reload;
    private final G.d0_2 state;
    private final int kind;

    public StateSetter(G.d0_2 state, int kind) {
        this(null, state, kind);
    }

    public StateSetter(i3.a_2 reload, G.d0_2 state, int kind) {
        this.reload = reload;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public int getArity() {
        return reload == null ? 1 : 0;
    }

    @Override
    public Object i(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object a() {
        reload.a();
        state.setValue(kind == 0 ? "main" : null);
        return kotlin.Unit.INSTANCE;
    }
}
