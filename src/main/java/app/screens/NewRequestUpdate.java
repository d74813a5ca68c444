/*
 * Keeps the three callbacks of a SupportScreens.NewRequestScreen call, so that call can be made
 * again with a new composer.
 */
package app.screens;

/** Restart of SupportScreens.NewRequestScreen. */
public final class NewRequestUpdate implements i3.e_2 {
    private final i3.a_2 onBack;
    private final i3.c_2 onCreated;
    private final i3.a_2 onSafety;
    private final int changed;

    public NewRequestUpdate(i3.a_2 onBack, i3.c_2 onCreated, i3.a_2 onSafety, int changed) {
        this.onBack = onBack;
        this.onCreated = onCreated;
        this.onSafety = onSafety;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object changedArg) {
        // The stored flags get bit 1 set before G.d_2.Y; the second argument of h is ignored.
        SupportScreens.NewRequestScreen(onBack, onCreated, onSafety, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
