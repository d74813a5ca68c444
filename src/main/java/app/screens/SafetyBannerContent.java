package app.screens;

import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.support.RiderSupport;

/** The action of the support form's SAFETY banner: a button that opens the safety screen. */
public final class SafetyBannerContent implements i3.f_2 {
    private final i3.a_2 onSafety;
    private final int kind;

    public SafetyBannerContent(i3.a_2 onSafety, int kind) {
        this.onSafety = onSafety;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            ComposeWidgets.Button(RiderSupport.translate("safety.open"), onSafety, null, ButtonStyle.GHOST, null, false, true, false, composer, 0, 244);
        }
        return V2.A_2.a;
    }
}
