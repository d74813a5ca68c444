package app.screens;

/** Restart of SupportScreens.SupportPanel; every kind (one per return path) redraws it the same way. */
public final class SupportPanelUpdate implements i3.e_2 {
    private final i3.a_2 onClose;
    private final i3.a_2 onSafety;
    private final int changed;
    private final int kind;

    public SupportPanelUpdate(i3.a_2 onClose, i3.a_2 onSafety, int changed, int kind) {
        this.onClose = onClose;
        this.onSafety = onSafety;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changedArg) {
        SupportScreens.SupportPanel(onClose, onSafety, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
