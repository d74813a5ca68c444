/*
 * Draws one of two screen bodies through a single three-argument callback g. caseIndex 0, set by
 * the constructor taking a List first, builds the menu: a profile header (avatar, name, phone or
 * username), navigation rows, a language row, licenses, sign-out and a footer. caseIndex 1, set by
 * the other constructor, builds the support form: topic chips, an optional safety banner, an
 * optional trip picker, a description field and a send button. The seven fields hold different
 * objects in each case, so each branch casts them to its own types. A click action is created and
 * passed to f0 only when the second argument's L() returns the G.l_2.a marker or an input check
 * reports true; otherwise the object L() returned is cast and used.
 */
package app.screens;


import app.json.ApiResponses;
import app.ui.AppUiKt;
import config.AppConfig;
import app.model.PartyRole;
import app.ride.quote.RideUiUtils;
import app.session.AppSession;
import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.map.ButtonStyleType;

import java.util.List;
import java.util.Map;

/**
 * g is the only method; its first argument is the screen scope, its second the G.p_2 that every
 * widget call receives, and its third a Number whose bits decide whether the body runs.
 */
public final class MenuAndSupportLambda implements i3.f_2 {

    /**
     * 0 selects the menu branch and is set by the constructor taking a List first; the constructor
     * taking an AppSession first sets 1, which falls to the default support-form branch.
     */
    public final int caseIndex;
    /**
     * The display name String in case 0, used by the avatar and the name text; a LoadStatus in
     * case 1, supplying the error line, the loading flag and the send action.
     */
    public final Object content;
    /**
     * A JsonObject read for "phone" and "username" in case 0; a G.d0_2 holding the description
     * text in case 1.
     */
    public final Object descriptionState;
    /**
     * Used as-is as the safety row's action in case 0; in case 1 it is wrapped in
     * SosNoteScreenLambda inside the safety banner.
     */
    public final i3.a_2 onSafetyClick;
    /**
     * In case 0 it supplies the user id for the photo path and is checked with c.i, so a different
     * session yields a new sign-out ViewModelAction.
     */
    public final AppSession selectedType;
    /**
     * A JsonObject whose "has_photo" flag decides the avatar photo in case 0; a G.d0_2 holding the
     * selected trip id in case 1.
     */
    public final Object tripIdState;
    /**
     * A List of app.ui.MenuEntry in case 0; a UiState whose data is the trip list in case 1.
     */
    public final Object trips;
    /**
     * In case 0 it is handed to every ToggleAction and DispatchLambda; in case 1 it holds the
     * selected topic String, which is null while no topic is chosen.
     */
    public final G.d0_2 user;

    /**
     * str is stored in content, profile in tripIdState and contact in descriptionState; g's case 0
     * casts them back to String and JsonObject.
     */
    public MenuAndSupportLambda(List list, i3.a_2 callback, AppSession appSession, String str, kotlinx.serialization.json.JsonObject profile, kotlinx.serialization.json.JsonObject contact, G.d0_2 mutableState) {
        this.caseIndex = 0;
        this.trips = list;
        this.onSafetyClick = callback;
        this.selectedType = appSession;
        this.content = str;
        this.tripIdState = profile;
        this.descriptionState = contact;
        this.user = mutableState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = V2.A_2.a;
        // Marker that each c.L() or composer.L() result is compared with by identity; a match is
        // what triggers creating and storing a new action.
        G.X_2 empty = G.l_2.a;
        switch (this.caseIndex) {
            case 0:
                r.t_2 CardBox = (r.t_2) obj;
                G.p_2 c = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                j3.j_2.e(CardBox, "$this$Screen");
                // The body runs unless the masked bits equal 16 and c.C() is true, in which case
                // c.Q() runs instead. For example, intValue 17 gives 17 & 17 = 17, so the body
                // runs; intValue 16 gives 16, so c.C() decides.
                if ((intValue & 17) != 16 || !c.C()) {
                    S.f_2 verticalAlignment = S.b_2.n;
                    r.J_2 horizontal = r.i_2.a;
                    r.f_2 measureBlock = r.i_2.g(ComposeWidgets.itemSpacing);
                    S.l_2 emptyModifier = S.l_2.a;
                    // The header row spaces its items by ComposeWidgets.itemSpacing and aligns
                    // them with S.b_2.n; the language row further down reuses the same alignment.
                    r.Y_2 headerPolicy = r.X_2.b(measureBlock, verticalAlignment, c, 54);
                    // Every layout node in this branch is opened in one fixed order: read c.P and
                    // c.n(), call c.Z(), pick c.m(nodeFactory) or c.i0() by c.O_3, then write
                    // policy, locals, key block and modifier through G.d_2.V. The column and the
                    // language row repeat this order with their own values.
                    int headerKey = c.P;
                    G.p0_2 headerLocals = c.n();
                    S.o_2 headerModifier = S.a_2.c(c, emptyModifier);
                    r0.k_2.b.getClass();
                    r0.i_2 nodeFactory = r0.j_2.b;
                    c.Z();
                    if (c.O_3) {
                        c.m(nodeFactory);
                    } else {
                        c.i0();
                    }
                    G.d_2.V(c, r0.j_2.f, headerPolicy);
                    G.d_2.V(c, r0.j_2.e, headerLocals);
                    r0.h_2 nodeBlock = r0.j_2.g;
                    // B.m_2.o runs with the key only when c.O_3 is set or when c.L() fails the
                    // j3.j_2.a test against headerKey.
                    if (c.O_3 || !j3.j_2.a(c.L(), headerKey)) {
                        B.m_2.o(headerKey, c, headerKey, nodeBlock);
                    }
                    G.d_2.V(c, r0.j_2.d, headerModifier);
                    // A photo path is built from "/v1/users/", the id ChatScreenKt.userIdOf gives
                    // for this session, and "/photo" only when the profile's "has_photo" is true;
                    // otherwise Avatar gets null.
                    String photoUrl = ApiResponses.getBoolean((kotlinx.serialization.json.JsonObject) this.tripIdState, "has_photo") ? l.F_2.e("/v1/users/", ChatScreenKt.userIdOf(this.selectedType), "/photo") : null;
                    float f = 56;
                    String name = (String) this.content;
                    ComposeWidgets.Avatar(name, photoUrl, f, false, c, 384, 8);
                    S.o_2 columnModifier = r.Z_2.a();
                    r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, c, 0);
                    int columnKey = c.P;
                    G.p0_2 columnLocals = c.n();
                    S.o_2 columnMaterialized = S.a_2.c(c, columnModifier);
                    c.Z();
                    if (c.O_3) {
                        c.m(nodeFactory);
                    } else {
                        c.i0();
                    }
                    G.d_2.V(c, r0.j_2.f, columnPolicy);
                    G.d_2.V(c, r0.j_2.e, columnLocals);
                    if (c.O_3 || !j3.j_2.a(c.L(), columnKey)) {
                        B.m_2.o(columnKey, c, columnKey, nodeBlock);
                    }
                    G.d_2.V(c, r0.j_2.d, columnMaterialized);
                    F0.k_2 textStyle = F0.k_2.i;
                    // The name line uses style F0.k_2.i and a size packed from 20 by
                    // RiderSupport.toPackedInt; the contact line below sets only the secondary
                    // text colour.
                    D.D0_2.b(name, null, 0L, RiderSupport.toPackedInt(20), textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 199680, 0, 131030);
                    kotlinx.serialization.json.JsonObject fieldMap = (kotlinx.serialization.json.JsonObject) this.descriptionState;
                    // Falls back from "phone" to "username" and then to "". For example, a null
                    // phone with username "rider1" shows rider1, and nulls for both show an empty
                    // line.
                    String contact = ApiResponses.getString(fieldMap, "phone");
                    if (contact == null) {
                        String username = ApiResponses.getString(fieldMap, "username");
                        contact = username == null ? "" : username;
                    }
                    D.D0_2.b(contact, null, AppTheme.currentColors(c).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131066);
                    // These two c.q(true) calls follow the c.Z() calls of the header row and its
                    // column, closing the column first and the header row second, so the menu rows
                    // below sit outside the header.
                    c.q(true);
                    c.q(true);
                    String tripsLabel = RiderSupport.getLocalizedString("menu.trips");
                    // Each c.V with a literal key is paired with the c.q(false) that follows the
                    // action read, and each call site uses its own key. The loop's inner pair sits
                    // inside the outer pair that wraps the loop.
                    c.V(1891019932);
                    Object rememberedTrips = c.L();
                    if (rememberedTrips == empty) {
                        // Built with this.user and selector 15 only when c.L() returns the marker;
                        // any other result is cast to i3.a_2 and used, and nothing here checks
                        // this.user for changes.
                        ToggleAction tripsAction = new ToggleAction(this.user, 15);
                        c.f0(tripsAction);
                        rememberedTrips = tripsAction;
                    }
                    i3.a_2 onTrips = (i3.a_2) rememberedTrips;
                    c.q(false);
                    ComposeWidgets.MenuItem("history", tripsLabel, onTrips, null, c, 390, 8);
                    c.V(1891020869);
                    // Each menu entry gets its own action, keyed on the entry through g(). Only a
                    // changed entry builds a new DispatchLambda.
                    for (app.ui.MenuEntry entry : (List<app.ui.MenuEntry>) this.trips) {
                        String icon = entry.icon;
                        c.V(1891022170);
                        boolean entryChanged = c.g(entry);
                        Object rememberedEntry = c.L();
                        if (entryChanged || rememberedEntry == empty) {
                            DispatchLambda entryAction = new DispatchLambda(entry, 2, this.user);
                            c.f0(entryAction);
                            rememberedEntry = entryAction;
                        }
                        i3.a_2 onEntry = (i3.a_2) rememberedEntry;
                        c.q(false);
                        ComposeWidgets.MenuItem(icon, entry.label, onEntry, null, c, 0, 8);
                    }
                    c.q(false);
                    String inboxLabel = RiderSupport.getLocalizedString("menu.inbox");
                    c.V(1891024060);
                    Object rememberedInbox = c.L();
                    if (rememberedInbox == empty) {
                        // Same pattern as the trips row with selector 16; the support, account,
                        // settings and licenses rows below use 17 to 20 in that order.
                        ToggleAction inboxAction = new ToggleAction(this.user, 16);
                        c.f0(inboxAction);
                        rememberedInbox = inboxAction;
                    }
                    i3.a_2 onInbox = (i3.a_2) rememberedInbox;
                    c.q(false);
                    ComposeWidgets.MenuItem("bell", inboxLabel, onInbox, null, c, 390, 8);
                    String supportLabel = RiderSupport.getLocalizedString("support.title");
                    c.V(1891026206);
                    Object rememberedSupport = c.L();
                    if (rememberedSupport == empty) {
                        ToggleAction supportAction = new ToggleAction(this.user, 17);
                        c.f0(supportAction);
                        rememberedSupport = supportAction;
                    }
                    i3.a_2 onSupport = (i3.a_2) rememberedSupport;
                    c.q(false);
                    ComposeWidgets.MenuItem("support", supportLabel, onSupport, null, c, 390, 8);
                    // Unlike its neighbours, the safety row builds nothing and uses onSafetyClick
                    // from the constructor directly, so it has no c.V and c.q(false) pair.
                    ComposeWidgets.MenuItem("shield", RiderSupport.getLocalizedString("menu.safety"), this.onSafetyClick, null, c, 6, 8);
                    String accountLabel = RiderSupport.getLocalizedString("menu.account");
                    c.V(1891030142);
                    Object rememberedAccount = c.L();
                    if (rememberedAccount == empty) {
                        ToggleAction accountAction = new ToggleAction(this.user, 18);
                        c.f0(accountAction);
                        rememberedAccount = accountAction;
                    }
                    i3.a_2 onAccount = (i3.a_2) rememberedAccount;
                    c.q(false);
                    ComposeWidgets.MenuItem("settings", accountLabel, onAccount, null, c, 390, 8);
                    String settingsLabel = RiderSupport.getLocalizedString("settings.title");
                    c.V(1891032479);
                    Object rememberedSettings = c.L();
                    if (rememberedSettings == empty) {
                        ToggleAction settingsAction = new ToggleAction(this.user, 19);
                        c.f0(settingsAction);
                        rememberedSettings = settingsAction;
                    }
                    i3.a_2 onSettings = (i3.a_2) rememberedSettings;
                    c.q(false);
                    ComposeWidgets.MenuItem("smartphone", settingsLabel, onSettings, null, c, 390, 8);
                    // The language row fills the width through fillElement and uses r.i_2.a with
                    // the header's alignment; its single c.q(true) after LanguageSelector closes
                    // only this row.
                    S.o_2 fillElement = androidx.compose.foundation.layout.c_2.a;
                    r.Y_2 languagePolicy = r.X_2.b(r.i_2.a, verticalAlignment, c, 48);
                    int languageKey = c.P;
                    G.p0_2 languageLocals = c.n();
                    S.o_2 languageModifier = S.a_2.c(c, fillElement);
                    c.Z();
                    if (c.O_3) {
                        c.m(nodeFactory);
                    } else {
                        c.i0();
                    }
                    G.d_2.V(c, r0.j_2.f, languagePolicy);
                    G.d_2.V(c, r0.j_2.e, languageLocals);
                    r0.h_2 languageBlock = r0.j_2.g;
                    if (c.O_3 || !j3.j_2.a(c.L(), languageKey)) {
                        B.m_2.o(languageKey, c, languageKey, languageBlock);
                    }
                    G.d_2.V(c, r0.j_2.d, languageModifier);
                    D.D0_2.b(RiderSupport.getLocalizedString("common.language"), r.Z_2.a(), AppTheme.currentColors(c).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131064);
                    AppUiKt.LanguageSelector(0, c);
                    c.q(true);
                    SupportScreens.NativeLiteNotice(0, c);
                    String licensesLabel = RiderSupport.getLocalizedString("licenses.title");
                    c.V(1891041887);
                    Object rememberedLicenses = c.L();
                    if (rememberedLicenses == empty) {
                        ToggleAction licensesAction = new ToggleAction(this.user, 20);
                        c.f0(licensesAction);
                        rememberedLicenses = licensesAction;
                    }
                    i3.a_2 onLicenses = (i3.a_2) rememberedLicenses;
                    c.q(false);
                    ComposeWidgets.MenuItem("legal", licensesLabel, onLicenses, null, c, 390, 8);
                    String signOutLabel = RiderSupport.getLocalizedString("common.signOut");
                    c.V(1891043676);
                    // c.i(this.selectedType) is checked so that a different AppSession builds a
                    // new ViewModelAction with selector 2; with the same session and a stored
                    // action, the stored action is used.
                    boolean sessionChanged = c.i(this.selectedType);
                    Object rememberedSignOut = c.L();
                    if (sessionChanged || rememberedSignOut == empty) {
                        ViewModelAction viewModelAction = new ViewModelAction(this.selectedType, 2);
                        c.f0(viewModelAction);
                        rememberedSignOut = viewModelAction;
                    }
                    i3.a_2 onSignOut = (i3.a_2) rememberedSignOut;
                    c.q(false);
                    // Sign-out is a ghost-style button with the "logout" icon rather than a menu
                    // row, and RideUiUtils.Footer ends the menu.
                    ComposeWidgets.Button(signOutLabel, onSignOut, null, ButtonStyle.GHOST, "logout", false, false, true, c, 12610560, 100);
                    RideUiUtils.Footer(null, c, 0);
                } else {
                    c.Q();
                }
                return unit;
            default:
                // Support form: any caseIndex other than 0 lands here, and the fields are cast to
                // the types the second constructor stored.
                r.t_2 supportScope = (r.t_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int supportChanged = ((Number) obj3).intValue();
                j3.j_2.e(supportScope, "$this$Screen");
                // Same skip rule as the menu branch: masked bits equal to 16 together with
                // composer.C() returning true lead to composer.Q() instead of the body.
                if ((supportChanged & 17) != 16 || !composer.C()) {
                    String whatLabel = RiderSupport.getLocalizedString("support.what");
                    F0.k_2 sectionStyle = F0.k_2.h;
                    D.D0_2.b(whatLabel, null, 0L, 0L, sectionStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    Map map = (Map) SupportScreens.topicsByRole;
                    AppConfig config = this.selectedType.config;
                    // Topics always come from the PartyRole.RIDER key of
                    // SupportScreens.topicsByRole, whatever the session.
                    List list = (List) W2.A_2.k0(PartyRole.RIDER, map);
                    // selected is read once for the chips; the safety test and hasTopic below call
                    // this.user.getValue() again.
                    String selected = (String) this.user.getValue();
                    composer.V(1724335966);
                    Object rememberedLabel = composer.L();
                    if (rememberedLabel == empty) {
                        // SemanticsLambda2(9) labels each topic chip and is created only when the
                        // read returns the marker; it takes no inputs, so no other check rebuilds
                        // it.
                        rememberedLabel = new SemanticsLambda2(9);
                        composer.f0(rememberedLabel);
                    }
                    kotlin.jvm.functions.Function1 topicLabel = (kotlin.jvm.functions.Function1) rememberedLabel;
                    // The l.F_2.c result is compared with empty in the same way as a c.L() read;
                    // on a match, a StateSetter on this.user with selector 5 becomes the chip
                    // select action.
                    Object rememberedSelect = l.F_2.c(1724336881, composer, false);
                    if (rememberedSelect == empty) {
                        rememberedSelect = new StateSetter(this.user, 5);
                        composer.f0(rememberedSelect);
                    }
                    i3.c_2 onSelect = (i3.c_2) rememberedSelect;
                    composer.q(false);
                    ComposeWidgets.ChipSelect(list, selected, topicLabel, onSelect, null, composer, 3456, 16);
                    composer.V(1724337753);
                    // The warning banner appears only for the exact topic "SAFETY", and its
                    // content wraps onSafetyClick in SosNoteScreenLambda.
                    if (j3.j_2.a((String) this.user.getValue(), "SAFETY")) {
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("support.safety"), ButtonStyleType.WARN, null, O.f_2.b(-298645516, new SosNoteScreenLambda(this.onSafetyClick, 0), composer), composer, 3120, 4);
                    }
                    composer.q(false);
                    // Null trip data falls back to W2.u_2.d, so neither the loop nor isEmpty()
                    // below sees null.
                    List tripList = (List) ((UiState) this.trips).data;
                    if (tripList == null) {
                        tripList = W2.u_2.d;
                    }
                    composer.V(1724343937);
                    // The trip picker shows only when W2.l_2.c0 returns true for quickTopics and
                    // the selected topic, and the list is not empty; a matching topic with no
                    // trips shows neither the heading nor any cards.
                    if (W2.l_2.c0((Iterable) SupportScreens.quickTopics, (String) this.user.getValue()) && !tripList.isEmpty()) {
                        D.D0_2.b(RiderSupport.getLocalizedString("support.whichTrip"), null, 0L, 0L, sectionStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                        for (kotlinx.serialization.json.JsonObject trip : (List<kotlinx.serialization.json.JsonObject>) tripList) {
                            G.d0_2 tripId = (G.d0_2) this.tripIdState;
                            // A trip counts as selected when its "trip_id" string and the value in
                            // tripIdState pass j3.j_2.a.
                            boolean isSelected = j3.j_2.a((String) tripId.getValue(), ApiResponses.getString(trip, "trip_id"));
                            composer.V(1724350898);
                            // Using | instead of || makes both composer.h and composer.i run on
                            // every pass, whatever the first returns. A new PickerAction is built
                            // when either reports true or the read returns the marker.
                            boolean tripChanged = composer.h(isSelected) | composer.i(trip);
                            Object rememberedTrip = composer.L();
                            if (tripChanged || rememberedTrip == empty) {
                                PickerAction selectAction = new PickerAction(isSelected, trip, tripId, 0);
                                composer.f0(selectAction);
                                rememberedTrip = selectAction;
                            }
                            i3.a_2 onTrip = (i3.a_2) rememberedTrip;
                            composer.q(false);
                            // Each trip is a clickable Card whose content RideCardContent draws
                            // from the trip and isSelected.
                            ComposeWidgets.Card(null, null, onTrip, O.f_2.b(1566537632, new RideCardContent(trip, isSelected), composer), composer, 3072, 3);
                        }
                    }
                    composer.q(false);
                    String describeLabel = RiderSupport.getLocalizedString("support.describe");
                    G.d0_2 description = (G.d0_2) this.descriptionState;
                    String descriptionText = (String) description.getValue();
                    composer.V(1724370119);
                    Object rememberedChange = composer.L();
                    if (rememberedChange == empty) {
                        // A StateSetter with selector 6 writes into the description holder; it is
                        // built only when the read returns the marker.
                        rememberedChange = new StateSetter(description, 6);
                        composer.f0(rememberedChange);
                    }
                    composer.q(false);
                    ComposeWidgets.TextField(describeLabel, descriptionText, (i3.c_2) rememberedChange, null, null, null, false, 0, false, false, composer, 100663680, 760);
                    LoadStatus loadStatus = (LoadStatus) this.content;
                    // The LoadStatus error line sits between the description field and the send
                    // button.
                    ComposeWidgets.ErrorText(loadStatus.getError(), null, composer, 0);
                    String sendLabel = RiderSupport.getLocalizedString("common.send");
                    ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
                    // hasTopic is false until a topic is chosen. For example, null gives false and
                    // "SAFETY" gives true; it is passed to the Button next to isLoading.
                    boolean hasTopic = ((String) this.user.getValue()) != null;
                    boolean isLoading = loadStatus.isLoading();
                    composer.V(1724373872);
                    // A different LoadStatus builds a new SubmitAction with selector 6; the same
                    // LoadStatus with a stored action uses the stored action.
                    boolean statusChanged = composer.i(loadStatus);
                    Object rememberedSend = composer.L();
                    if (statusChanged || rememberedSend == empty) {
                        SubmitAction sendAction = new SubmitAction(loadStatus, 6);
                        composer.f0(sendAction);
                        rememberedSend = sendAction;
                    }
                    composer.q(false);
                    ComposeWidgets.Button(sendLabel, (i3.a_2) rememberedSend, null, buttonStyle, null, isLoading, hasTopic, true, composer, 12585984, 20);
                } else {
                    composer.Q();
                }
                return unit;
        }
    }

    /**
     * Sets caseIndex 1 and stores uiState in trips, loadStatus in content, and the three G.d0_2
     * holders in user, tripIdState and descriptionState.
     */
    public MenuAndSupportLambda(AppSession appSession, UiState uiState, LoadStatus loadStatus, G.d0_2 mutableState, i3.a_2 onSafety, G.d0_2 tripId, G.d0_2 description) {
        this.caseIndex = 1;
        this.selectedType = appSession;
        this.trips = uiState;
        this.content = loadStatus;
        this.user = mutableState;
        this.onSafetyClick = onSafety;
        this.tripIdState = tripId;
        this.descriptionState = description;
    }
}
