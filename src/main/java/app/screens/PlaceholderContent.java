/*
 * Shared composable that draws the localized chat.placeholder text. It is skipped only when
 * changed & 3 equals 2 and composer.C() returns true; for example, changed = 2 gives 2 & 3 = 2. In
 * that case only composer.Q() runs.
 */
package app.screens;

public final class PlaceholderContent implements i3.e_2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public final Object h(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.C()) {
            String placeholder = app.support.RiderSupport.getLocalizedString("chat.placeholder");
            D.D0_2.b(placeholder, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.Q();
        }
        return V2.A_2.a;
    }
}
