/*
 * Holds a back callback and changed flags, and on h calls the SupportScreens screen that kind
 * selects, with the composer cast to G.p_2; the second h argument is not read.
 */
package app.screens;

/** Restart of the one-callback support screens: 1 InboxScreen, 2 AccountScreen, 3 and 4 TripsScreen, 5 PasswordScreen. */
public final class ScreenUpdate implements i3.e_2 {
    private final i3.a_2 onBack;
    private final int changed;
    private final int kind;

    public ScreenUpdate(i3.a_2 onBack, int changed, int kind) {
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        // The stored flags get their lowest bit set before use; for example changed 8 becomes 9.
        int flags = G.d_2.Y(changed | 1);
        switch (kind) {
            case 1:
                SupportScreens.InboxScreen(onBack, composer, flags);
                break;
            case 2:
                SupportScreens.AccountScreen(onBack, composer, flags);
                break;
            case 5:
                SupportScreens.PasswordScreen(onBack, composer, flags);
                break;
            // Kinds 3 and 4, and any kind not listed above, reach TripsScreen.
            default:
                SupportScreens.TripsScreen(onBack, composer, flags);
        }
        return V2.A_2.a;
    }
}
