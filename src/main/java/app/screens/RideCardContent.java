/*
 * Builds the body of a card in one of three layouts chosen by variant. Variant 0 is a ride row
 * with a place, a date and an optional OK pill. Variant 1 is a ride row with a date-and-state
 * summary and an amount. Any other value gives a document row for a document type string. The item
 * holds the ride JsonObject or the type string, and active switches colors, icons and which amount
 * is shown. Each layout opens a row and then a column inside it, running the same node-opening
 * steps for each.
 */
package app.screens;

import app.compose.ComposerGroup;
import kotlinx.serialization.json.JsonObject;
import app.json.ApiResponses;
import i18n.FormatUtils;
import app.map.AppTheme;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.support.RiderSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RideCardContent implements Function3 {

    /**
     * Holds a ride JsonObject for variants 0 and 1 and a document type String otherwise. It is
     * cast without a check, so a mismatched type throws ClassCastException.
     */
    public final Object item;
    public final int variant;
    /**
     * Changes what each layout shows: the OK pill in variant 0, total versus driver_net in variant
     * 1, and the colors, icons and status text in the document layout.
     */
    public final boolean active;

    /**
     * Fixes the variant at 0, the ride layout with the optional OK pill.
     */
    public RideCardContent(JsonObject fieldMap, boolean z) {
        this.variant = 0;
        this.active = z;
        this.item = fieldMap;
    }

    /**
     * Lets the caller pick any variant; 0 and 1 expect a JsonObject item, and every other number
     * expects a String item.
     */
    public RideCardContent(int i, Object obj, boolean z) {
        this.variant = i;
        this.item = obj;
        this.active = z;
    }

    /**
     * Receives the scope, the composer and an Integer of change flags, draws the selected layout
     * and always returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        boolean active = this.active;
        Object item = this.item;
        Unit unit = Unit.INSTANCE;
        S.l_2 modifierLocal = S.l_2.a;

        switch (variant) {
            case 0: {
                r.t_2 scope = (r.t_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CardBox");
                // The layout is skipped, and composer.Q() is called instead, only when the flags
                // masked with 17 equal exactly 16 and composer.C() returns true. For example,
                // flags 16 with C() true are skipped, while flags 17 always draw.
                if ((changed & 17) != 16 || !composer.C()) {
                    S.f_2 vertical = S.b_2.n;
                    r.Y_2 rowPolicy = r.X_2.b(r.i_2.a, vertical, composer, 48);
                    // The key hash and locals are read before composer.Z() is called, and the
                    // captured hash is compared again once the node is open.
                    int rowKeyHash = composer.P;
                    G.p0_2 rowLocals = composer.n();
                    S.o_2 rowModifier = S.a_2.c(composer, modifierLocal);
                    r0.k_2.b.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    composer.Z();
                    // composer.m receives the factory when composer.O_3 is set; otherwise
                    // composer.i0() is called. Every node opened in this class goes through this
                    // same branch.
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    r0.h_2 setPolicy = r0.j_2.f;
                    G.d_2.V(composer, setPolicy, rowPolicy);
                    r0.h_2 setLocals = r0.j_2.e;
                    G.d_2.V(composer, setLocals, rowLocals);
                    r0.h_2 setKeyHash = r0.j_2.g;
                    // applyCompositeKeyHash runs only when composer.O_3 is set or composer.L()
                    // differs from the captured hash, so an unchanged hash is not applied again.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    r0.h_2 setModifier = r0.j_2.d;
                    G.d_2.V(composer, setModifier, rowModifier);
                    // The inner column takes its modifier from r.Z_2.a() instead of modifierLocal,
                    // unlike the row that contains it.
                    S.o_2 weightModifier = r.Z_2.a();
                    r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
                    int columnKeyHash = composer.P;
                    G.p0_2 columnLocals = composer.n();
                    S.o_2 columnModifier = S.a_2.c(composer, weightModifier);
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, setPolicy, columnPolicy);
                    G.d_2.V(composer, setLocals, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), columnKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    G.d_2.V(composer, setModifier, columnModifier);
                    JsonObject ride = (JsonObject) item;
                    // Picks the first address present: dropoff, then pickup, then an empty string.
                    // A ride with only a pickup shows that pickup, and a ride with neither shows
                    // blank text.
                    String place = ApiResponses.getString(ride, "dropoff");
                    if (place == null) {
                        place = ApiResponses.getString(ride, "pickup");
                        if (place == null) {
                            place = "";
                        }
                    }
                    D.D0_2.b(place, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    FormatUtils formatUtils = FormatUtils.INSTANCE;
                    // Prefers completed_at and falls back to created_at; if both are absent, null
                    // reaches FormatUtils.formatDate.
                    String finishedAt = ApiResponses.getString(ride, "completed_at");
                    if (finishedAt == null) {
                        finishedAt = ApiResponses.getString(ride, "created_at");
                    }
                    String dateText = FormatUtils.formatDate(finishedAt);
                    long mutedColor = AppTheme.currentColors(composer).textMuted;
                    // The date line is drawn in textMuted at 12 through toPackedInt, smaller than
                    // the 13 used for the variant 1 summary.
                    long fontSize = RiderSupport.toPackedInt(12);

                    D.D0_2.b(dateText, null, mutedColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // Each node opened with composer.Z() is later followed by one
                    // composer.q(true): this one comes after the column's two texts, and the last
                    // one after the row.
                    composer.q(true);
                    composer.V(-1792180473);
                    // The pill is shown only when active, with the common.ok text and
                    // ButtonStyleType.OK. The composer.V and composer.q(false) calls around it run
                    // whether or not the pill is drawn.
                    if (active) {
                        ComposeWidgets.Pill(RiderSupport.getLocalizedString("common.ok"), ButtonStyleType.OK, composer, 48);
                    }
                    composer.q(false);
                    composer.q(true);
                } else {
                    // When the skip condition holds, nothing is drawn for this call.
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                r.t_2 scope = (r.t_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CardBox");
                // Uses the same skip rule as variant 0 and opens the row and text column the same
                // way; a second column for the amount follows.
                if ((changed & 17) != 16 || !composer.C()) {
                    S.f_2 vertical = S.b_2.n;
                    r.Y_2 rowPolicy = r.X_2.b(r.i_2.a, vertical, composer, 48);
                    int rowKeyHash = composer.P;
                    G.p0_2 rowLocals = composer.n();
                    S.o_2 rowModifier = S.a_2.c(composer, modifierLocal);
                    r0.k_2.b.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    r0.h_2 setPolicy = r0.j_2.f;
                    G.d_2.V(composer, setPolicy, rowPolicy);
                    r0.h_2 setLocals = r0.j_2.e;
                    G.d_2.V(composer, setLocals, rowLocals);
                    r0.h_2 setKeyHash = r0.j_2.g;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    r0.h_2 setModifier = r0.j_2.d;
                    G.d_2.V(composer, setModifier, rowModifier);
                    S.o_2 weightModifier = r.Z_2.a();
                    r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
                    int columnKeyHash = composer.P;
                    G.p0_2 columnLocals = composer.n();
                    S.o_2 columnModifier = S.a_2.c(composer, weightModifier);
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, setPolicy, columnPolicy);
                    G.d_2.V(composer, setLocals, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), columnKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    G.d_2.V(composer, setModifier, columnModifier);
                    JsonObject ride = (JsonObject) item;
                    String place = ApiResponses.getString(ride, "dropoff");
                    if (place == null) {
                        place = ApiResponses.getString(ride, "pickup");
                        if (place == null) {
                            place = "";
                        }
                    }
                    D.D0_2.b(place, null, 0L, 0L, F0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    FormatUtils formatUtils = FormatUtils.INSTANCE;
                    String finishedAt = ApiResponses.getString(ride, "completed_at");
                    if (finishedAt == null) {
                        finishedAt = ApiResponses.getString(ride, "created_at");
                    }
                    // Joins the formatted date and the localized state with " · "; the
                    // history.state.other text is passed to enumLabel as the fallback for the
                    // state label.
                    String summary = ComposerGroup.concat(FormatUtils.formatDate(finishedAt), " · ", FormatUtils.enumLabel("history.state", ApiResponses.getString(ride, "state"), RiderSupport.getLocalizedString("history.state.other")));
                    long mutedColor = AppTheme.currentColors(composer).textMuted;
                    long fontSize = RiderSupport.toPackedInt(13);

                    D.D0_2.b(summary, null, mutedColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // Matches the text column's composer.Z(), so the amount column opened next is
                    // a sibling of the text column within the row.
                    composer.q(true);
                    // The amount column uses S.b_2.r where the text column used S.b_2.p, and
                    // otherwise runs the same node-opening steps.
                    r.s_2 amountPolicy = r.q_2.a(r.i_2.b, S.b_2.r, composer, 48);
                    int amountKeyHash = composer.P;
                    G.p0_2 amountLocals = composer.n();
                    S.o_2 amountModifier = S.a_2.c(composer, modifierLocal);
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, setPolicy, amountPolicy);
                    G.d_2.V(composer, setLocals, amountLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), amountKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(amountKeyHash, composer, amountKeyHash, setKeyHash);
                    }
                    G.d_2.V(composer, setModifier, amountModifier);
                    // The total may be missing; the driver's net amount falls back to zero
                    Long amount;
                    // A missing total is not replaced and reaches formatMoney as null. For
                    // example, an inactive ride with no driver_net shows formatMoney(0, currency).
                    if (active) {
                        amount = ApiResponses.getLong(ride, "total");
                    } else {
                        Long net = ApiResponses.getLong(ride, "driver_net");
                        amount = net != null ? net.longValue() : 0L;
                    }

                    // The currency string is read per ride and is also null when the key is
                    // absent.
                    D.D0_2.b(formatUtils.formatMoney(amount, ApiResponses.getString(ride, "currency")), null, 0L, 0L, F0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    composer.V(-1684761963);
                    // The offer.net caption appears only under the driver amount, in textMuted at
                    // 12. composer.V(-1684761963) and composer.q(false) surround the check on both
                    // paths.
                    if (!active) {
                        D.D0_2.b(RiderSupport.getLocalizedString("offer.net"), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                    composer.q(false);
                    composer.q(true);
                    // These two composer.q(true) calls match the amount column and the row, giving
                    // three in all with the one after the text column.
                    composer.q(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                r.t_2 scope = (r.t_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$CardBox");
                // Draws one document entry: a leading icon, a column with a title and a status,
                // and a trailing icon, all in one row.
                if ((changed & 17) != 16 || !composer.C()) {
                    S.f_2 vertical = S.b_2.n;
                    r.J_2 start = r.i_2.a;
                    // This row passes ComposeWidgets.spacingS through r.i_2.g, where the ride rows
                    // pass r.i_2.a, and uses flags 54 instead of 48.
                    r.Y_2 rowPolicy = r.X_2.b(r.i_2.g(ComposeWidgets.spacingS), vertical, composer, 54);
                    int rowKeyHash = composer.P;
                    G.p0_2 rowLocals = composer.n();
                    S.o_2 rowModifier = S.a_2.c(composer, modifierLocal);
                    r0.k_2.b.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    r0.h_2 setPolicy = r0.j_2.f;
                    G.d_2.V(composer, setPolicy, rowPolicy);
                    r0.h_2 setLocals = r0.j_2.e;
                    G.d_2.V(composer, setLocals, rowLocals);
                    r0.h_2 setKeyHash = r0.j_2.g;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    r0.h_2 setModifier = r0.j_2.d;
                    G.d_2.V(composer, setModifier, rowModifier);
                    String documentType = (String) item;
                    // Only FACE_PHOTO gets the camera icon; every other document type shows the
                    // document icon.
                    String iconName = Intrinsics.areEqual(documentType, "FACE_PHOTO") ? "camera" : "document";
                    float iconSize = 24;
                    long iconColor;
                    // The icon is accent when active and textPrimary otherwise. Each branch calls
                    // composer.V with its own fixed key before reading the colors, and a shared
                    // composer.q(false) follows.
                    if (active) {
                        composer.V(-538256289);
                        iconColor = AppTheme.currentColors(composer).accent;
                    } else {
                        composer.V(-538255713);
                        iconColor = AppTheme.currentColors(composer).textPrimary;
                    }
                    composer.q(false);
                    ComposeWidgets.Icon(iconName, null, iconSize, iconColor, null, composer, 432, 16);
                    S.o_2 weightModifier = r.Z_2.a();
                    // The column passes 2 through r.i_2.g and takes the r.Z_2.a() modifier, as in
                    // the ride layouts.
                    r.s_2 columnPolicy = r.q_2.a(r.i_2.g(2), S.b_2.p, composer, 6);
                    int columnKeyHash = composer.P;
                    G.p0_2 columnLocals = composer.n();
                    S.o_2 columnModifier = S.a_2.c(composer, weightModifier);
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, setPolicy, columnPolicy);
                    G.d_2.V(composer, setLocals, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), columnKeyHash)) {
                        ComposerGroup.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    G.d_2.V(composer, setModifier, columnModifier);
                    // The title key is built from the type, e.g. "FACE_PHOTO" gives
                    // "su.doc.FACE_PHOTO".
                    String title = RiderSupport.getLocalizedString("su.doc." + documentType);

                    D.D0_2.b(title, null, 0L, 0L, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    // The status text, its color and the trailing icon all follow active: either
                    // su.doc.ready in success with check-circle, or su.doc.pick in textMuted with
                    // chevron-right.
                    String status = active ? RiderSupport.getLocalizedString("su.doc.ready") : RiderSupport.getLocalizedString("su.doc.pick");
                    long statusColor;
                    if (active) {
                        composer.V(518245152);
                        statusColor = AppTheme.currentColors(composer).success;
                    } else {
                        composer.V(518245790);
                        statusColor = AppTheme.currentColors(composer).textMuted;
                    }
                    composer.q(false);
                    long fontSize = RiderSupport.toPackedInt(13);

                    D.D0_2.b(status, null, statusColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.q(true);
                    // The trailing icon is drawn after the column's composer.q(true), so it
                    // follows the column inside the row.
                    String trailingIcon = active ? "check-circle" : "chevron-right";
                    float trailingSize = 20;
                    long trailingColor;
                    if (active) {
                        composer.V(-538241823);
                        trailingColor = AppTheme.currentColors(composer).success;
                    } else {
                        composer.V(-538241185);
                        trailingColor = AppTheme.currentColors(composer).textMuted;
                    }
                    composer.q(false);
                    ComposeWidgets.Icon(trailingIcon, null, trailingSize, trailingColor, null, composer, 432, 16);
                    composer.q(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
