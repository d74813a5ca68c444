/*
 * Keeps the arguments of one SupportScreens.FareLine call so the call can be made again with a new
 * composer.
 */
package app.screens;

/** Restart of SupportScreens.FareLine. */
public final class FareLineUpdate implements i3.e_2 {
    private final String code;
    private final Long amount;
    private final String currency;
    private final boolean included;
    private final int changed;

    public FareLineUpdate(String code, Long amount, String currency, boolean included, int changed) {
        this.code = code;
        this.amount = amount;
        this.currency = currency;
        this.included = included;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object changedArg) {
        // The caller's flags get bit 1 set before G.d_2.Y; the second argument of h is not read.
        SupportScreens.FareLine(code, amount, currency, included, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
