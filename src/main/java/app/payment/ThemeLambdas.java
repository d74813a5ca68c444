package app.payment;

import app.ui.AppUiKt;

/** The theme's fixed content, the app's root screen, as one keyed lambda built on class load. */
public abstract class ThemeLambdas {

    public static final O.a_2 content = new O.a_2(-1048576331, (i3.e_2) (composerArg, changed) -> {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            AppUiKt.AppRoot(0, composer);
        }
        return V2.A_2.a;
    }, false);
}
