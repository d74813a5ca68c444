/*
 * Three-argument content lambda in which both kinds share one boolean state. Kind 0 shows
 * SharedHelpers.PaymentMethodSheet with the given back action and a MenuStateSetter over that
 * state. Any other kind serves as TextButton row content and draws a localized "common.hide" label
 * while the state is true, or "common.show" while it is false.
 */
package app.payment;

import app.support.RiderSupport;
import app.map.ComposeWidgets;
import app.ui.SharedHelpers;

public final class ToggleLabelLambda implements i3.f_2 {
    public final int kind;
    public final G.d0_2 expandedState;

    public ToggleLabelLambda(G.d0_2 mutableState, int i) {
        this.kind = i;
        this.expandedState = mutableState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = V2.A_2.a;
        G.d0_2 mutableState = this.expandedState;
        switch (this.kind) {
            case 0:
                i3.a_2 callback = (i3.a_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                j3.j_2.e(callback, "back");
                // If the caller left the bits under mask 6 clear, they are filled from
                // composer.i(callback): 4 when it returns true, else 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.i(callback) ? 4 : 2;
                }
                // With mask 19, the result equals 18 only when bit 4 is set and the low pair is 2.
                // Drawing is then skipped if composer.C() is true. For example, 18 may skip, while
                // 20 gives 20 & 19 = 16 and always draws.
                if ((intValue & 19) == 18 && composer.C()) {
                    composer.Q();
                } else {
                    composer.V(-2028347556);
                    Object rememberedValue = composer.L();
                    // There is no change check here. The setter is built only when the held value
                    // equals G.l_2.a and then keeps using the same mutableState.
                    if (rememberedValue == G.l_2.a) {
                        rememberedValue = new MenuStateSetter(mutableState, 8);
                        composer.f0(rememberedValue);
                    }
                    composer.q(false);
                    // Bits under mask 14 pass through and 48 is ORed in. For example, intValue 4
                    // becomes 4 | 48 = 52.
                    SharedHelpers.PaymentMethodSheet(callback, (i3.a_2) rememberedValue, composer, (intValue & 14) | 48);
                }
                return unit;
            default:
                r.Z_2 rowScope = (r.Z_2) obj;
                G.p_2 composer2 = (G.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                j3.j_2.e(rowScope, "$this$TextButton");
                // Mask 17 tests bits 0 and 4: only bit 4 set with bit 0 clear can skip. For
                // example, 16 or 18 may skip, and 17 always draws.
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    float f = ComposeWidgets.spacingXxs;
                    // The label is read from the state on every run, so toggling the state
                    // switches between the hide and show texts.
                    D.D0_2.b(RiderSupport.getLocalizedString(((Boolean) mutableState.getValue()).booleanValue() ? "common.hide" : "common.show"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return unit;
        }
    }
}
