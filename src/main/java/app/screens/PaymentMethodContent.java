/*
 * Renders one of two composable bodies by mode. Mode 0 lists every i18n.Language entry as a
 * clickable row, highlights the entry equal to selected with accent colours, and gives each row an
 * ActionCallback2 with code 6 for that entry. Any other mode draws one localized pay button whose
 * ActionCallback2, with code 10, carries selected and pending. In both modes the handlers are
 * remembered in the composer and rebuilt only when their keys change.
 */
package app.screens;

public final class PaymentMethodContent implements i3.f_2 {
    public final int mode;
    public final app.session.AppSession session;
    public final G.d0_2 selected;
    public final G.d0_2 pending;

    /**
     * The caller sets mode: 0 gives the language list, and any other value gives the pay button.
     */
    public PaymentMethodContent(app.session.AppSession session, G.d0_2 selected, G.d0_2 pending, int mode) {
        this.mode = mode;
        this.session = session;
        this.selected = selected;
        this.pending = pending;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit;
        switch (this.mode) {
            case 0:
                r.t_2 Modal = (r.t_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                j3.j_2.e(Modal, "$this$Modal");
                // Drawing is skipped only when changed & 17 equals 16 and composer.C() returns
                // true; composer.Q() runs instead.
                if ((changed & 17) != 16 || !composer.C()) {
                    kotlin.enums.EnumEntries methods = i18n.Language.getEntries();
                    methods.getClass();
                    E3.g_2 it = new E3.g_2(methods, 5);
                    while (it.hasNext()) {
                        i18n.Language method = (i18n.Language) it.next();
                        // Entries are compared with == against the selected value, which works for
                        // enum constants. A null selection highlights no row.
                        boolean isSelected = method == (i18n.Language) this.selected.getValue();
                        String text = method.label;
                        S.o_2 clipped = S.o_2.of(app.helpers.AppHelpers.clipToShape(androidx.compose.foundation.layout.c_2.a, w.e_2.a(10)));
                        composer.V(isSelected ? 1670033616 : 1670034319);
                        // A selected row uses accentContainer as its background and an unselected
                        // row uses background; the text colour below picks onAccentContainer or
                        // textPrimary the same way.
                        long background = isSelected ? app.map.AppTheme.currentColors(composer).accentContainer : app.map.AppTheme.currentColors(composer).background;
                        composer.q(false);
                        S.o_2 withBackground = androidx.compose.foundation.a_2.a(clipped, background, Z.M_2.a);
                        app.session.AppSession appSession = this.session;
                        composer.V(1670034984);
                        // The non-short-circuit | makes both composer.i and composer.g run on
                        // every pass. The handler is rebuilt when either reports a change or the
                        // stored value is G.l_2.a.
                        boolean keysChanged = composer.i(appSession) | composer.g(method);
                        Object onClick = composer.L();
                        if (keysChanged || onClick == G.l_2.a) {
                            onClick = new ActionCallback2(appSession, method, this.pending, 6);
                            composer.f0(onClick);
                        }
                        composer.q(false);
                        S.o_2 itemModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(withBackground, false, null, null, (i3.a_2) onClick, 7), app.map.ComposeWidgets.spacingS, 12);
                        composer.V(isSelected ? 1670038962 : 1670039723);
                        long textColor = isSelected ? app.map.AppTheme.currentColors(composer).onAccentContainer : app.map.AppTheme.currentColors(composer).textPrimary;
                        composer.q(false);
                        D.D0_2.b(text, itemModifier, textColor, 0L, isSelected ? F0.k_2.h : F0.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131032);
                    }
                } else {
                    composer.Q();
                }
                unit = V2.A_2.a;
                break;
            default:
                r.Z_2 Note = (r.Z_2) obj;
                G.p_2 composer2 = (G.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                j3.j_2.e(Note, "$this$Note");
                if ((changed2 & 17) != 16 || !composer2.C()) {
                    String pay = app.support.RiderSupport.getLocalizedString("balance.pay");
                    composer2.V(-434667676);
                    app.session.AppSession appSession2 = this.session;
                    // Only session is a key here, so the remembered pay handler keeps the selected
                    // and pending holders it was first built with.
                    boolean sessionChanged = composer2.i(appSession2);
                    Object onPay = composer2.L();
                    if (sessionChanged || onPay == G.l_2.a) {
                        onPay = new ActionCallback2(appSession2, this.selected, this.pending, 10);
                        composer2.f0(onPay);
                    }
                    composer2.q(false);
                    app.map.ComposeWidgets.Button(pay, (i3.a_2) onPay, null, null, null, false, false, false, composer2, 0, 252);
                } else {
                    composer2.Q();
                }
                unit = V2.A_2.a;
                break;
        }
        return unit;
    }
}
