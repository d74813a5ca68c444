package app.screens;


import app.json.ApiResponses;
import i18n.FormatUtils;
import app.ui.SharedHelpers;
import app.session.AppSession;
import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Bodies of several modals and of the promotions screen; {@code kind} selects which one is drawn. */
public final class RideSheetContent implements i3.f_2 {
    /**
     * Each field's role depends on kind. Each constructor fixes kind (0 to 4) and fills the fields
     * with the values its branch casts back, so a constructor and its branch must change together.
     */
    public final int kind;
    public final Object subject;
    public final Object action;
    public final Object detail;
    public final Object extra;

    /**
     * Kind 2 is the promotions screen. uiState holds the promotion list, usageState the usage
     * list, and placementKey goes to the placement sheet.
     */
    public RideSheetContent(UiState uiState, i3.a_2 onRetry, String placementKey, UiState usageState) {
        this.kind = 2;
        this.subject = uiState;
        this.action = onRetry;
        this.detail = placementKey;
        this.extra = usageState;
    }

    @Override
    public final Object g(Object receiver, Object composerObj, Object changedObj) {
        // Kind 4 has no case label and is drawn by default.
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                // When the masked flags equal 16 and composer.C() returns true, nothing is drawn
                // and composer.Q() runs instead. Every branch repeats this check.
                if ((flags & 17) != 16 || !composer.C()) {
                    // Once the sent state is true, only an OK button bound to action is shown;
                    // until then, the send button.
                    if (((Boolean) ((G.d0_2) this.detail).getValue()).booleanValue()) {
                        composer.V(1037876932);
                        ComposeWidgets.Button(RiderSupport.getLocalizedString("common.ok"), (i3.a_2) this.action, null, ButtonStyle.PRIMARY, null, false, false, true, composer, 12585984, 116);
                        composer.q(false);
                    } else {
                        composer.V(2109498049);
                        String localizedString = RiderSupport.getLocalizedString("safety.report.send");
                        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
                        // Send is enabled only when the selection state holds a non-null string;
                        // its spinner follows loadStatus.
                        boolean hasSelection = ((String) ((G.d0_2) this.extra).getValue()) != null;
                        LoadStatus loadStatus = (LoadStatus) this.subject;
                        boolean loading = loadStatus.isLoading();
                        composer.V(1037880460);
                        boolean changed = composer.i(loadStatus);
                        Object remembered = composer.L();
                        // ReportAction is rebuilt only when loadStatus reports a change or nothing
                        // is stored yet; otherwise the instance from composer.L() is reused.
                        if (changed || remembered == G.l_2.a) {
                            remembered = new SubmitAction(loadStatus, 13);
                            composer.f0(remembered);
                        }
                        composer.q(false);
                        ComposeWidgets.Button(localizedString, (i3.a_2) remembered, null, buttonStyle, null, loading, hasSelection, true, composer, 12585984, 20);
                        composer.q(false);
                    }
                } else {
                    composer.Q();
                }
                return V2.A_2.a;
            }
            case 1: {
                G.p_2 composer = (G.p_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 17) != 16 || !composer.C()) {
                    D.D0_2.b((String) this.action, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    composer.V(-434651619);
                    ArrayList methods = (ArrayList) this.extra;
                    // An empty method list shows the info alert, then still reaches the error
                    // line, so an error stays visible with no buttons.
                    if (methods.isEmpty()) {
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("balance.nomethod"), ButtonStyleType.INFO, null, null, composer, 48, 12);
                    }
                    composer.q(false);
                    composer.V(-434648746);
                    Iterator it = methods.iterator();
                    while (it.hasNext()) {
                        kotlinx.serialization.json.JsonObject method = (kotlinx.serialization.json.JsonObject) it.next();
                        String localizedString = RiderSupport.getLocalizedString("rtrip.done.retry", new kotlin.Pair("method", SharedHelpers.formatPaymentLabel(method)));
                        LoadStatus loadStatus = (LoadStatus) this.subject;
                        G.d0_2 selectedId = (G.d0_2) this.detail;
                        // Only the button whose payment_method_id matches the selected id shows a
                        // spinner. While anything loads, every button is disabled, so no second
                        // method can start mid-request.
                        boolean loadingThis = loadStatus.isLoading() && j3.j_2.a((String) selectedId.getValue(), ApiResponses.getString(method, "payment_method_id"));
                        boolean enabled = !loadStatus.isLoading();
                        composer.V(-434644782);
                        // The non-short-circuit | runs both composer.i calls, unlike ||.
                        boolean changed = composer.i(method) | composer.i(loadStatus);
                        Object remembered = composer.L();
                        if (changed || remembered == G.l_2.a) {
                            // SelectAction captures this method, loadStatus and selectedId, and is
                            // rebuilt when method or loadStatus changes.
                            remembered = new SelectAction(method, loadStatus, selectedId, 2);
                            composer.f0(remembered);
                        }
                        i3.a_2 onClick = (i3.a_2) remembered;
                        composer.q(false);
                        ComposeWidgets.Button(localizedString, onClick, null, null, "card", loadingThis, enabled, true, composer, 12607488, 12);
                    }
                    composer.q(false);
                    // The loadStatus error is drawn after all buttons, below the list.
                    ComposeWidgets.ErrorText(((LoadStatus) this.subject).getError(), null, composer, 0);
                } else {
                    composer.Q();
                }
                return V2.A_2.a;
            }
            case 2: {
                G.p_2 composer = (G.p_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 17) != 16 || !composer.C()) {
                    ComposeWidgets.Label(RiderSupport.getLocalizedString("promo.help"), null, composer, 0);
                    UiState uiState = (UiState) this.subject;
                    boolean loading = uiState.loading;
                    i3.a_2 onRetry = (i3.a_2) this.action;
                    // Loading takes precedence over error: with both set, only the info box shows
                    // and there is no retry button.
                    if (loading) {
                        composer.V(-1275713378);
                        ComposeWidgets.Spinner(null, composer, 0, 1);
                        composer.q(false);
                    } else if (uiState.error != null) {
                        composer.V(-892357747);
                        ComposeWidgets.ErrorText(uiState.error, null, composer, 0);
                        ComposeWidgets.Button(RiderSupport.getLocalizedString("common.retry"), onRetry, null, null, null, false, false, false, composer, 0, 252);
                        composer.q(false);
                    } else {
                        // With nothing to show, this branch still calls V and q(false), like its
                        // siblings.
                        composer.V(-892265491);
                        composer.q(false);
                    }
                    // Rows come from uiState.value whatever the loading and error flags say.
                    List promotions = (List) uiState.data;
                    composer.V(-1275707409);
                    // 'promo.none' needs a non-null empty list; null shows neither the label nor
                    // any card.
                    if (promotions != null && promotions.isEmpty()) {
                        ComposeWidgets.Label(RiderSupport.getLocalizedString("promo.none"), null, composer, 0);
                    }
                    composer.q(false);
                    composer.V(-1275704378);
                    if (promotions == null) {
                        promotions = W2.u_2.d;
                    }
                    Iterator it = promotions.iterator();
                    while (it.hasNext()) {
                        ComposeWidgets.Card(null, null, null, O.f_2.b(-1115914139, new CardContentRenderer((kotlinx.serialization.json.JsonObject) it.next(), 4), composer), composer, 3072, 7);
                    }
                    composer.q(false);
                    // The placement sheet follows the promotions on every draw, keyed by
                    // placementKey with the fixed name PROMOTIONS_SCREEN.
                    RiderSupport.showPlacementSheet((String) this.detail, "PROMOTIONS_SCREEN", false, null, composer, 54, 12);
                    List usages = (List) ((UiState) this.extra).data;
                    if (usages == null) {
                        usages = W2.u_2.d;
                    }
                    ArrayList applied = new ArrayList();
                    // Only usages whose status matches "APPLIED" through j3.j_2.a reach the
                    // history. A null usage list counts as none.
                    for (Object usage : usages) {
                        if (j3.j_2.a(ApiResponses.getString((kotlinx.serialization.json.JsonObject) usage, "status"), "APPLIED")) {
                            applied.add(usage);
                        }
                    }
                    // The heading and rows appear only when at least one applied usage exists.
                    if (!applied.isEmpty()) {
                        String localizedString = RiderSupport.getLocalizedString("promo.used");
                        F0.k_2 fontWeight = F0.k_2.i;
                        D.D0_2.b(localizedString, null, 0L, RiderSupport.toPackedInt(16), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                        Iterator appliedIt = applied.iterator();
                        while (appliedIt.hasNext()) {
                            kotlinx.serialization.json.JsonObject promotion = (kotlinx.serialization.json.JsonObject) appliedIt.next();
                            // Row node: date on the left, deducted amount on the right
                            S.o_2 fillElement = androidx.compose.foundation.layout.c_2.a;
                            S.f_2 vertical = S.b_2.n;
                            r.Y_2 rowPolicy = r.X_2.b(r.i_2.a, vertical, composer, 48);
                            // keyHash is read before the row starts and written below only when
                            // the node is new or the stored value differs.
                            int keyHash = composer.P;
                            G.p0_2 localMap = composer.n();
                            S.o_2 modifier = S.a_2.c(composer, fillElement);
                            r0.i_2 nodeFactory = r0.j_2.b;
                            composer.Z();
                            if (composer.O_3) {
                                composer.m(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            G.d_2.V(composer, r0.j_2.f, rowPolicy);
                            G.d_2.V(composer, r0.j_2.e, localMap);
                            r0.h_2 setKeyHash = r0.j_2.g;
                            if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(keyHash))) {
                                B.m_2.o(keyHash, composer, keyHash, setKeyHash);
                            }
                            G.d_2.V(composer, r0.j_2.d, modifier);
                            FormatUtils formatUtils = FormatUtils.INSTANCE;
                            String date = ApiResponses.getString(promotion, "applied_at");
                            // The date falls back from applied_at to created_at; if both are
                            // missing, formatDate gets null.
                            if (date == null) {
                                date = ApiResponses.getString(promotion, "created_at");
                            }
                            D.D0_2.b(FormatUtils.formatDate(date), r.Z_2.a(), AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056);
                            // The amount is shown as a deduction, prefixed with U+2212 MINUS SIGN
                            // rather than an ASCII hyphen.
                            D.D0_2.b(B.m_2.s("\u2212", formatUtils.formatMoney(ApiResponses.getLong(promotion, "amount"), ApiResponses.getString(promotion, "currency"))), null, 0L, 0L, F0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                            // This runs once per row, after both texts, matching the composer.Z()
                            // at the row start.
                            composer.q(true);
                        }
                    }
                } else {
                    composer.Q();
                }
                return V2.A_2.a;
            }
            case 3: {
                G.p_2 composer = (G.p_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 17) != 16 || !composer.C()) {
                    kotlinx.serialization.json.JsonObject place = (kotlinx.serialization.json.JsonObject) this.subject;
                    String title = ApiResponses.getString(place, "name");
                    // The title falls back from a null or empty name to the address, then to an
                    // empty string, so the text call never gets null.
                    if (title == null || title.length() == 0) {
                        title = ApiResponses.getString(place, "address");
                        if (title == null) {
                            title = "";
                        }
                    }
                    D.D0_2.b(title, null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    // Rows come in fixed order HOME, WORK, FAVORITE. Each triple is the type
                    // passed to LocationTask, the icon name and the label.
                    for (V2.q_2 option : (List<V2.q_2>) W2.m_2.V(new V2.q_2[]{new V2.q_2("HOME", "home", RiderSupport.getLocalizedString("rider.places.home")), new V2.q_2("WORK", "work", RiderSupport.getLocalizedString("rider.places.work")), new V2.q_2("FAVORITE", "favorite", RiderSupport.getLocalizedString("rider.places.favorite"))})) {
                        String type = (String) option.d;
                        String icon = (String) option.e;
                        String label = (String) option.f;
                        composer.V(2107626589);
                        // The action is rebuilt when session, callback, place or type changes.
                        // Type differs per row, so each row keeps its own action.
                        boolean changed = composer.i((AppSession) this.extra) | composer.g((i3.a_2) this.action) | composer.i(place) | composer.g(type);
                        Object remembered = composer.L();
                        if (changed || remembered == G.l_2.a) {
                            remembered = new LocationTask(place, type, (AppSession) this.extra, (G.d0_2) this.detail, (i3.a_2) this.action, 2);
                            composer.f0(remembered);
                        }
                        i3.a_2 onClick = (i3.a_2) remembered;
                        composer.q(false);
                        ComposeWidgets.MenuItem(icon, label, onClick, null, composer, 0, 8);
                    }
                } else {
                    composer.Q();
                }
                return V2.A_2.a;
            }
            default: {
                G.p_2 composer = (G.p_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 17) != 16 || !composer.C()) {
                    // For kind 4, action holds the location with its distance to the destination
                    // in metres. detail holds the ride whose dropoff address fills the text.
                    String distance = FormatUtils.INSTANCE.formatDistance(ApiResponses.getDouble((kotlinx.serialization.json.JsonObject) this.action, "distance_from_destination_m"));
                    kotlin.Pair distancePair = new kotlin.Pair("dist", distance);
                    String address = ApiResponses.getString(ApiResponses.getMap((kotlinx.serialization.json.JsonObject) this.detail, "dropoff"), "address");
                    // A missing dropoff address falls back to the generic 'rider.dest' text.
                    if (address == null) {
                        address = RiderSupport.getLocalizedString("rider.dest");
                    }
                    D.D0_2.b(RiderSupport.getLocalizedString("rtrip.finish.body", distancePair, new kotlin.Pair("dest", address)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    ComposeWidgets.Label(RiderSupport.getLocalizedString("rtrip.finish.note"), null, composer, 0);
                    Throwable error = ((LoadStatus) this.subject).getError();
                    // Only one error line is shown: the finishStatus error wins, and the
                    // otherStatus error shows only when the first is null.
                    ComposeWidgets.ErrorText(error == null ? ((LoadStatus) this.extra).getError() : error, null, composer, 0);
                } else {
                    composer.Q();
                }
                return V2.A_2.a;
            }
        }
    }

    /**
     * Kind 4 is the finish-trip body; both statuses only feed the error line.
     */
    public RideSheetContent(kotlinx.serialization.json.JsonObject location, kotlinx.serialization.json.JsonObject ride, LoadStatus finishStatus, LoadStatus otherStatus) {
        this.kind = 4;
        this.action = location;
        this.detail = ride;
        this.subject = finishStatus;
        this.extra = otherStatus;
    }

    /**
     * Kind 1 is payment retry; selectedId marks the spinning button and goes to each SelectAction.
     */
    public RideSheetContent(String title, ArrayList methods, LoadStatus loadStatus, G.d0_2 selectedId) {
        this.kind = 1;
        this.action = title;
        this.extra = methods;
        this.subject = loadStatus;
        this.detail = selectedId;
    }

    /**
     * Kind 3 saves a place as home, work or favorite; state and onDone go to LocationTask.
     */
    public RideSheetContent(kotlinx.serialization.json.JsonObject place, AppSession session, i3.a_2 onDone, G.d0_2 state) {
        this.kind = 3;
        this.subject = place;
        this.extra = session;
        this.action = onDone;
        this.detail = state;
    }

    /**
     * Kind 0 is the report sheet. sentState switches to the OK view, and selectionState enables
     * sending.
     */
    public RideSheetContent(i3.a_2 onOk, LoadStatus loadStatus, G.d0_2 sentState, G.d0_2 selectionState) {
        this.kind = 0;
        this.action = onOk;
        this.subject = loadStatus;
        this.detail = sentState;
        this.extra = selectionState;
    }
}
