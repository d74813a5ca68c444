/*
 * Renders one of two composable bodies, chosen by the constructor used. Mode 0 fills a cancel
 * modal with an optional fee banner, a localized "why" heading, and one selectable item per reason
 * string. Each item's click handler is remembered per reason. The modal ends with the load error
 * of a LoadStatus. Mode 1 fills a screen from a UiState: a spinner while the first load runs, the
 * error with a retry button, an empty-list text, and one card per JSON row. The fields wallet and
 * reasons are typed Object because each mode stores different values in them, and g casts them
 * back.
 */
package app.screens;

import app.json.ApiResponses;
import java.util.List;

public final class CancelDialogContent implements i3.f_2 {
    /**
     * The LoadStatus constructor sets 0 and the UiState constructor sets 1; g treats any value
     * other than 0 as mode 1.
     */
    public final int mode;
    /**
     * Holds the LoadStatus in mode 0 and the UiState in mode 1, so each branch of g casts it to
     * its own type.
     */
    public final Object wallet;
    /**
     * Holds the reason strings in mode 0 and the retry callback in mode 1.
     */
    public final Object reasons;
    /**
     * In mode 0 it shows the fee banner; in mode 1 it decides which rows get a click handler and
     * is passed into each card's content.
     */
    public final boolean allowFee;
    /**
     * Each reason item in mode 0 compares against this value, and each clickable row's
     * ItemSelectAction in mode 1 receives it.
     */
    public final G.d0_2 selected;

    public CancelDialogContent(boolean allowFee, app.map.LoadStatus wallet, List reasons, G.d0_2 selected) {
        this.mode = 0;
        this.allowFee = allowFee;
        this.wallet = wallet;
        this.reasons = reasons;
        this.selected = selected;
    }

    public CancelDialogContent(UiState uiState, i3.a_2 callback, boolean allowFee, G.d0_2 selected) {
        this.mode = 1;
        this.wallet = uiState;
        this.reasons = callback;
        this.allowFee = allowFee;
        this.selected = selected;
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
                // Drawing is skipped only when changed masked with 17 equals 16 and composer.C()
                // returns true; composer.Q() then runs instead. For example, changed = 17 gives 17
                // & 17 = 17 and always draws, while changed = 16 gives 16 and leaves the choice to
                // C().
                if ((changed & 17) != 16 || !composer.C()) {
                    composer.V(-1131650934);
                    if (this.allowFee) {
                        app.map.ComposeWidgets.Banner(app.support.RiderSupport.getLocalizedString("trip.cancel.fee"), app.map.ButtonStyleType.WARN, null, null, composer, 48, 12);
                    }
                    composer.q(false);
                    D.D0_2.b(app.support.RiderSupport.getLocalizedString("trip.cancel.why"), null, 0L, 0L, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    S.o_2 groupModifier = y0.l_2.a(S.l_2.a, false, v.a_2.e);
                    r.J_2 arrangement = r.i_2.a;
                    r.s_2 measurePolicy = r.q_2.a(r.i_2.g(app.map.ComposeWidgets.spacingXs), S.b_2.p, composer, 6);
                    int compositeKey = composer.P;
                    G.p0_2 locals = composer.n();
                    S.o_2 materialized = S.a_2.c(composer, groupModifier);
                    r0.k_2.b.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, r0.j_2.f, measurePolicy);
                    G.d_2.V(composer, r0.j_2.e, locals);
                    r0.h_2 block = r0.j_2.g;
                    if (composer.O_3 || !j3.j_2.a(composer.L(), compositeKey)) {
                        B.m_2.o(compositeKey, composer, compositeKey, block);
                    }
                    G.d_2.V(composer, r0.j_2.d, materialized);
                    composer.V(-517241578);
                    // The cast expects the mode 0 constructor to have received a list of strings.
                    // An empty list draws no items but still draws the heading and error text.
                    for (String reason : (List<String>) this.reasons) {
                        String label = i18n.FormatUtils.enumLabel("cancel", reason);
                        boolean isSelected = j3.j_2.a((String) this.selected.getValue(), reason);
                        composer.V(-517239750);
                        boolean reasonChanged = composer.g(reason);
                        Object remembered = composer.L();
                        // DispatchLambda is rebuilt only when the reason key changes or the
                        // stored value is G.l_2.a. It captures the selected state object itself.
                        if (reasonChanged || remembered == G.l_2.a) {
                            remembered = new DispatchLambda(reason, 0, this.selected);
                            composer.f0(remembered);
                        }
                        i3.a_2 event = (i3.a_2) remembered;
                        composer.q(false);
                        app.map.ComposeWidgets.SelectableItem(label, isSelected, event, null, composer, 0);
                    }
                    composer.q(false);
                    composer.q(true);
                    // The error comes from the LoadStatus kept in wallet, so this cast holds only
                    // for objects built by the mode 0 constructor.
                    app.map.ComposeWidgets.ErrorText(((app.map.LoadStatus) this.wallet).getError(), null, composer, 0);
                } else {
                    composer.Q();
                }
                unit = V2.A_2.a;
                break;
            default:
                r.t_2 Screen = (r.t_2) obj;
                G.p_2 composer2 = (G.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                j3.j_2.e(Screen, "$this$Screen");
                if ((changed2 & 17) != 16 || !composer2.C()) {
                    composer2.V(-1310035407);
                    UiState uiState = (UiState) this.wallet;
                    boolean loading = uiState.loading;
                    Object value = uiState.data;
                    // The spinner needs both loading and no data yet. A reload over existing data
                    // keeps the rows on screen without a spinner.
                    if (loading && value == null) {
                        app.map.ComposeWidgets.Spinner(null, composer2, 0, 1);
                    }
                    composer2.q(false);
                    Exception exc = uiState.error;
                    app.map.ComposeWidgets.ErrorText(exc, null, composer2, 0);
                    composer2.V(-1310032617);
                    // The retry button appears only when an error is present, and it runs the
                    // callback stored in reasons.
                    if (exc != null) {
                        app.map.ComposeWidgets.Button(app.support.RiderSupport.getLocalizedString("common.retry"), (i3.a_2) this.reasons, null, null, null, false, false, false, composer2, 0, 252);
                    }
                    composer2.q(false);
                    composer2.V(-1310030575);
                    List list = (List) value;
                    // The empty text needs a non-null, empty list. When data is null, no empty
                    // text is drawn and the loop below runs over W2.u_2.d instead of the list.
                    if (list != null && list.isEmpty()) {
                        D.D0_2.b(app.support.RiderSupport.getLocalizedString("history.empty"), null, app.map.AppTheme.currentColors(composer2).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    }
                    composer2.q(false);
                    for (kotlinx.serialization.json.JsonObject row : (List<kotlinx.serialization.json.JsonObject>) (list == null ? W2.u_2.d : list)) {
                        composer2.V(-1310025545);
                        i3.a_2 onClick = null;
                        // A row gets a handler only when allowFee is set and j3.j_2.a matches its
                        // "state" field against COMPLETED; every other row passes a null onClick
                        // to its card.
                        if (this.allowFee && j3.j_2.a(ApiResponses.getString(row, "state"), "COMPLETED")) {
                            composer2.V(-1310024161);
                            boolean rowChanged = composer2.i(row);
                            Object remembered2 = composer2.L();
                            // The ItemSelectAction is rebuilt when composer.i reports this row as
                            // changed or the stored value is G.l_2.a. Otherwise the handler stored
                            // for this row is reused.
                            if (rowChanged || remembered2 == G.l_2.a) {
                                remembered2 = new ItemSelectAction(row, this.selected, 1);
                                composer2.f0(remembered2);
                            }
                            onClick = (i3.a_2) remembered2;
                            composer2.q(false);
                        }
                        composer2.q(false);
                        // The card content is a RideCardContent built for this row with allowFee
                        // and wrapped through O.f_2.b.
                        app.map.ComposeWidgets.Card(null, null, onClick, O.f_2.b(-853616525, new RideCardContent(1, row, this.allowFee), composer2), composer2, 3072, 3);
                    }
                } else {
                    composer2.Q();
                }
                unit = V2.A_2.a;
                break;
        }
        return unit;
    }
}
