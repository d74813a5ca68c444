/*
 * Draws one of two screen bodies from one callable object: the constructor used fixes mode, and g
 * sends each call to flowContent for mode 0 or to walletContent otherwise. Both modes share the
 * eight fields but store different things in them, so a field's name fits only one mode, and each
 * method casts the fields back to the types its constructor stored. flowContent chooses its view
 * from the ActionState stage: the finished message, the work progress, the current sign-up step,
 * or a closed notice. walletContent shows the wallet's load state and action buttons, then a list
 * of ledger moves taken from a second load result.
 */
package app.screens;

import androidx.compose.ui.Modifier;

import i18n.FormatUtils;
import app.support.RiderSupport;
import app.json.ApiResponses;
import app.session.AppSession;
import app.helpers.AppHelpers;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.map.ButtonStyleType;

import java.util.Iterator;
import java.util.List;

/* Mode 0 draws the sign-up flow screen, mode 1 the wallet screen. */
public final class FlowScreenLambda implements i3.f_2 {
    /**
     * 0 for the sign-up flow and 1 for the wallet; only the constructors set it, and g reads it to
     * choose the method.
     */
    public final int mode;
    /**
     * Holds an ActionState in mode 0 and the wallet's LoadResult in mode 1.
     */
    public final Object state;
    /**
     * True for driver accounts; mode 0 uses it to pick the done and closed texts, and mode 1 uses
     * it to show the charge button.
     */
    public final boolean driver;
    /**
     * Filled in as the brand or name argument of localized strings; mode 0 also hands it to
     * YouStep, and mode 1 hands it to formatAmount.
     */
    public final String brand;
    /**
     * Holds an i3.c_2 callback in mode 0, captured by the login action, and the loaded wallet
     * JsonObject in mode 1, which is null until it loads.
     */
    public final Object onNext;
    /**
     * Holds the AppSession given to the step helpers in mode 0 and the ledger moves LoadResult in
     * mode 1.
     */
    public final Object history;
    /**
     * In mode 0, the back action for the closed notice and YouStep; in mode 1, the action behind
     * the retry button.
     */
    public final i3.a_2 onBack;
    /**
     * In mode 0, the list of step keys indexed by getStep(); in mode 1, the G.d0_2 value shared by
     * every wallet action.
     */
    public final Object items;

    /**
     * steps must hold a key at every index getStep() can return, because flowContent reads
     * steps.get(getStep()) whenever the form is open.
     */
    public FlowScreenLambda(ActionState actionState, boolean isDriver, String brand, i3.c_2 onNext, AppSession session, i3.a_2 onBack, List steps) {
        this.mode = 0;
        this.state = actionState;
        this.driver = isDriver;
        this.brand = brand;
        this.onNext = onNext;
        this.history = session;
        this.onBack = onBack;
        this.items = steps;
    }

    /**
     * The parameter order differs from the mode 0 constructor: wallet is stored in onNext,
     * movesResult in history, and dialogState in items.
     */
    public FlowScreenLambda(LoadResult loadResult, kotlinx.serialization.json.JsonObject wallet, i3.a_2 onRetry, boolean isDriver, String brand, LoadResult movesResult, G.d0_2 dialogState) {
        this.mode = 1;
        this.state = loadResult;
        this.onNext = wallet;
        this.onBack = onRetry;
        this.driver = isDriver;
        this.brand = brand;
        this.history = movesResult;
        this.items = dialogState;
    }

    /**
     * p0 and p1 are cast to the scope and composer types, and p2 goes through Number to give the
     * change bits; any mode other than 0 goes to walletContent.
     */
    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                return flowContent((r.t_2) p0, (G.p_2) p1, ((Number) p2).intValue());
            default:
                return walletContent((r.t_2) p0, (G.p_2) p1, ((Number) p2).intValue());
        }
    }

    /**
     * Checks the stage "done" first, then "work", and only for any other stage applies the config
     * gate and then the step form; it always returns V2.A_2.a.
     */
    public final kotlin.Unit flowContent(r.t_2 Screen, G.p_2 $composer, int $changed) {
        j3.j_2.e(Screen, "$this$Screen");
        // 17 is 16 + 1, so the skip path needs bit 16 set, bit 1 clear, and C() true. For $changed
        // 16 it asks C(); for 17 or 0 it draws the body.
        if (($changed & 17) == 16 && $composer.C()) {
            $composer.Q();
        } else {
            ActionState actionState = (ActionState) this.state;
            boolean isDriver = this.driver;
            S.o_2 columnModifier = S.a_2.a(S.l_2.a, new r.H_2(3, 3));
            r.J_2 arrangement = r.i_2.a;
            r.s_2 columnMeasurePolicy = r.q_2.a(r.i_2.g(ComposeWidgets.sectionSpacing), S.b_2.p, $composer, 6);
            // localMap keeps the composer's P value so the key-hash step below can compare it with
            // L() and pass it to B.m_2.o.
            int localMap = $composer.P;
            G.p0_2 localsMap = $composer.n();
            S.o_2 modifier = S.a_2.c($composer, columnModifier);
            r0.k_2.b.getClass();
            r0.i_2 factory = r0.j_2.b;
            // This Z() is matched by the q(true) at the end of the method, after every branch; new
            // children must go between them. O_3 decides whether m(factory) or i0() runs.
            $composer.Z();
            if ($composer.O_3) {
                $composer.m(factory);
            } else {
                $composer.i0();
            }
            G.d_2.V($composer, r0.j_2.f, columnMeasurePolicy);
            G.d_2.V($composer, r0.j_2.e, localsMap);
            r0.h_2 setCompositeKeyHash = r0.j_2.g;
            // B.m_2.o runs when O_3 is set or when L() no longer equals localMap; when they match
            // it is skipped.
            if ($composer.O_3 || !j3.j_2.a($composer.L(), localMap)) {
                B.m_2.o(localMap, $composer, localMap, setCompositeKeyHash);
            }
            G.d_2.V($composer, r0.j_2.d, modifier);
            Object obj = G.l_2.a;
            if (j3.j_2.a(actionState.getStage(), "done")) {
                $composer.V(1154131261);
                String title = RiderSupport.getLocalizedString(isDriver ? "su.done.driver.title" : "su.done.rider.title");
                F0.k_2 textStyle = F0.k_2.i;
                long titleSize = RiderSupport.toPackedInt(20);
                $composer.V(452877519);
                // The semantics lambda is built only once: SemanticsLambda2(19) is created and
                // stored through f0 only when L() returns the same object as obj, and later passes
                // reuse the stored lambda.
                Object semantics = $composer.L();
                if (semantics == obj) {
                    semantics = new SemanticsLambda2(19);
                    $composer.f0(semantics);
                }
                $composer.q(false);
                D.D0_2.b(title, y0.l_2.a(S.l_2.a, false, (i3.c_2) semantics), 0L, titleSize, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 199680, 0, 131028);
                // Message key: a rider gets su.done.rider; a driver gets su.done.driver.waiting
                // while waitingApproval is true and su.done.driver.review otherwise, each with the
                // brand filled in.
                String localizedString = RiderSupport.getLocalizedString(!isDriver ? "su.done.rider" : ((Boolean) actionState.waitingApproval.getValue()).booleanValue() ? "su.done.driver.waiting" : "su.done.driver.review", new kotlin.Pair("brand", this.brand));
                ComposeWidgets.Banner(localizedString, ButtonStyleType.OK, null, null, $composer, 48, 12);
                String loginLabel = RiderSupport.getLocalizedString("su.go.login");
                $composer.V(452884439);
                // The non-short-circuit | calls both g and i on every pass; the login
                // DispatchLambda is rebuilt when either returns true or when nothing is stored
                // yet, and otherwise the stored one is reused.
                boolean changed = $composer.g((i3.c_2) this.onNext) | $composer.i(actionState);
                Object onLogin = $composer.L();
                if (changed || onLogin == obj) {
                    onLogin = new DispatchLambda((i3.c_2) this.onNext, 8, actionState);
                    $composer.f0(onLogin);
                }
                $composer.q(false);
                ComposeWidgets.Button(loginLabel, (i3.a_2) onLogin, null, ButtonStyle.PRIMARY, null, false, false, true, $composer, 12585984, 116);
                $composer.q(false);
            } else if (j3.j_2.a(actionState.getStage(), "work")) {
                $composer.V(452888239);
                // WorkProgress takes the AppSession held in the history field.
                AppHelpers.WorkProgress(actionState, (AppSession) this.history, $composer, 0);
                $composer.q(false);
            } else {
                kotlinx.serialization.json.JsonObject config = actionState.getConfig();
                // The open flag follows actionState.driverMode, while the closed and done texts
                // follow the driver field; the two are read separately.
                String openFlag = actionState.driverMode ? "drivers_open" : "riders_open";
                kotlin.jvm.functions.Function0 onBack = this.onBack;
                // A null config counts as open, so the form shows before any config arrives; once
                // a config exists, getFlag on the chosen flag must be true.
                if (config == null || ApiResponses.getFlag(actionState.getConfig(), openFlag)) {
                    $composer.V(1154895628);
                    $composer.V(452897029);
                    List steps = (List) this.items;
                    // The step header appears only with two or more steps. Example: with steps
                    // [you, docs, terms] at step 1, the args are n 2 and total 3, followed by " ·
                    // " and the text for su.step.docs.
                    if (steps.size() > 1) {
                        kotlin.Pair[] args = new kotlin.Pair[2];
                        Integer stepNumber = actionState.getStep() + 1;
                        args[0] = new kotlin.Pair("n", stepNumber);
                        Integer stepCount = steps.size();
                        args[1] = new kotlin.Pair("total", stepCount);
                        StringBuilder sb = new StringBuilder();
                        sb.append(RiderSupport.getLocalizedString("su.step.of", args));
                        sb.append(" · ");
                        sb.append(RiderSupport.getLocalizedString("su.step." + steps.get(actionState.getStep())));
                        D.D0_2.b(sb.toString(), null, AppTheme.currentColors($composer).textMuted, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 3072, 0, 131058);
                    }
                    $composer.q(false);
                    AppSession session = (AppSession) this.history;
                    String brand = this.brand;
                    // This read happens for every open form, even when the header is skipped;
                    // getStep() must be from 0 to size-1, or List.get throws
                    // IndexOutOfBoundsException, and an empty list always throws.
                    String experienceKey = (String) steps.get(actionState.getStep());
                    // Each of you, place, docs, vehicle and terms picks one helper; any other key
                    // draws nothing but still opens and closes its own V/q(false) pair. Only
                    // YouStep receives brand and onBack, and DocumentsStep and VehicleStep receive
                    // no session.
                    if (experienceKey.equals("you")) {
                        $composer.V(452908166);
                        AppHelpers.YouStep(actionState, session, brand, onBack, $composer, 0);
                        $composer.q(false);
                    } else {
                        if (experienceKey.equals("place")) {
                            $composer.V(452906608);
                            AppHelpers.PlaceStep(actionState, session, $composer, 0);
                            $composer.q(false);
                        } else if (experienceKey.equals("docs")) {
                            $composer.V(452910409);
                            AppHelpers.DocumentsStep(actionState, $composer, 0);
                            $composer.q(false);
                        } else if (experienceKey.equals("vehicle")) {
                            $composer.V(452911852);
                            AppHelpers.VehicleStep(actionState, $composer, 0);
                            $composer.q(false);
                        } else if (experienceKey.equals("terms")) {
                            $composer.V(452913332);
                            AppHelpers.TermsStep(actionState, session, $composer, 0);
                            $composer.q(false);
                        } else {
                            $composer.V(1155450528);
                            $composer.q(false);
                        }
                    }
                    $composer.q(false);
                } else {
                    // When registration is closed, this shows an INFO banner chosen by driver or
                    // rider and a back button that calls onBack directly.
                    $composer.V(1154682255);
                    String closedText = RiderSupport.getLocalizedString(isDriver ? "su.closed.driver" : "su.closed.rider");
                    ComposeWidgets.Banner(closedText, ButtonStyleType.INFO, null, null, $composer, 48, 12);
                    ComposeWidgets.Button(RiderSupport.getLocalizedString("common.back"), onBack, null, null, null, false, false, true, $composer, 12582912, 124);
                    $composer.q(false);
                }
            }
            // Closes the node opened by Z() above; by this point every branch has matched each of
            // its V calls with q(false).
            $composer.q(true);
        }
        return V2.A_2.a;
    }

    /**
     * The load state and retry button come first; the buttons, hint and moves list appear only
     * once a wallet object is present. It always returns V2.A_2.a.
     */
    public final kotlin.Unit walletContent(r.t_2 Screen, G.p_2 $composer, int $changed) {
        j3.j_2.e(Screen, "$this$Screen");
        // Same skip test as flowContent: bit 16 set, bit 1 clear, and C() true.
        if (($changed & 17) == 16 && $composer.C()) {
            $composer.Q();
        } else {
            String brand = this.brand;
            $composer.V(346901035);
            LoadResult loadResult = (LoadResult) this.state;
            kotlinx.serialization.json.JsonObject value = (kotlinx.serialization.json.JsonObject) this.onNext;
            // The spinner shows only while loading with no wallet yet; a reload that still holds a
            // wallet keeps its content and shows no spinner.
            if (loadResult.loading && value == null) {
                ComposeWidgets.Spinner(null, $composer, 0, 1);
            }
            $composer.q(false);
            Exception error = loadResult.error;
            // ErrorText is called even when error is null; the retry button appears only for a
            // non-null error and runs the action stored in onBack.
            ComposeWidgets.ErrorText(error, null, $composer, 0);
            $composer.V(346903516);
            if (error != null) {
                ComposeWidgets.Button(RiderSupport.getLocalizedString("common.retry"), this.onBack, null, null, null, false, false, false, $composer, 0, 252);
            }
            $composer.q(false);
            if (value != null) {
                boolean isDriver = this.driver;
                ComposeWidgets.Card(null, null, null, O.f_2.b(1733220721, new CardContentRenderer(value, 3), $composer), $composer, 3072, 7);
                Modifier columnModifier = androidx.compose.foundation.layout.c_2.a;
                r.J_2 arrangement = r.i_2.a;
                r.Y_2 columnMeasurePolicy = r.X_2.b(r.i_2.g(ComposeWidgets.itemSpacing), S.b_2.m, $composer, 6);
                int localMap = $composer.P;
                G.p0_2 localsMap = $composer.n();
                S.o_2 modifier2 = S.a_2.c($composer, columnModifier);
                r0.k_2.b.getClass();
                r0.i_2 factory = r0.j_2.b;
                // Opens the node for the receive and send buttons; the q(true) after the send
                // button closes it, so the charge button and everything after sit outside it.
                $composer.Z();
                if ($composer.O_3) {
                    $composer.m(factory);
                } else {
                    $composer.i0();
                }
                G.d_2.V($composer, r0.j_2.f, columnMeasurePolicy);
                G.d_2.V($composer, r0.j_2.e, localsMap);
                r0.h_2 setCompositeKeyHash = r0.j_2.g;
                if ($composer.O_3 || !j3.j_2.a($composer.L(), localMap)) {
                    B.m_2.o(localMap, $composer, localMap, setCompositeKeyHash);
                }
                G.d_2.V($composer, r0.j_2.d, modifier2);
                String receiveLabel = RiderSupport.getLocalizedString("wallet.receive", new kotlin.Pair("name", brand));
                $composer.V(493750810);
                Object onReceive = $composer.L();
                G.d0_2 mutableState = (G.d0_2) this.items;
                Object obj = G.l_2.a;
                // Each wallet action is created once, when L() returns obj, and then reused. All
                // three hold the same dialogState and differ only by the code given to
                // ResetStateAction: 24 for receive, 25 for send, 26 for charge.
                if (onReceive == obj) {
                    onReceive = new ResetStateAction(mutableState, 24);
                    $composer.f0(onReceive);
                }
                $composer.q(false);
                ComposeWidgets.Button(receiveLabel, (i3.a_2) onReceive, r.Z_2.a(), null, "qr", false, false, false, $composer, 24624, 232);
                String sendLabel = RiderSupport.getLocalizedString("wallet.send", new kotlin.Pair("name", brand));
                $composer.V(493754301);
                Object onSend = $composer.L();
                if (onSend == obj) {
                    onSend = new ResetStateAction(mutableState, 25);
                    $composer.f0(onSend);
                }
                $composer.q(false);
                ComposeWidgets.Button(sendLabel, (i3.a_2) onSend, r.Z_2.a(), ButtonStyle.PRIMARY, "arrow-right", false, false, false, $composer, 27696, 224);
                $composer.q(true);
                $composer.V(346942106);
                // Only drivers see the charge button, but its V/q(false) pair is opened for riders
                // as well.
                if (isDriver) {
                    String chargeLabel = RiderSupport.getLocalizedString("wallet.charge", new kotlin.Pair("name", brand));
                    $composer.V(346943686);
                    Object onCharge = $composer.L();
                    if (onCharge == obj) {
                        onCharge = new ResetStateAction(mutableState, 26);
                        $composer.f0(onCharge);
                    }
                    $composer.q(false);
                    ComposeWidgets.Button(chargeLabel, (i3.a_2) onCharge, null, null, "wallet", false, false, true, $composer, 12607536, 108);
                }
                $composer.q(false);
                ComposeWidgets.Hint(RiderSupport.getLocalizedString("wallet.howto", new kotlin.Pair("name", brand)), null, $composer, 0);
                D.D0_2.b(RiderSupport.getLocalizedString("wallet.moves"), null, 0L, RiderSupport.toPackedInt(16), F0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 199680, 0, 131030);
                $composer.V(346950678);
                // The moves section reads the second load result and has its own spinner and error
                // text, separate from the wallet's.
                LoadResult loadResult2 = (LoadResult) this.history;
                if (loadResult2.loading && loadResult2.value == null) {
                    ComposeWidgets.Spinner(null, $composer, 0, 1);
                }
                $composer.q(false);
                ComposeWidgets.ErrorText(loadResult2.error, null, $composer, 0);
                List list = (List) loadResult2.value;
                $composer.V(346954533);
                // The no-moves hint needs a loaded empty list; while the list is still null,
                // because it is loading or failed, no hint shows.
                if (list != null && list.isEmpty()) {
                    ComposeWidgets.Hint(RiderSupport.getLocalizedString("wallet.moves.none"), null, $composer, 0);
                }
                $composer.q(false);
                Long unitValue = ApiResponses.getLong(value, "unit_value");
                // unit_value is the scale passed to formatAmount; when the wallet lacks it, 100 is
                // used.
                long unitScale = unitValue != null ? unitValue.longValue() : 100L;
                // A null list is swapped for W2.u_2.d, so the loop never iterates over null.
                Iterable entries = list == null ? W2.u_2.d : list;
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    // Each entry opens three nodes: an outer one built with measurePolicy, an
                    // inner one for the label and time, and another for the amount and units.
                    // Three q(true) calls below close them, so the Z() and q(true) counts must
                    // stay equal.
                    kotlinx.serialization.json.JsonObject entry = (kotlinx.serialization.json.JsonObject) it.next();
                    Modifier rowModifier = androidx.compose.foundation.layout.c_2.a;
                    S.f_2 verticalAlignment = S.b_2.n;
                    r.Y_2 measurePolicy = r.X_2.b(r.i_2.a, verticalAlignment, $composer, 48);
                    int localMap2 = $composer.P;
                    G.p0_2 localsMap2 = $composer.n();
                    S.o_2 modifier3 = S.a_2.c($composer, rowModifier);
                    r0.k_2.b.getClass();
                    r0.i_2 factory2 = r0.j_2.b;
                    $composer.Z();
                    if ($composer.O_3) {
                        $composer.m(factory2);
                    } else {
                        $composer.i0();
                    }
                    r0.h_2 setMeasurePolicy = r0.j_2.f;
                    G.d_2.V($composer, setMeasurePolicy, measurePolicy);
                    r0.h_2 setLocals = r0.j_2.e;
                    G.d_2.V($composer, setLocals, localsMap2);
                    r0.h_2 setCompositeKeyHash2 = r0.j_2.g;
                    if ($composer.O_3 || !j3.j_2.a($composer.L(), localMap2)) {
                        B.m_2.o(localMap2, $composer, localMap2, setCompositeKeyHash2);
                    }
                    r0.h_2 setModifier = r0.j_2.d;
                    G.d_2.V($composer, setModifier, modifier3);
                    S.o_2 columnModifier3 = r.Z_2.a();
                    r.c_2 columnArrangement = r.i_2.b;
                    r.s_2 columnMeasurePolicy2 = r.q_2.a(columnArrangement, S.b_2.p, $composer, 0);
                    int localMap3 = $composer.P;
                    G.p0_2 localsMap3 = $composer.n();
                    S.o_2 modifier4 = S.a_2.c($composer, columnModifier3);
                    $composer.Z();
                    if ($composer.O_3) {
                        $composer.m(factory2);
                    } else {
                        $composer.i0();
                    }
                    G.d_2.V($composer, setMeasurePolicy, columnMeasurePolicy2);
                    G.d_2.V($composer, setLocals, localsMap3);
                    if ($composer.O_3 || !j3.j_2.a($composer.L(), localMap3)) {
                        B.m_2.o(localMap3, $composer, localMap3, setCompositeKeyHash2);
                    }
                    G.d_2.V($composer, setModifier, modifier4);
                    String counterparty = ApiResponses.getString(entry, "counterparty");
                    // The label is the ledger.kind text for the entry's kind; when counterparty is
                    // present, the label, " · " and the counterparty are passed to B.m_2.e, and
                    // otherwise the label stands alone.
                    D.D0_2.b(counterparty != null ? B.m_2.e(FormatUtils.enumLabel("ledger.kind", ApiResponses.getString(entry, "kind")), " · ", counterparty) : FormatUtils.enumLabel("ledger.kind", ApiResponses.getString(entry, "kind")), null, 0L, 0L, F0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 196608, 0, 131038);
                    FormatUtils formatUtils = FormatUtils.INSTANCE;
                    D.D0_2.b(FormatUtils.formatTime(ApiResponses.getString(entry, "occurred_at")), null, AppTheme.currentColors($composer).textMuted, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 3072, 0, 131058);
                    $composer.q(true);
                    r.s_2 rowMeasurePolicy = r.q_2.a(columnArrangement, S.b_2.r, $composer, 48);
                    int localMap4 = $composer.P;
                    G.p0_2 localsMap4 = $composer.n();
                    S.o_2 modifier5 = S.a_2.c($composer, S.l_2.a);
                    $composer.Z();
                    if ($composer.O_3) {
                        $composer.m(factory2);
                    } else {
                        $composer.i0();
                    }
                    G.d_2.V($composer, setMeasurePolicy, rowMeasurePolicy);
                    G.d_2.V($composer, setLocals, localsMap4);
                    if ($composer.O_3 || !j3.j_2.a($composer.L(), localMap4)) {
                        B.m_2.o(localMap4, $composer, localMap4, setCompositeKeyHash2);
                    }
                    G.d_2.V($composer, setModifier, modifier5);
                    Long amountValue = ApiResponses.getLong(entry, "amount");
                    // A missing amount counts as 0.
                    long amount = amountValue != null ? amountValue.longValue() : 0L;
                    // Only a positive amount gets the "+" prefix; zero and negatives add nothing.
                    // Example: amount 250 with unitScale 100 gives "+" joined to formatAmount(250,
                    // brand, 100).
                    String amountText = B.m_2.d(amount > 0L ? "+" : "", FormatUtils.formatAmount(amount, brand, unitScale));
                    F0.k_2 textStyle = F0.k_2.i;
                    long amountColor;
                    // Amounts below zero use the error colour, and zero and above use success;
                    // both branches open a group under a different key and share the single
                    // q(false) below.
                    if (amount < 0L) {
                        $composer.V(-852362264);
                        amountColor = AppTheme.currentColors($composer).error;
                    } else {
                        $composer.V(-852361658);
                        amountColor = AppTheme.currentColors($composer).success;
                    }
                    $composer.q(false);
                    D.D0_2.b(amountText, null, amountColor, 0L, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 196608, 0, 131034);
                    // A muted second line shows formatUnits of the raw amount with the entry's
                    // currency.
                    D.D0_2.b(formatUtils.formatUnits(amount, ApiResponses.getString(entry, "currency")), null, AppTheme.currentColors($composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 3072, 0, 131058);
                    $composer.q(true);
                    // Closes this entry's outer node, after the previous q(true) closed the second
                    // inner one.
                    $composer.q(true);
                }
            }
        }
        return V2.A_2.a;
    }
}
