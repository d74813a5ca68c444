/*
 * Preview bodies for the payment screens. cashPreview ($arity 0) draws AppUiKt.CashPreview, and
 * paymentPreview (any other $arity) draws AppTheme.PaymentPreview, both with the composer from p1.
 * When the low two bits of p2 equal 2 and composer.C() is true, composer.Q() runs instead of the
 * preview.
 */
package app.payment;

import app.ui.AppUiKt;
import app.map.AppTheme;

public final class PreviewLambdas implements i3.e_2 {
    public final int $arity;
    /**
     * PaymentLambdaHolder wraps these two shared instances as second and third.
     */
    public static final PreviewLambdas cashPreview = new PreviewLambdas(0);
    public static final PreviewLambdas paymentPreview = new PreviewLambdas(1);

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.$arity) {
            case 0:
                G.p_2 composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer.C()) {
                    // reads the holder, which initializes its lambdas
                    O.a_2 slot = PaymentLambdaHolder.first;
                    AppUiKt.CashPreview(6, composer);
                } else {
                    composer.Q();
                }
                break;
            default:
                G.p_2 composer2 = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.C()) {
                    O.a_2 slot = PaymentLambdaHolder.first;
                    AppTheme.PaymentPreview(48, composer2);
                } else {
                    composer2.Q();
                }
                break;
        }
        return V2.A_2.a;
    }

    public PreviewLambdas(int i) {
        this.$arity = i;
    }
}
