/*
 * Draws one of two buttons inside a composable call: h takes the composer from p1, passes on the
 * stored text, label and onClick, and returns V2.A_2.a.
 */
package app.payment;

import app.ui.AppUiKt;
import app.map.MapOverlays;

/**
 * $arity 0 draws AppUiKt.RoundIconButton; any other value draws MapOverlays.ActionButton. Both get
 * text, label and onClick.
 */
public final class ActionButtonLambda implements i3.e_2 {
    public final int $arity;
    public final int $$changed;
    public final String label;
    public final i3.a_2 onClick;
    public final String text;

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.$arity) {
            case 0:
                G.p_2 composer = (G.p_2) p1;
                ((Number) p2).intValue();
                // The stored $$changed is OR-ed with 1 before G.d_2.Y. A stored 4 therefore
                // reaches the button as G.d_2.Y(5).
                AppUiKt.RoundIconButton(this.text, this.label, this.onClick, composer, G.d_2.Y(this.$$changed | 1));
                break;
            default:
                G.p_2 composer2 = (G.p_2) p1;
                ((Number) p2).intValue();
                MapOverlays.ActionButton(this.text, this.label, this.onClick, composer2, G.d_2.Y(this.$$changed | 1));
                break;
        }
        return V2.A_2.a;
    }

    /**
     * The argument order differs from the field order: str becomes text, str2 becomes label, i
     * becomes $$changed and i2 becomes $arity.
     */
    public ActionButtonLambda(String str, String str2, i3.a_2 callback, int i, int i2) {
        this.$arity = i2;
        this.text = str;
        this.label = str2;
        this.onClick = callback;
        this.$$changed = i;
    }
}
