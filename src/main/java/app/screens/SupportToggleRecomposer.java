/*
 * Recomposition lambda that redraws SupportToggle with the captured title, subtitle, checked flag
 * and change callback. h() casts its first argument to the composer, unboxes the second without
 * using it, and passes G.d_2.Y(changed | 1) together with the captured defaults.
 */
package app.screens;

import app.support.RiderSupport;

public final class SupportToggleRecomposer implements i3.e_2 {

    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final i3.c_2 onChange;
    public final int changed;
    public final int defaults;

    public SupportToggleRecomposer(String title, String subtitle, boolean checked, i3.c_2 onChange, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object $changed, Object $force) {
        G.p_2 $composer = (G.p_2) $changed;
        ((Integer) $force).intValue();
        int clearImg = G.d_2.Y(changed | 1);
        RiderSupport.SupportToggle(this.title, this.subtitle, this.checked, this.onChange, $composer, clearImg, this.defaults);
        return V2.A_2.a;
    }
}
