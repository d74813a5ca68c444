/*
 * Composable two-argument lambda with two kinds, each set by one of its constructors. Kind 0
 * renders PaymentLambdaHolder.first for a SessionReady. Kind 1 draws a trash icon of size 22 in
 * the theme's danger colour, labelled with the localized delete word and the formatted payment.
 */
package app.screens;

import app.map.AppTheme;
import app.map.ComposeWidgets;
import app.payment.PaymentLambdaHolder;
import app.session.SessionReady;
import app.support.RiderSupport;
import app.ui.SharedHelpers;

public final class DeleteActionLambda implements i3.e_2 {
    public final int kind;
    public final Object target;

    public DeleteActionLambda(kotlinx.serialization.json.JsonObject fieldMap) {
        this.kind = 1;
        this.target = fieldMap;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // When the low two bits of the second argument equal 2 and composer.C() returns
                // true, it calls composer.Q() instead of drawing; for example, flags 6 give 6 & 3
                // = 2.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    PaymentLambdaHolder.first.g((SessionReady) this.target, composer, Integer.valueOf(0));
                } else {
                    composer.Q();
                }
                return V2.A_2.a;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    ComposeWidgets.Icon("trash", B.m_2.e(RiderSupport.getLocalizedString("common.delete"), ": ", SharedHelpers.formatPaymentLabel((kotlinx.serialization.json.JsonObject) this.target)), 22, AppTheme.currentColors(composer2).danger, null, composer2, 390, 16);
                } else {
                    composer2.Q();
                }
                return V2.A_2.a;
        }
    }

    public DeleteActionLambda(SessionReady paymentInfo) {
        this.kind = 0;
        O.a_2 lambda = PaymentLambdaHolder.first;
        this.target = paymentInfo;
    }
}
