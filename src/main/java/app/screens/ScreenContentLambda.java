/*
 * Renders one of eleven composable content blocks chosen by caseIndex: call controls, an
 * accepted-terms card, tag chips, safety check-in and recording modals, screen settings,
 * saved-place chips, a screen toolbar, a back bar and a finish-confirmation modal. The
 * constructors store payload and holder as plain Objects, and g casts them to whatever its case
 * expects, so a caller must pair each index with arguments of the matching types. Every case first
 * tests its change flags and may return early. Each case then builds its click actions lazily: the
 * object returned by L is reused unless it equals the shared empty marker or a checked input
 * changed, in which case a new action is made and passed to f0. All paths return the same Unit
 * value.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import app.json.ApiResponses;
import i18n.FormatUtils;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.payment.DismissAction;
import app.payment.QuoteRenderAction;
import app.payment.RiderScreens;
import app.payment.CityStore;
import app.payment.ValueSetter;
import app.session.AppSession;
import app.ride.quote.RideUiUtils;
import app.support.RiderSupport;
import notify.CallState;
import call.CallPhase;
import app.ui.MenuEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Composable content lambdas shared by several screens; {@code caseIndex} selects which one runs.
 */
public final class ScreenContentLambda implements i3.f_2 {
    /**
     * Selects the branch of g. Values 0 to 9 have their own cases, and any other value, negatives
     * included, falls to the finish-confirmation modal in the default branch.
     */
    public final int caseIndex;
    /**
     * First per-case input, cast in g. It is a callback for cases 0, 5 and 8, terms JSON for 1, a
     * tag list for 2, a LoadStatus for 3 and the default, a check-in request for 4, a Context for
     * 6, a list of place objects for 7 and an AppSession for 9.
     */
    public final Object payload;
    /**
     * Second per-case input. It is a state holder for cases 0, 2, 3, 6 and 9, a Context for 1, a
     * LoadStatus for 4, 5 and the default, a CityStore for 7, and the value given to ValueSetter
     * for 8.
     */
    public final Object holder;

    /**
     * Payload comes first and holder last here, unlike the two-argument constructor below. A wrong
     * argument type for the chosen index only shows up as a ClassCastException once g runs that
     * case.
     */
    public ScreenContentLambda(Object payload, int caseIndex, Object holder) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.holder = holder;
    }

    /**
     * Runs the block for caseIndex with scope, composer and changed; changed holds int flags whose
     * bits gate the early skip. The locals set before the switch are shared: ripple and
     * modifierLocal serve the chip rows of cases 2 and 7, empty is the marker cached objects are
     * compared with, intent is only filled by case 6, and z is only read by case 9.
     */
    @Override
    public final Object g(Object scope, Object composer, Object changed) {
        androidx.compose.ui.graphics.Shape ripple = Z.M_2.a;
        S.l_2 modifierLocal = S.l_2.a;
        Intent intent = null;
        G.X_2 empty = G.l_2.a;
        // Returned from every branch, including each early skip.
        kotlin.Unit unit = V2.A_2.a;
        Object holderValue = holder;
        Object payloadValue = payload;
        boolean z = true;
        switch (caseIndex) {
            // Call controls driven by the CallState in the holder state. INCOMING shows Answer,
            // which runs the payload callback, and Decline. ACTIVE shows a mute toggle and a
            // speaker toggle. CALLING, CONNECTING and ACTIVE show Hang up, so an active call ends
            // up with three buttons.
            case 0: {
                r.K_2 flowRowScope = (r.K_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(flowRowScope, "$this$FlowRow");
                // Nothing changed and the composer may skip this group.
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                composer1.V(-350249113);
                // The holder's value is read again before each test instead of once, so every
                // check uses what the holder returns at that moment.
                G.d0_2 state = (G.d0_2) holderValue;
                if (((CallState) state.getValue()).status == CallPhase.INCOMING) {
                    String answer = RiderSupport.getLocalizedString("call.answer");
                    ButtonStyle primary = ButtonStyle.PRIMARY;
                    ComposeWidgets.Button(answer, (i3.a_2) payloadValue, null, primary, "phone", false, false, false, composer1, 27648, 228);
                    String decline = RiderSupport.getLocalizedString("call.decline");
                    composer1.V(-350244039);
                    // Decline's action captures nothing, so it is built once and reused for as
                    // long as the object from L is not the empty marker.
                    Object declineCached = composer1.L();
                    if (declineCached == empty) {
                        declineCached = new ThemeDefaultsProvider(1);
                        composer1.f0(declineCached);
                    }
                    i3.a_2 declineAction = (i3.a_2) declineCached;
                    composer1.q(false);
                    ComposeWidgets.Button(decline, declineAction, null, ButtonStyle.DANGER, null, false, false, false, composer1, 3120, 244);
                }
                composer1.q(false);
                composer1.V(-350241428);
                CallPhase callStatus = ((CallState) state.getValue()).status;
                CallPhase active = CallPhase.ACTIVE;
                if (callStatus == active) {
                    // The label names what a tap will do: a muted call offers unmute, otherwise
                    // mute.
                    String mute = ((CallState) state.getValue()).muted ? RiderSupport.getLocalizedString("call.unmute") : RiderSupport.getLocalizedString("call.mute");
                    composer1.V(-350238333);
                    // ToggleAction variant 3 captures state, so it is rebuilt whenever state is
                    // reported changed.
                    boolean muteStateChanged = composer1.g(state);
                    Object muteCached = composer1.L();
                    if (muteStateChanged || muteCached == empty) {
                        muteCached = new ToggleAction(state, 3);
                        composer1.f0(muteCached);
                    }
                    i3.a_2 muteAction = (i3.a_2) muteCached;
                    composer1.q(false);
                    ButtonStyle ghost = ButtonStyle.GHOST;
                    ComposeWidgets.Button(mute, muteAction, null, ghost, null, false, false, false, composer1, 3072, 244);
                    // The label likewise names the target: speaker on offers the earpiece label,
                    // speaker off offers the speaker label.
                    String earpiece = ((CallState) state.getValue()).speakerOn ? RiderSupport.getLocalizedString("native.call.earpiece") : RiderSupport.getLocalizedString("native.call.speaker");
                    composer1.V(-350233625);
                    boolean speakerStateChanged = composer1.g(state);
                    Object speakerCached = composer1.L();
                    if (speakerStateChanged || speakerCached == empty) {
                        // Variant 4 of ToggleAction, built over the same state, serves the speaker
                        // switch.
                        speakerCached = new ToggleAction(state, 4);
                        composer1.f0(speakerCached);
                    }
                    i3.a_2 speakerAction = (i3.a_2) speakerCached;
                    composer1.q(false);
                    ComposeWidgets.Button(earpiece, speakerAction, null, ghost, null, false, false, false, composer1, 3072, 244);
                }
                composer1.q(false);
                // Hang up covers the outgoing, connecting and active phases. An INCOMING call gets
                // only Answer and Decline, and any other phase gets no buttons from this block.
                if (((CallState) state.getValue()).status == CallPhase.CALLING || ((CallState) state.getValue()).status == CallPhase.CONNECTING || ((CallState) state.getValue()).status == active) {
                    String hangup = RiderSupport.getLocalizedString("call.hangup");
                    composer1.V(-350226407);
                    Object hangupCached = composer1.L();
                    if (hangupCached == empty) {
                        hangupCached = new ThemeDefaultsProvider(2);
                        composer1.f0(hangupCached);
                    }
                    i3.a_2 hangupAction = (i3.a_2) hangupCached;
                    composer1.q(false);
                    ComposeWidgets.Button(hangup, hangupAction, null, ButtonStyle.SOS, null, false, false, false, composer1, 3120, 244);
                    return unit;
                }
                return unit;
            }
            // Accepted-terms card: a title, then an acceptance line with the version, then a PDF
            // button only when the JSON carries pdf_path.
            case 1: {
                r.t_2 cardBoxScope = (r.t_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(cardBoxScope, "$this$CardBox");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                D.D0_2.b(RiderSupport.getLocalizedString("account.terms"), null, 0L, 0L, F0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 196608, 0, 131038);
                kotlinx.serialization.json.JsonObject fields = (kotlinx.serialization.json.JsonObject) payloadValue;
                String acceptedAt = ApiResponses.getString(fields, "accepted_at");
                String acceptedText;
                // accepted_at is formatted and passed as the date argument. Either a missing field
                // or a null localized result leaves the em dash in its place.
                if (acceptedAt != null) {
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    String date = FormatUtils.formatDate(acceptedAt);
                    pairs[0] = new kotlin.Pair("date", date);
                    acceptedText = RiderSupport.getLocalizedString("account.terms.accepted", pairs);
                    if (acceptedText == null) {
                        acceptedText = "\u2014";
                    }
                } else {
                    acceptedText = "\u2014";
                }
                // The version falls back from accepted_version to current_version and then to an
                // empty string, so the third argument of the text call is never null.
                String version = ApiResponses.getString(fields, "accepted_version");
                if (version == null) {
                    version = ApiResponses.getString(fields, "current_version");
                    if (version == null) {
                        version = "";
                    }
                }
                D.D0_2.b(B.m_2.e(acceptedText, " \u00b7 ", version), null, AppTheme.currentColors(composer1).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 131066);
                String pdfPath = ApiResponses.getString(fields, "pdf_path");
                // Without pdf_path no button is emitted and the card ends after the acceptance
                // line.
                if (pdfPath != null) {
                    String pdfLabel = RiderSupport.getLocalizedString("account.terms.pdf");
                    composer1.V(685135904);
                    Context context = (Context) holderValue;
                    // OpenPathAction variant 1 captures both the context and the path, so a change
                    // in either rebuilds it. The non-short-circuit | runs both checks on every
                    // pass.
                    boolean inputsChanged = composer1.i(context) | composer1.g(pdfPath);
                    Object pdfCached = composer1.L();
                    if (inputsChanged || pdfCached == empty) {
                        pdfCached = new OpenPathAction(1, context, pdfPath);
                        composer1.f0(pdfCached);
                    }
                    i3.a_2 pdfAction = (i3.a_2) pdfCached;
                    composer1.q(false);
                    ComposeWidgets.Button(pdfLabel, pdfAction, null, ButtonStyle.GHOST, "document", false, false, false, composer1, 27648, 228);
                    return unit;
                }
                return unit;
            }
            // Tag chips. The payload lists tag keys and the holder state holds the list of
            // selected tags. Each tag becomes a rounded chip whose fill, border, text colour, tap
            // action and semantics follow whether it is selected.
            case 2: {
                r.K_2 flowRowScope = (r.K_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(flowRowScope, "$this$FlowRow");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                for (Iterator iterator = ((List) payloadValue).iterator(); iterator.hasNext(); ) {
                    String tag = (String) iterator.next();
                    G.d0_2 state = (G.d0_2) holderValue;
                    // Selection is tested with List.contains, so it uses equals. Duplicate keys in
                    // the payload give duplicate chips that share the same selected state.
                    boolean contains = ((List) state.getValue()).contains(tag);
                    String label = FormatUtils.enumLabel("tag", tag);
                    S.o_2 modifier = androidx.compose.foundation.layout.c_2.f(modifierLocal, 44, 0.0F, 2);
                    // The same 999 value shapes both the clip here and the border further down, so
                    // the fill and the outline match.
                    float f2 = 999;
                    S.o_2 modifier1 = j0.c_2.E(modifier, w.e_2.a(f2));
                    long m;
                    // Selected chips take the accentContainer fill and unselected ones take
                    // surface.
                    if (contains) {
                        composer1.V(-715908492);
                        m = AppTheme.currentColors(composer1).accentContainer;
                    } else {
                        composer1.V(-715907789);
                        m = AppTheme.currentColors(composer1).surface;
                    }
                    composer1.q(false);
                    S.o_2 modifier3 = androidx.compose.foundation.a_2.a(modifier1, m, ripple);
                    float f3 = 1;
                    long k1;
                    // The border is 1 wide: accent when selected, outline otherwise.
                    if (contains) {
                        composer1.V(-715905648);
                        k1 = AppTheme.currentColors(composer1).accent;
                    } else {
                        composer1.V(-715905071);
                        k1 = AppTheme.currentColors(composer1).outline;
                    }
                    composer1.q(false);
                    S.o_2 modifier4 = l3.a_2.r(modifier3, f3, k1, w.e_2.a(f2));
                    composer1.V(-715902188);
                    // PickerAction variant 2 captures the selection flag, the tag and state, so a
                    // change in any of the three rebuilds this chip's toggle.
                    boolean inputsChanged = composer1.g(state) | composer1.h(contains) | composer1.g(tag);
                    Object toggleCached = composer1.L();
                    if (inputsChanged || toggleCached == empty) {
                        toggleCached = new PickerAction(contains, tag, state, 2);
                        composer1.f0(toggleCached);
                    }
                    i3.a_2 toggleAction = (i3.a_2) toggleCached;
                    composer1.q(false);
                    S.o_2 modifier5 = androidx.compose.foundation.a_2.e(modifier4, false, null, null, toggleAction, 7);
                    composer1.V(-715899598);
                    boolean selectionChanged = composer1.h(contains);
                    Object semanticsCached = composer1.L();
                    // SemanticsAction variant 0 depends only on the selection flag, so it is
                    // rebuilt just when that flips.
                    if (selectionChanged || semanticsCached == empty) {
                        semanticsCached = new SemanticsAction(0, contains);
                        composer1.f0(semanticsCached);
                    }
                    i3.c_2 semantics = (i3.c_2) semanticsCached;
                    composer1.q(false);
                    S.o_2 modifier6 = androidx.compose.foundation.layout.a_2.g(y0.l_2.a(modifier5, false, semantics), ComposeWidgets.chipPadding, 12);
                    long n;
                    // The text colour pairs with the fill: onAccentContainer on accentContainer,
                    // textPrimary on surface.
                    if (contains) {
                        composer1.V(-715894378);
                        n = AppTheme.currentColors(composer1).onAccentContainer;
                    } else {
                        composer1.V(-715893617);
                        n = AppTheme.currentColors(composer1).textPrimary;
                    }
                    composer1.q(false);
                    D.D0_2.b(label, modifier6, n, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 131064);
                }
                return unit;
            }
            // Safety check-in modal buttons. OK and Help both use the payload LoadStatus and the
            // holder state.
            case 3: {
                Object cardBoxScope = scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(cardBoxScope, "$this$Modal");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                String ok = RiderSupport.getLocalizedString("safety.checkin.ok");
                ButtonStyle primary = ButtonStyle.PRIMARY;
                LoadStatus loadStatus = (LoadStatus) payloadValue;
                boolean loading = loadStatus.isLoading();
                G.d0_2 state = (G.d0_2) holderValue;
                // OK's loading flag needs the status to be loading and the j3.j_2.a comparison of
                // the holder value with "OK" to hold. A request started from the other button
                // therefore does not mark OK as loading.
                boolean okLoading = loading && j3.j_2.a((String) state.getValue(), "OK");
                composer1.V(821927241);
                boolean statusChanged = composer1.i(loadStatus);
                Object okCached = composer1.L();
                // Both actions are StateUpdateTask, variants 0 and 1. They are rebuilt only when
                // loadStatus is reported changed.
                if (statusChanged || okCached == empty) {
                    okCached = new StateUpdateTask(loadStatus, state, 0);
                    composer1.f0(okCached);
                }
                i3.a_2 okAction = (i3.a_2) okCached;
                composer1.q(false);
                ComposeWidgets.Button(ok, okAction, null, primary, null, okLoading, false, true, composer1, 12585984, 84);
                String help = RiderSupport.getLocalizedString("safety.checkin.help");
                ButtonStyle sos = ButtonStyle.SOS;
                // Help is disabled while the shared status is loading.
                boolean helpEnabled = !loadStatus.isLoading();
                composer1.V(821933776);
                boolean statusChanged1 = composer1.i(loadStatus);
                Object helpCached = composer1.L();
                if (statusChanged1 || helpCached == empty) {
                    helpCached = new StateUpdateTask(loadStatus, state, 1);
                    composer1.f0(helpCached);
                }
                i3.a_2 helpAction = (i3.a_2) helpCached;
                composer1.q(false);
                ComposeWidgets.Button(help, helpAction, null, sos, null, false, helpEnabled, true, composer1, 12585984, 52);
                return unit;
            }
            // Check-in prompt body. The title comes from the request kind, with the
            // safety.checkin.other text as fallback, and is followed by the holder status's error
            // message.
            case 4: {
                r.t_2 cardBoxScope = (r.t_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(cardBoxScope, "$this$Modal");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                FormatUtils formatUtils = FormatUtils.INSTANCE;
                D.D0_2.b(FormatUtils.enumLabel("safety.checkin", ((CheckInRequest) payloadValue).kind, RiderSupport.getLocalizedString("safety.checkin.other")), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 131070);
                ComposeWidgets.ErrorText(((LoadStatus) holderValue).getMessage(), null, composer1, 0);
                return unit;
            }
            // Recording prompt actions, the case built by the two-argument constructor. OK runs
            // SubmitAction variant 17 on the holder LoadStatus, Later is a fixed action, and Help
            // forwards to the payload callback.
            case 5: {
                Object cardBoxScope = scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(cardBoxScope, "$this$Modal");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                String ok = RiderSupport.getLocalizedString("common.ok");
                ButtonStyle primary = ButtonStyle.PRIMARY;
                LoadStatus loadStatus = (LoadStatus) holderValue;
                boolean loading = loadStatus.isLoading();
                composer1.V(821953232);
                boolean statusChanged = composer1.i(loadStatus);
                Object okCached = composer1.L();
                if (statusChanged || okCached == empty) {
                    okCached = new SubmitAction(loadStatus, 17);
                    composer1.f0(okCached);
                }
                i3.a_2 okAction = (i3.a_2) okCached;
                composer1.q(false);
                ComposeWidgets.Button(ok, okAction, null, primary, null, loading, false, true, composer1, 12585984, 84);
                String later = RiderSupport.getLocalizedString("safety.recording.later");
                // Later is disabled while loading, and during that time OK carries the loading
                // flag.
                boolean laterEnabled = !loadStatus.isLoading();
                composer1.V(821957503);
                Object laterCached = composer1.L();
                // ThemeDefaultsProvider variant 8 captures nothing, so it is made once.
                if (laterCached == empty) {
                    laterCached = new ThemeDefaultsProvider(8);
                    composer1.f0(laterCached);
                }
                i3.a_2 laterAction = (i3.a_2) laterCached;
                composer1.q(false);
                ComposeWidgets.Button(later, laterAction, null, null, null, false, laterEnabled, true, composer1, 12582960, 60);
                String help = RiderSupport.getLocalizedString("safety.checkin.help");
                composer1.V(821961460);
                i3.a_2 helpCallback = (i3.a_2) payloadValue;
                boolean callbackChanged = composer1.g(helpCallback);
                Object helpCached = composer1.L();
                // The payload callback is wrapped in ForwardingTask variant 1, which is rebuilt
                // when a different callback arrives.
                if (callbackChanged || helpCached == empty) {
                    helpCached = new ForwardingTask(helpCallback, 1);
                    composer1.f0(helpCached);
                }
                i3.a_2 helpAction = (i3.a_2) helpCached;
                composer1.q(false);
                ComposeWidgets.Button(help, helpAction, null, ButtonStyle.SOS, null, false, false, true, composer1, 12585984, 116);
                return unit;
            }
            // Screen settings card. It shows two switches backed by the keep and saver flags in
            // SharedPreferences, both defaulting to true, and an info banner when saving is in
            // effect.
            case 6: {
                r.t_2 cardBoxScope = (r.t_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(cardBoxScope, "$this$CardBox");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                String keep = RiderSupport.getLocalizedString("settings.screen.keep");
                String keepSub = RiderSupport.getLocalizedString("settings.screen.keep.sub");
                G.d0_2 state = (G.d0_2) holderValue;
                // The revision derived from state keys the cached keep value. Any change in that
                // revision makes the next pass re-read the stored flag.
                int revision = RideUiUtils.revision(state);
                composer1.V(-1279882450);
                boolean revisionChanged = composer1.e(revision);
                Object keepCached = composer1.L();
                Context context = (Context) payloadValue;
                if (revisionChanged || keepCached == empty) {
                    j3.j_2.e(context, "context");
                    // Mode 0 is private access. The boolean read here stays cached until the
                    // revision changes.
                    keepCached = context.getSharedPreferences("mecavo.screen", 0).getBoolean("keep", true);
                    composer1.f0(keepCached);
                }
                boolean keepValue = (Boolean) keepCached;
                composer1.q(false);
                composer1.V(-1279880987);
                boolean contextChanged = composer1.i(context);
                Object keepToggleCached = composer1.L();
                if (contextChanged || keepToggleCached == empty) {
                    // PreferenceToggle variants 0 and 1 capture context and state, but they are
                    // rebuilt only when the context is reported changed.
                    keepToggleCached = new PreferenceToggle(context, state, 0);
                    composer1.f0(keepToggleCached);
                }
                i3.c_2 keepToggle = (i3.c_2) keepToggleCached;
                composer1.q(false);
                RideUiUtils.SwitchRow(keep, keepSub, keepValue, keepToggle, composer1, 0);
                String saver = RiderSupport.getLocalizedString("settings.screen.saver");
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                // 20 is passed as pct for the subtitle, and it is the same threshold the saving
                // check below compares the battery level against.
                Integer pct = 20;
                pairs[0] = new kotlin.Pair("pct", pct);
                String saverSub = RiderSupport.getLocalizedString("settings.screen.saver.sub", pairs);
                // The saver flag and the saving result are keyed on state's int value, not on the
                // revision used for keep.
                int intValue1 = ((Number) state.getValue()).intValue();
                composer1.V(-1279874161);
                boolean saverStateChanged = composer1.e(intValue1);
                Object saverCached = composer1.L();
                if (saverStateChanged || saverCached == empty) {
                    j3.j_2.e(context, "context");
                    saverCached = context.getSharedPreferences("mecavo.screen", 0).getBoolean("saver", true);
                    composer1.f0(saverCached);
                }
                boolean saverValue = (Boolean) saverCached;
                composer1.q(false);
                composer1.V(-1279872666);
                boolean contextChanged1 = composer1.i(context);
                Object saverToggleCached = composer1.L();
                if (contextChanged1 || saverToggleCached == empty) {
                    saverToggleCached = new PreferenceToggle(context, state, 1);
                    composer1.f0(saverToggleCached);
                }
                i3.c_2 saverToggle = (i3.c_2) saverToggleCached;
                composer1.q(false);
                RideUiUtils.SwitchRow(saver, saverSub, saverValue, saverToggle, composer1, 0);
                int intValue2 = ((Number) state.getValue()).intValue();
                composer1.V(-1279868912);
                boolean savingStateChanged = composer1.e(intValue2);
                Object savingCached = composer1.L();
                if (savingStateChanged || savingCached == empty) {
                    j3.j_2.e(context, "context");
                    // Saving is active when the saver is enabled and the system saves power,
                    // or the battery is at 20% or less and neither charging (2) nor full (5).
                    boolean powerSaving;
                    // Example: saver on, system power save off, battery reading 15 and status 3.
                    // The status is neither 2 nor 5 and 15 is not above 20, so saving is true. The
                    // same reading with status 2 gives false. With the saver flag off the result
                    // is false whatever the battery reports.
                    if (context.getSharedPreferences("mecavo.screen", 0).getBoolean("saver", true)) {
                        PowerManager powerManager = context.getSystemService(PowerManager.class);
                        // A missing PowerManager is treated the same as power save being off.
                        if (powerManager == null || !powerManager.isPowerSaveMode()) {
                            BatteryManager batteryManager = context.getSystemService(BatteryManager.class);
                            int batteryLevel;
                            if (batteryManager != null) {
                                int intProperty = batteryManager.getIntProperty(4);
                                Integer capacity = intProperty;
                                // Readings outside 0..100, such as a negative error value, are
                                // discarded and the level is taken as 100, which makes this branch
                                // yield false.
                                if (intProperty < 0 || intProperty >= 101) {
                                    capacity = null;
                                }
                                if (capacity != null) {
                                    batteryLevel = capacity;
                                } else {
                                    batteryLevel = 100;
                                }
                            } else {
                                batteryLevel = 100;
                            }
                            try {
                                // Passing a null receiver only returns the last sticky battery
                                // broadcast. If it throws, intent stays null and status stays -1,
                                // so the battery level alone decides.
                                intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                            } catch (Exception ignored) {
                            }
                            int status = -1;
                            if (intent != null) {
                                status = intent.getIntExtra("status", -1);
                            }
                            if (status == 2 || status == 5 || batteryLevel > 20) {
                                powerSaving = false;
                            } else {
                                powerSaving = true;
                            }
                        } else {
                            powerSaving = true;
                        }
                    } else {
                        powerSaving = false;
                    }
                    savingCached = powerSaving;
                    composer1.f0(savingCached);
                }
                boolean saving = (Boolean) savingCached;
                composer1.q(false);
                // The banner is shown only while saving is true, and both paths return unit.
                if (saving) {
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("settings.screen.saving"), ButtonStyleType.INFO, null, null, composer1, 48, 12);
                    return unit;
                }
                return unit;
            }
            // Saved-place chips. Each JsonObject in the payload becomes a tappable rounded row
            // with an icon and the place label. A tap runs QuoteRenderAction variant 1 with that
            // item and the CityStore holder.
            case 7: {
                r.K_2 flowRowScope = (r.K_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(flowRowScope, "$this$FlowRow");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                for (Iterator iterator = ((ArrayList) payloadValue).iterator(); iterator.hasNext(); ) {
                    kotlinx.serialization.json.JsonObject item = (kotlinx.serialization.json.JsonObject) iterator.next();
                    S.o_2 modifier = androidx.compose.foundation.a_2.a(j0.c_2.E(androidx.compose.foundation.layout.c_2.f(modifierLocal, 44, 0.0F, 2), w.e_2.a(999)), AppTheme.currentColors(composer1).surface, ripple);
                    composer1.V(2099299129);
                    CityStore shortcutModel = (CityStore) holderValue;
                    // The action is rebuilt when either the store or this item is reported
                    // changed, so each chip keeps the action for its own item.
                    boolean inputsChanged = composer1.i(shortcutModel) | composer1.i(item);
                    Object itemCached = composer1.L();
                    if (inputsChanged || itemCached == empty) {
                        itemCached = new QuoteRenderAction(item, shortcutModel, 1);
                        composer1.f0(itemCached);
                    }
                    i3.a_2 itemAction = (i3.a_2) itemCached;
                    composer1.q(false);
                    S.o_2 modifier1 = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.e(modifier, false, null, null, itemAction, 7), ComposeWidgets.chipPadding, 0.0F, 2);
                    S.f_2 alignment = S.b_2.n;
                    r.Y_2 measurePolicy = r.X_2.b(r.i_2.g(4), alignment, composer1, 54);
                    // The icon and label below are emitted after this row setup and before the
                    // q(true) that ends each iteration, so they must stay between the two.
                    int keyHash = composer1.P;
                    G.p0_2 localMap = composer1.n();
                    S.o_2 materialized = S.a_2.c(composer1, modifier1);
                    r0.k_2.b.getClass();
                    r0.i_2 nodeFactory = r0.j_2.b;
                    composer1.Z();
                    if (composer1.O_3) {
                        composer1.m(nodeFactory);
                    } else {
                        composer1.i0();
                    }
                    G.d_2.V(composer1, r0.j_2.f, measurePolicy);
                    G.d_2.V(composer1, r0.j_2.e, localMap);
                    r0.h_2 setKeyHash = r0.j_2.g;
                    if (composer1.O_3 || !j3.j_2.a(composer1.L(), keyHash)) {
                        B.m_2.o(keyHash, composer1, keyHash, setKeyHash);
                    }
                    G.d_2.V(composer1, r0.j_2.d, materialized);
                    // The item's kind is looked up in savedPlaceKinds, and a kind with no entry in
                    // the map falls back to the favorite icon.
                    String icon = (String) ((Map) RiderScreens.savedPlaceKinds).get(ApiResponses.getString(item, "kind"));
                    if (icon == null) {
                        icon = "favorite";
                    }
                    float f2 = 16;
                    // The icon is sized 16 and uses the muted text colour, and it comes ahead of
                    // the label from labelForPlace.
                    ComposeWidgets.Icon(icon, null, f2, AppTheme.currentColors(composer1).textMuted, null, composer1, 432, 16);
                    D.D0_2.b(RiderScreens.labelForPlace(item), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 131070);
                    composer1.q(true);
                }
                return unit;
            }
            // Screen toolbar: a ghost menu button that runs the payload callback, then a safety
            // button. The safety button's action is ValueSetter variant 3 over the holder and is
            // rebuilt when the holder changes.
            case 8: {
                r.Z_2 screenScope = (r.Z_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(screenScope, "$this$Screen");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                String menu = RiderSupport.getLocalizedString("common.menu");
                ButtonStyle ghost = ButtonStyle.GHOST;
                ComposeWidgets.Button(menu, (i3.a_2) payloadValue, null, ghost, "menu", false, false, false, composer1, 27648, 228);
                composer1.V(-708987836);
                i3.c_2 menuSetter = (i3.c_2) holderValue;
                boolean setterChanged = composer1.g(menuSetter);
                Object menuCached = composer1.L();
                if (setterChanged || menuCached == empty) {
                    menuCached = new ValueSetter(3, menuSetter);
                    composer1.f0(menuCached);
                }
                i3.a_2 menuAction = (i3.a_2) menuCached;
                composer1.q(false);
                SafetyComponents.SafetyButton(menuAction, null, composer1, 0);
                return unit;
            }
            // Back bar. Here the first argument is the back callback itself rather than a scope,
            // and its change bits are worked out locally before the skip test.
            case 9: {
                i3.a_2 back = (i3.a_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(back, "back");
                // When the bits in 6 are empty they are filled from the check on back: 4 if it is
                // reported changed, 2 if not. Example: changed 16 with back unchanged becomes 18,
                // and 18 & 0x13 is 18, so the skip may apply. With back changed it becomes 20 and
                // the skip does not apply.
                if ((intValue & 6) == 0) {
                    intValue |= composer1.i(back) ? 4 : 2;
                }
                if ((intValue & 0x13) == 18 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                composer1.V(-2028358659);
                AppSession session = (AppSession) payloadValue;
                // PhoneCallback variant 12 captures the session and back, so it is rebuilt when
                // the session changes or when the back bits (intValue & 0xe) equal 4.
                boolean inputsChanged = composer1.i(session) | ((intValue & 0xe) != 4 ? false : z);
                Object backCached = composer1.L();
                if (inputsChanged || backCached == empty) {
                    backCached = new PhoneCallback(session, 12, back);
                    composer1.f0(backCached);
                }
                i3.a_2 backAction = (i3.a_2) backCached;
                composer1.q(false);
                // The current tab is read from the holder state and passed to BackBar.
                MenuEntry tab = (MenuEntry) ((G.d0_2) holderValue).getValue();
                NavigationBars.BackBar(backAction, false, tab, null, null, composer1, 0, 26);
                return unit;
            }
            // Finish-confirmation modal for any other index. The payload LoadStatus drives Yes and
            // the holder LoadStatus drives No.
            default: {
                r.t_2 cardBoxScope = (r.t_2) scope;
                G.p_2 composer1 = (G.p_2) composer;
                int intValue = ((Number) changed).intValue();
                j3.j_2.e(cardBoxScope, "$this$Modal");
                if ((intValue & 0x11) == 16 && composer1.C()) {
                    composer1.Q();
                    return unit;
                }
                String yes = RiderSupport.getLocalizedString("rtrip.finish.yes");
                ButtonStyle primary = ButtonStyle.PRIMARY;
                LoadStatus loadStatus = (LoadStatus) payloadValue;
                boolean yesLoading = loadStatus.isLoading();
                LoadStatus loadStatus1 = (LoadStatus) holderValue;
                // Yes is disabled while the holder's status loads, and No is disabled while the
                // payload's status loads, so each button is blocked while the other's status is
                // loading.
                boolean yesEnabled = !loadStatus1.isLoading();
                composer1.V(359700010);
                boolean statusChanged = composer1.i(loadStatus);
                Object yesCached = composer1.L();
                if (statusChanged || yesCached == empty) {
                    yesCached = new SubmitAction(loadStatus, 29);
                    composer1.f0(yesCached);
                }
                i3.a_2 yesAction = (i3.a_2) yesCached;
                composer1.q(false);
                ComposeWidgets.Button(yes, yesAction, null, primary, null, yesLoading, yesEnabled, true, composer1, 12585984, 20);
                String no = RiderSupport.getLocalizedString("rtrip.finish.no");
                boolean noLoading = loadStatus1.isLoading();
                boolean noEnabled = !loadStatus.isLoading();
                composer1.V(359704169);
                boolean statusChanged1 = composer1.i(loadStatus1);
                Object noCached = composer1.L();
                if (statusChanged1 || noCached == empty) {
                    // DismissAction variant 0 acts on the holder status and is rebuilt when that
                    // status is reported changed.
                    noCached = new DismissAction(loadStatus1, 0);
                    composer1.f0(noCached);
                }
                i3.a_2 noAction = (i3.a_2) noCached;
                composer1.q(false);
                ComposeWidgets.Button(no, noAction, null, null, null, noLoading, noEnabled, true, composer1, 12582912, 28);
                return unit;
            }
        }

    }

    /**
     * Fixes caseIndex to 5, the recording prompt. The status is taken as holder and the help
     * callback as payload, and the arguments arrive holder first, the reverse of the
     * three-argument constructor.
     */
    public ScreenContentLambda(LoadStatus holder, i3.a_2 payload) {
        this.caseIndex = 5;
        this.holder = holder;
        this.payload = payload;
    }
}
