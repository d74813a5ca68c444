/*
 * Draws RiderSupport.showTipScreen with the stored host JSON, amount and currency, using the
 * composer from p1 and G.d_2.Y(1). Every $arity value leads to the same call, and the value from
 * p2 only goes through a Number cast.
 */
package app.payment;

import app.support.RiderSupport;

public final class AmountLambdas implements i3.e_2 {
    public final int $arity;
    public final long amount;
    public final String currency;
    public final kotlinx.serialization.json.JsonObject host;

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.$arity) {
            case 0:
                G.p_2 composer = (G.p_2) p1;
                ((Number) p2).intValue();
                RiderSupport.showTipScreen(this.host, this.amount, this.currency, composer, G.d_2.Y(1));
                break;
            case 1:
                G.p_2 composer2 = (G.p_2) p1;
                ((Number) p2).intValue();
                RiderSupport.showTipScreen(this.host, this.amount, this.currency, composer2, G.d_2.Y(1));
                break;
            default:
                G.p_2 composer3 = (G.p_2) p1;
                ((Number) p2).intValue();
                RiderSupport.showTipScreen(this.host, this.amount, this.currency, composer3, G.d_2.Y(1));
                break;
        }
        return V2.A_2.a;
    }

    /**
     * fieldMap becomes host, j becomes amount, str becomes currency, and i sets $arity.
     */
    public AmountLambdas(kotlinx.serialization.json.JsonObject fieldMap, long j, String str, int flags, int i) {
        this.$arity = i;
        this.host = fieldMap;
        this.amount = j;
        this.currency = str;
    }
}
