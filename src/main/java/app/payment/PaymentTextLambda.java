/*
 * Draws the stored text through D.D0_2.b in one of two styles, taking the composer from p1. When
 * the low two bits of p2 equal 2 and composer.C() returns true, nothing is drawn and composer.Q()
 * runs instead.
 */
package app.payment;

import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ComposeWidgets;

public final class PaymentTextLambda implements i3.e_2 {
    public final int $arity;
    public final String text;

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.$arity) {
            case 0:
                G.p_2 composer = (G.p_2) p1;
                // For p2 = 6, 6 & 3 = 2, so drawing depends on composer.C(). For p2 = 0, 0 & 3 =
                // 0, so the text is always drawn.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.C()) {
                    // The $arity 0 style builds its modifier from width 1, the theme's outline
                    // color and w.e_2.a(6), then ComposeWidgets.spacingS. The text gets
                    // toPackedInt(13) and weight F0.q_2.c.
                    S.o_2 modifier = androidx.compose.foundation.layout.a_2.f(l3.a_2.r(androidx.compose.foundation.layout.c_2.a, 1, AppTheme.currentColors(composer).outline, w.e_2.a(6)), ComposeWidgets.spacingS);
                    F0.m_2 fontWeight = F0.q_2.c;
                    D.D0_2.b(this.text, modifier, 0L, RiderSupport.toPackedInt(13), null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130996);
                } else {
                    composer.Q();
                }
                break;
            default:
                G.p_2 composer2 = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.C()) {
                    // Any other $arity draws the text with no modifier and every default value.
                    D.D0_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.Q();
                }
                break;
        }
        return V2.A_2.a;
    }

    public PaymentTextLambda(String str, int i) {
        this.$arity = i;
        this.text = str;
    }
}
