package app.screens;

import i18n.FormatUtils;
import app.payment.CityStore;
import app.payment.HomeStateSetter;
import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.map.ButtonStyleType;

import java.util.Iterator;
import java.util.List;

/**
 * One class serves five bodies, chosen by caseIndex, and state must match the case. Case 0 takes a
 * UiState whose value is a List of H3.v_2, case 1 a ChatMessage, case 2 a LoadStatus, case 3 a
 * CityStore, and any other index a List of String. A mismatched pair fails with ClassCastException
 * on the first call to g.
 */
public final class ScreenLambda3 implements i3.f_2 {

    public final int caseIndex;
    public final Object state;

    public ScreenLambda3(Object obj, int i) {
        this.caseIndex = i;
        this.state = obj;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = V2.A_2.a;
        switch (this.caseIndex) {
            case 0:
                r.t_2 CardBox = (r.t_2) obj;
                G.p_2 inboxComposer = (G.p_2) obj2;
                int inboxChanged = ((Number) obj3).intValue();
                j3.j_2.e(CardBox, "$this$Screen");
                // Mask 17 is binary 10001, so the else branch is reachable only when bit 4 is set
                // and bit 0 is clear. For example, 16 gives 16 and defers to C(), while 17 gives
                // 17 and always runs the body.
                if ((inboxChanged & 17) != 16 || !inboxComposer.C()) {
                    inboxComposer.V(1952697129);
                    UiState ui = (UiState) this.state;
                    // The indicator shows only while no value exists yet; a reload that already
                    // has a list keeps the old rows on screen instead.
                    if (ui.loading && ui.value == null) {
                        ComposeWidgets.Spinner(null, inboxComposer, 0, 1);
                    }
                    inboxComposer.q(false);
                    // ErrorText is called on every pass, so it receives null when there is no
                    // error.
                    ComposeWidgets.ErrorText(ui.error, null, inboxComposer, 0);
                    inboxComposer.V(1952699943);
                    List list = (List) ui.value;
                    // The empty message appears only for a loaded but empty list. A null value,
                    // meaning nothing loaded yet, shows no message.
                    if (list != null && list.isEmpty()) {
                        D.D0_2.b(RiderSupport.getLocalizedString("inbox.empty"), null, AppTheme.currentColors(inboxComposer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, inboxComposer, 0, 0, 131066);
                    }
                    inboxComposer.q(false);
                    Iterable iterable = list;
                    // A null value falls back to W2.u_2.d, so the iterator is never taken from
                    // null.
                    if (list == null) {
                        iterable = W2.u_2.d;
                    }
                    Iterator rows = iterable.iterator();
                    while (rows.hasNext()) {
                        kotlinx.serialization.json.JsonObject row = (kotlinx.serialization.json.JsonObject) rows.next();
                        ComposeWidgets.Card(null, null, null, O.f_2.b(961297419, new CardContentRenderer(row, 1), inboxComposer), inboxComposer, 3072, 7);
                    }
                } else {
                    inboxComposer.Q();
                }
                return unit;
            case 1:
                l.k_2 AnimatedVisibility = (l.k_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                ((Number) obj3).intValue();
                j3.j_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
                S.o_2 clipped = j0.c_2.E(androidx.compose.foundation.layout.c_2.a, w.e_2.a(10));
                composer.V(-1322815622);
                ChatMessage chatMessage = (ChatMessage) this.state;
                // The action is keyed on the message through g(). A different message builds a new
                // ActionWrapper; otherwise the object returned by L() is reused.
                boolean messageChanged = composer.g(chatMessage);
                Object remembered = composer.L();
                if (messageChanged || remembered == G.l_2.a) {
                    ActionWrapper actionWrapper = new ActionWrapper(chatMessage, 2);
                    composer.f0(actionWrapper);
                    remembered = actionWrapper;
                }
                i3.a_2 onClick = (i3.a_2) remembered;
                composer.q(false);
                S.o_2 clickable = androidx.compose.foundation.a_2.e(clipped, false, null, null, onClick, 7);
                p0.H_2 measurePolicy = r.n_2.e(S.b_2.d, false);
                int compoundKey = composer.P;
                G.p0_2 locals = composer.n();
                S.o_2 materialized = S.a_2.c(composer, clickable);
                r0.k_2.b.getClass();
                r0.i_2 nodeFactory = r0.j_2.b;
                composer.Z();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.i0();
                }
                G.d_2.V(composer, r0.j_2.f, measurePolicy);
                G.d_2.V(composer, r0.j_2.e, locals);
                r0.h_2 nodeBlock = r0.j_2.g;
                // B.m_2.o runs only when O_3 is set or the value from L() differs from
                // compoundKey.
                if (composer.O_3 || !j3.j_2.a(composer.L(), compoundKey)) {
                    B.m_2.o(compoundKey, composer, compoundKey, nodeBlock);
                }
                G.d_2.V(composer, r0.j_2.d, materialized);
                ButtonStyleType tone = chatMessage.sender;
                ComposeWidgets.Banner(chatMessage.text, tone, null, null, composer, 0, 12);
                composer.q(true);
                return unit;
            case 2:
                r.t_2 Modal = (r.t_2) obj;
                G.p_2 modalComposer = (G.p_2) obj2;
                int modalChanged = ((Number) obj3).intValue();
                j3.j_2.e(Modal, "$this$Modal");
                if ((modalChanged & 17) != 16 || !modalComposer.C()) {
                    D.D0_2.b(RiderSupport.getLocalizedString("safety.sos.body"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, modalComposer, 0, 0, 131070);
                    LoadStatus sosStatus = (LoadStatus) this.state;
                    ComposeWidgets.ErrorText(sosStatus.getError(), null, modalComposer, 0);
                } else {
                    modalComposer.Q();
                }
                return unit;
            case 3:
                r.Z_2 Note = (r.Z_2) obj;
                G.p_2 noteComposer = (G.p_2) obj2;
                int noteChanged = ((Number) obj3).intValue();
                j3.j_2.e(Note, "$this$Note");
                if ((noteChanged & 17) != 16 || !noteComposer.C()) {
                    String localizedString = RiderSupport.getLocalizedString("rider.dest.map");
                    noteComposer.V(2099279594);
                    CityStore cityStore = (CityStore) this.state;
                    // The action is keyed on cityStore through i(), so a replaced store rebuilds
                    // the HomeStateSetter.
                    boolean storeChanged = noteComposer.i(cityStore);
                    Object rememberedAction = noteComposer.L();
                    if (storeChanged || rememberedAction == G.l_2.a) {
                        HomeStateSetter homeStateSetter = new HomeStateSetter(cityStore, 11);
                        noteComposer.f0(homeStateSetter);
                        rememberedAction = homeStateSetter;
                    }
                    i3.a_2 callback = (i3.a_2) rememberedAction;
                    noteComposer.q(false);
                    ComposeWidgets.Button(localizedString, callback, null, null, null, false, false, false, noteComposer, 0, 252);
                } else {
                    noteComposer.Q();
                }
                return unit;
            default:
                r.K_2 FlowRow = (r.K_2) obj;
                G.p_2 rowComposer = (G.p_2) obj2;
                int rowChanged = ((Number) obj3).intValue();
                j3.j_2.e(FlowRow, "$this$FlowRow");
                if ((rowChanged & 17) != 16 || !rowComposer.C()) {
                    Iterator tags = ((List) this.state).iterator();
                    while (tags.hasNext()) {
                        // Every element is cast to String, so any other element type throws. All
                        // tags use ButtonStyleType.OK.
                        ComposeWidgets.Pill(FormatUtils.enumLabel("tag", (String) tags.next()), ButtonStyleType.OK, rowComposer, 48);
                    }
                } else {
                    rowComposer.Q();
                }
                return unit;
        }
    }
}
