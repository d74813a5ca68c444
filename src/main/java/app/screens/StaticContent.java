package app.screens;

import app.map.AppTheme;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.support.RiderSupport;

/**
 * Three fixed content blocks shared as constants. Any kind other than 0 or 1 renders the SCREEN
 * body.
 */
public final class StaticContent implements i3.f_2 {
    public static final StaticContent CARD_BOX = new StaticContent(0);
    public static final StaticContent MODAL = new StaticContent(1);
    public static final StaticContent SCREEN = new StaticContent(2);
    public final int kind;

    public StaticContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Content is emitted only when this skip check fails. Otherwise Q() is called
                    // and nothing is drawn.
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("rate.thanks"), ButtonStyleType.OK, null, null, composer, 48, 12);
                        D.D0_2.b(RiderSupport.getLocalizedString("rate.blind"), null, AppTheme.currentColors(composer).textMuted, p2.b_2.T(13), null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                    return V2.A_2.a;
                }
            case 1:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Runs before the warning notice, so its output comes first.
                        z1.q_2.a(6, 0, composer, false);
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("safety.recording.notice"), ButtonStyleType.WARN, null, null, composer, 48, 12);
                    }
                    return V2.A_2.a;
                }
            default:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Fixed text, unlike the other bodies, which look up their strings through
                        // p2.b_2.l0.
                        D.D0_2.b("created by sam rivers all rights reserved, copyright 2020 - 2030", null, 0L, 0L,
                                F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0,
                                131038);
                    }
                    return V2.A_2.a;
                }
        }
    }
}
