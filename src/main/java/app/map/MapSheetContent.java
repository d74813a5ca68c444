/*
 * Draws ThemeLambdas.content through the entry point h and ignores the settings state it is built
 * with. Content is drawn unless the low two bits of changed equal 2 and C() holds.
 */
package app.map;

import app.payment.ThemeLambdas;

/** The body inside the Material theme: the theme's fixed content. */
public final class MapSheetContent implements i3.e_2 {

    public MapSheetContent(G.d0_2 settingsState) {
    }

    @Override
    public final Object h(Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            ThemeLambdas.content.h(composer, 0);
        }
        return V2.A_2.a;
    }
}
