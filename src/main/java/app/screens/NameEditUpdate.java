/*
 * Keeps the user and onClose of a SupportScreens.NameEditScreen call, so that call can be made
 * again with a new composer.
 */
package app.screens;

/** Restart of SupportScreens.NameEditScreen. */
public final class NameEditUpdate implements i3.e_2 {
    private final kotlinx.serialization.json.JsonObject user;
    private final i3.a_2 onClose;
    private final int changed;
    private final int kind;

    public NameEditUpdate(kotlinx.serialization.json.JsonObject user, i3.a_2 onClose, int changed, int kind) {
        this.user = user;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changedArg) {
        // The stored flags get bit 1 set before G.d_2.Y; the second argument of h is ignored.
        SupportScreens.NameEditScreen(user, onClose, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
