package app.screens;

/** Restart of SupportScreens.SupportRoot; every kind (one per return path) redraws it the same way. */
public final class SupportRootUpdate implements i3.e_2 {
    private final i3.a_2 onClose;
    private final int changed;
    private final int kind;

    public SupportRootUpdate(i3.a_2 onClose, int changed, int kind) {
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changedArg) {
        SupportScreens.SupportRoot(onClose, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
