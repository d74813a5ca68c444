/*
 * Four shared bodies, each taking a receiver or argument in p1, the composer in p2 and a changed
 * mask in p3. cardBox lays out a cash icon beside two localized texts, ready passes a SessionReady
 * to AppHelpers.mainContent, modal shows the notification permission text, and back hands a
 * callback to SharedHelpers.PromoSection. Holder classes in this package wrap these instances in
 * O.a_2 values. Each body calls composer.Q() instead of drawing when its mask test and
 * composer.C() allow.
 */
package app.payment;

import app.ui.SharedHelpers;
import app.helpers.AppHelpers;
import app.support.RiderSupport;
import app.session.SessionReady;
import app.map.AppTheme;
import app.map.ComposeWidgets;

// Composable lambda bodies; $arity selects which body runs.
public final class RiderLambdas implements i3.f_2 {
    public final int $arity;
    public static final RiderLambdas cardBox = new RiderLambdas(0);
    public static final RiderLambdas ready = new RiderLambdas(1);
    public static final RiderLambdas modal = new RiderLambdas(2);
    public static final RiderLambdas back = new RiderLambdas(3);

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        Object composable;
        switch (this.$arity) {
            case 0:
                r.t_2 CardBox = (r.t_2) p1;
                G.p_2 composer = (G.p_2) p2;
                int changed = ((Number) p3).intValue();
                j3.j_2.e(CardBox, "$this$CardBox");
                // For changed = 16, 16 & 17 = 16, so drawing is skipped only if composer.C() is
                // true. changed = 0 always draws.
                if ((changed & 17) != 16 || !composer.C()) {
                    S.f_2 alignment = S.b_2.n;
                    r.J_2 arrangement = r.i_2.a;
                    r.f_2 spacedBy = r.i_2.g(ComposeWidgets.spacingS);
                    S.l_2 modifierCompanion = S.l_2.a;
                    // The outer measure policy comes from spacedBy(spacingS) and alignment
                    // S.b_2.n. The node is then set up through composer.Z(), followed by
                    // m(factory) when O_3 is true or i0() otherwise.
                    r.Y_2 measurePolicy = r.X_2.b(spacedBy, alignment, composer, 48);
                    int compositeKey = composer.P;
                    G.p0_2 localMap = composer.n();
                    S.o_2 modifier = S.a_2.c(composer, modifierCompanion);
                    r0.k_2.b.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    r0.h_2 setMeasurePolicy = r0.j_2.f;
                    G.d_2.V(composer, setMeasurePolicy, measurePolicy);
                    r0.h_2 setLocalMap = r0.j_2.e;
                    G.d_2.V(composer, setLocalMap, localMap);
                    r0.h_2 setCompositeKey = r0.j_2.g;
                    // The composite key is written only when O_3 is true or composer.L() differs
                    // from compositeKey.
                    if (composer.O_3 || !j3.j_2.a(composer.L(), compositeKey)) {
                        B.m_2.o(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    r0.h_2 setModifier = r0.j_2.d;
                    G.d_2.V(composer, setModifier, modifier);
                    // The cash icon comes first, then a nested column built with the same setters
                    // in the same order.
                    ComposeWidgets.Icon("cash", null, 24, 0L, null, composer, 438, 24);
                    S.o_2 columnModifier = r.Z_2.a();
                    r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
                    int columnKey = composer.P;
                    G.p0_2 columnLocalMap = composer.n();
                    S.o_2 columnMaterialized = S.a_2.c(composer, columnModifier);
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, setMeasurePolicy, columnPolicy);
                    G.d_2.V(composer, setLocalMap, columnLocalMap);
                    if (composer.O_3 || !j3.j_2.a(composer.L(), columnKey)) {
                        B.m_2.o(columnKey, composer, columnKey, setCompositeKey);
                    }
                    G.d_2.V(composer, setModifier, columnMaterialized);
                    String localizedString = RiderSupport.getLocalizedString("pay.CASH");
                    // The first text is the "pay.CASH" string with F0.k_2.h. The second,
                    // "paym.cash", uses the theme's textSecondary color and toPackedInt(13).
                    D.D0_2.b(localizedString, null, 0L, 0L, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    D.D0_2.b(RiderSupport.getLocalizedString("paym.cash"), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // There is one q(true) for each composer.Z() above, closing the inner column
                    // before the outer layout.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.Q();
                }
                composable = V2.A_2.a;
                break;
            case 1:
                SessionReady ready = (SessionReady) p1;
                G.p_2 composer2 = (G.p_2) p2;
                int changed2 = ((Number) p3).intValue();
                j3.j_2.e(ready, "ready");
                // When neither bit of 6 is set, 4 or 2 is added from composer2.g(ready), or from
                // composer2.i(ready) if bit 8 is set. For example, 0 with g true becomes 4.
                if ((changed2 & 6) == 0) {
                    changed2 |= ((changed2 & 8) == 0 ? composer2.g(ready) : composer2.i(ready)) ? 4 : 2;
                }
                // 19 keeps bits 1, 2 and 16, and only a masked value of 18 lets composer2.C() skip
                // the draw. A mask of 4 always draws.
                if ((changed2 & 19) != 18 || !composer2.C()) {
                    // mainContent receives the 14 bits of the mask plus 8, so 4 becomes (4 & 14) |
                    // 8 = 12.
                    AppHelpers.mainContent(ready, composer2, (changed2 & 14) | 8);
                } else {
                    composer2.Q();
                }
                composable = V2.A_2.a;
                break;
            case 2:
                r.t_2 Modal = (r.t_2) p1;
                G.p_2 composer3 = (G.p_2) p2;
                int changed3 = ((Number) p3).intValue();
                j3.j_2.e(Modal, "$this$Modal");
                if ((changed3 & 17) != 16 || !composer3.C()) {
                    D.D0_2.b(RiderSupport.getLocalizedString("native.notifications.permission.body"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.Q();
                }
                composable = V2.A_2.a;
                break;
            default:
                i3.a_2 onBack = (i3.a_2) p1;
                G.p_2 composer4 = (G.p_2) p2;
                int changed4 = ((Number) p3).intValue();
                j3.j_2.e(onBack, "back");
                // Same check for onBack, always through composer4.i. For example, 16 with i true
                // becomes 20, and 20 & 19 = 16, so PromoSection is drawn with 20 & 14 = 4.
                if ((changed4 & 6) == 0) {
                    changed4 |= composer4.i(onBack) ? 4 : 2;
                }
                if ((changed4 & 19) != 18 || !composer4.C()) {
                    SharedHelpers.PromoSection(onBack, composer4, changed4 & 14);
                } else {
                    composer4.Q();
                }
                composable = V2.A_2.a;
                break;
        }
        return composable;
    }

    public RiderLambdas(int i) {
        this.$arity = i;
    }
}
