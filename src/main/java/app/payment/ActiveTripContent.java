/*
 * Builds the active-trip panel on each invoke from a composer and change flags, reading only the
 * values fixed by the constructor. Control runs top to bottom. An outer node holds the title, a
 * status line, an optional message row and an optional range notice. After it come the staleness,
 * paid-wait and PIN banners, a card from rider, vehicle and label, and three nested nodes for
 * contact, destination and payment. It ends with a cancel button shown only before the trip
 * starts. Groups and nodes opened here are closed in reverse order before the next sibling starts,
 * so any new branch must keep that pairing.
 */
package app.payment;

import app.json.ApiResponses;
import app.ui.AppUiKt;
import kotlin.Pair;
import kotlin.Unit;
import font.TextStyle;
import i18n.FormatUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.support.RiderSupport;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import lambdas.ComposableLambda;
import r.i_2;
import r.X_2;
import r.Y_2;
import r.q_2;
import r.s_2;
import S.l_2;
import D.D0_2;
import node.ComposeNodeCompanion;
import node.ComposeNodeSetters;
import node.NodeBlock;
import node.NodeFactory;
import G.p_2;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import G.p0_2;
import runtime.Empty;
import G.d0_2;
import G.a1_2;
import app.screens.ChatRepository;
import app.screens.ChatScreenKt;
import screens.PinLambda;
import app.screens.ScreenLambda;
import app.screens.SemanticsLambda2;
import accessibility.ButtonColors;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierLocal;
import ui.ModifierRemember;
import app.compose.ComposerGroup;
import traffic.TrafficUtils;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import widgets.LoadingSpinner;

/**
 * The fields are set once in the constructor and read on each recomposition. staleSeconds is read
 * through getValue at render time, so its current value decides the stale banner.
 */
public final class ActiveTripContent implements Function2 {
    public final JsonObject trip;
    public final JsonObject ride;
    public final boolean arrived;
    public final JsonObject driver;
    public final boolean inTrip;
    public final String title;
    public final JsonObject vehicle;
    public final Double distanceMeters;
    public final String message;
    public final JsonObject rideInfo;
    public final String severity;
    public final d0_2 staleSeconds;
    public final JsonObject rider;
    public final String label;
    public final ChatRepository callController;
    public final String callChannelId;
    public final d0_2 onCall;
    public final d0_2 onPickupChange;
    public final JsonObject payment;
    public final d0_2 onCancel;

    public ActiveTripContent(JsonObject trip, JsonObject ride, boolean arrived, JsonObject driver, boolean inTrip, String title, JsonObject vehicle, Double distanceMeters, String message, JsonObject rideInfo, String severity, d0_2 staleSeconds, JsonObject rider, String label, ChatRepository callController, String callChannelId, d0_2 onCall, d0_2 onPickupChange, JsonObject payment, d0_2 onCancel) {
        this.trip = trip;
        this.ride = ride;
        this.arrived = arrived;
        this.driver = driver;
        this.inTrip = inTrip;
        this.title = title;
        this.vehicle = vehicle;
        this.distanceMeters = distanceMeters;
        this.message = message;
        this.rideInfo = rideInfo;
        this.severity = severity;
        this.staleSeconds = staleSeconds;
        this.rider = rider;
        this.label = label;
        this.callController = callController;
        this.callChannelId = callChannelId;
        this.onCall = onCall;
        this.onPickupChange = onPickupChange;
        this.payment = payment;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        p_2 composer = (p_2) composerObj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // also reports it is skipping. For example, flags 6 give 6 & 3 = 2, so the previous output
        // is kept; flags 5 give 1, so everything is rebuilt.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierLocal modifierLocal = ModifierLocal.instance;
            composer.startGroup(269558685);
            // On first composition rememberedValue returns the ComposerEmpty sentinel. The lambda
            // is created once and stored, so later passes reuse the same object.
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.instance;
            if (objRememberedValue == empty) {
                objRememberedValue = new SemanticsLambda2(28);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endGroup(false);
            // The outer node's modifier is ButtonColors.clickable over the base modifier, with
            // false and the remembered lambda.
            Modifier modifierClickable = ButtonColors.clickable(modifierLocal, false, (Function1) objRememberedValue);
            i_2 arrangement = i_2.INSTANCE;
            float spacing = ComposeWidgets.spacingXxs;
            // The outer node's policy comes from q_2.a with spacingXxs between children and start
            // horizontal alignment. That spacing is reused by the message row below.
            s_2 columnPolicyMeasurePolicy = q_2.a(i_2.g(spacing), Alignment.horizontalStart, composer, 0);
            int compoundKey = composer.compoundKey;
            p0_2 compositionLocalsLocalScope = composer.localScope();
            Modifier modifierResolve = ModifierRemember.resolve(composer, modifierClickable);
            ComposeNodeSetters.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeCompanion.constructor;
            // A node is created only while the composer is inserting; otherwise the existing one
            // is reused. The policy, local scope, compound key and modifier are then written in
            // that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setMeasurePolicy, columnPolicyMeasurePolicy);
            ComposerUtils.set(composer, ComposeNodeCompanion.setLocalScope, compositionLocalsLocalScope);
            NodeBlock nodeBlock = ComposeNodeCompanion.setCompoundKey;
            // The compound key is applied only on insertion or when the stored value differs from
            // the current key, so unchanged passes skip that write.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                ComposerGroup.applyCompoundKey(compoundKey, composer, compoundKey, nodeBlock);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setModifier, modifierResolve);
            TextStyle textStyle = TextStyle.Default;
            long iPackedInt = RiderSupport.toPackedInt(20);
            composer.startGroup(-1035233725);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SemanticsLambda2(29);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endGroup(false);
            // The title goes to D0_2.b with the clickable modifier built from a second remembered
            // lambda, and with the default style.
            D0_2.b(this.title, ButtonColors.clickable(modifierLocal, false, (Function1) objRememberedValue2), 0L, iPackedInt, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131028);
            // After arrival a localized find message replaces the distance text. It gets two
            // arguments: the vehicle description and the licence plate.
            if (this.arrived) {
                composer.startGroup(-2027425390);
                String strDescribeVehicle = TrafficUtils.describeVehicle(this.vehicle);
                Pair pair = new Pair("vehicle", strDescribeVehicle);
                String plate = ApiResponses.getString(this.vehicle, "license_plate");
                // A missing plate becomes an empty string, so the localized string still receives
                // a plate argument.
                if (plate == null) {
                    plate = "";
                }
                D0_2.b(RiderSupport.getLocalizedString("rtrip.arrived.find", pair, new Pair("plate", plate)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.endGroup(false);
            } else {
                composer.startGroup(-2027260098);
                Double distance = this.distanceMeters;
                // A known distance is formatted and placed in trip.left while riding or trip.away
                // before pickup. With no distance, the fixed texts rtrip.riding or rtrip.coming
                // are used instead. For example, a null distance with inTrip false yields
                // rtrip.coming.
                if (distance != null) {
                    objRememberedValue = FormatUtils.INSTANCE.formatDistance(distance);
                    if (this.inTrip) {
                        objRememberedValue = RiderSupport.getLocalizedString("trip.left", new Pair("dist", objRememberedValue));
                    } else {
                        objRememberedValue = RiderSupport.getLocalizedString("trip.away", new Pair("dist", objRememberedValue));
                    }
                } else {
                    if (this.inTrip) {
                        objRememberedValue = RiderSupport.getLocalizedString("rtrip.riding");
                    } else {
                        objRememberedValue = RiderSupport.getLocalizedString("rtrip.coming");
                    }
                }
                long textPrimary = AppTheme.currentColors(composer).textPrimary;
                D0_2.b((String) objRememberedValue, null, textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                composer.endGroup(false);
            }
            composer.startGroup(-1035214246);
            // The message row appears only for a non-empty message before arrival. An empty
            // message, or arrival, leaves only the empty group.
            if (this.message.length() > 0 && !this.arrived) {
                // This nested node uses X_2.b with the same spacing and top alignment, and carries
                // no extra modifier.
                Y_2 columnMeasureMeasurePolicy = X_2.b(i_2.g(spacing), Alignment.verticalTop, composer, 48);
                int compoundKey2 = composer.compoundKey;
                p0_2 compositionLocalsLocalScope2 = composer.localScope();
                Modifier modifierResolve2 = ModifierRemember.resolve(composer, modifierLocal);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, ComposeNodeCompanion.setMeasurePolicy, columnMeasureMeasurePolicy);
                ComposerUtils.set(composer, ComposeNodeCompanion.setLocalScope, compositionLocalsLocalScope2);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey2))) {
                    ComposerGroup.applyCompoundKey(compoundKey2, composer, compoundKey2, nodeBlock);
                }
                ComposerUtils.set(composer, ComposeNodeCompanion.setModifier, modifierResolve2);
                // The icon colour follows the reported severity level
                long iconColor;
                if (Intrinsics.areEqual(this.severity, "bad")) {
                    composer.startGroup(-943972645);
                    iconColor = AppTheme.currentColors(composer).error;
                    composer.endGroup(false);
                } else if (Intrinsics.areEqual(this.severity, "warn")) {
                    composer.startGroup(-943971396);
                    iconColor = AppTheme.currentColors(composer).warning;
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-943970758);
                    iconColor = AppTheme.currentColors(composer).textPrimary;
                    composer.endGroup(false);
                }
                // The icon name depends only on whether severity is null. For example, severity
                // "info" shows the warning icon but keeps the textPrimary colour, because only
                // "bad" and "warn" pick error or warning colours.
                ComposeWidgets.Icon(this.severity != null ? "warning" : "traffic", null, 16f, iconColor, null, composer, 432, 16);
                long iPackedInt2 = RiderSupport.toPackedInt(13);
                // Any non-null severity makes the message bold and gives it the same colour as the
                // icon.
                TextStyle textStyle5 = this.severity != null ? TextStyle.Bold : TextStyle.Regular;
                long messageColor;
                if (this.severity != null) {
                    composer.startGroup(-943964839);
                    messageColor = iconColor;
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-943964294);
                    messageColor = AppTheme.currentColors(composer).textPrimary;
                    composer.endGroup(false);
                }
                D0_2.b(this.message, null, messageColor, iPackedInt2, textStyle5, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131026);
                // Passing true here closes the nested message node, not only a group.
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.startGroup(-1035192612);
            // The notice appears only when rideInfo's display map has range set true and the rider
            // has not arrived. It uses the surface colour.
            if (ApiResponses.getBoolean(ApiResponses.getMap(this.rideInfo, "display"), "range") && !this.arrived) {
                String localizedString = RiderSupport.getLocalizedString("eta.notGuaranteed");
                long surfaceColor = AppTheme.currentColors(composer).surface;
                D0_2.b(localizedString, null, surfaceColor, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.endGroup(false);
            // This closes the outer node holding the title, status, message and notice.
            composer.endGroup(true);
            a1_2 staleState = this.staleSeconds;
            // A positive stale count wins over the freshness check. For example, 45 is formatted
            // with zero decimals as the s argument of trip.stale in a WARN banner. Only when the
            // count is zero or less does freshness DEGRADED show an INFO banner.
            if (((Number) staleState.getValue()).intValue() > 0) {
                composer.startGroup(269612348);
                ComposeWidgets.Banner(RiderSupport.getLocalizedString("trip.stale", new Pair("s", FormatUtils.formatNumber((double) ((Number) staleState.getValue()).intValue(), 0))), ButtonStyleType.WARN, null, null, composer, 48, 12);
                composer.endGroup(false);
            } else {
                if (Intrinsics.areEqual(ApiResponses.getString(this.trip, "freshness"), "DEGRADED")) {
                    composer.startGroup(269616378);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("trip.degraded"), ButtonStyleType.INFO, null, null, composer, 48, 12);
                } else {
                    // The non-degraded path still opens its own group under a different key, so
                    // the shared endGroup below stays balanced.
                    composer.startGroup(-231793237);
                }
                composer.endGroup(false);
            }
            JsonObject rideMap = this.ride;
            String paidWaitStartedAt = ApiResponses.getString(rideMap, "paid_wait_started_at");
            composer.startGroup(269619903);
            // The paid-wait banner needs both a paid_wait_started_at value and arrival. The
            // timestamp string is passed through formatTime.
            if (paidWaitStartedAt != null && this.arrived) {
                ComposeWidgets.Banner(RiderSupport.getLocalizedString("rtrip.wait.paid", new Pair("time", FormatUtils.formatTime(paidWaitStartedAt))), ButtonStyleType.WARN, null, null, composer, 48, 12);
            }
            composer.endGroup(false);
            ComposeWidgets.Card(null, null, null, ComposableLambda.create(-1327437920, new ScreenLambda(this.rider, this.vehicle, this.label, 8), composer), composer, 3072, 7);
            composer.startGroup(269681539);
            // pin_verified is checked before the pin itself, so a verified ride shows the done
            // banner even when a pin value is present.
            if (ApiResponses.getBoolean(rideMap, "pin_required")) {
                String pin = ApiResponses.getString(rideMap, "pin");
                if (ApiResponses.getBoolean(rideMap, "pin_verified")) {
                    composer.startGroup(269683705);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("rtrip.pin.done"), ButtonStyleType.OK, null, null, composer, 48, 12);
                    composer.endGroup(false);
                } else if (pin == null || pin.length() == 0) {
                    composer.startGroup(-228117877);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-229611271);
                    // An unverified, non-empty pin shows a spinner, then a card built by PinLambda
                    // around the pin.
                    LoadingSpinner.show(0, 1, composer, false);
                    ComposeWidgets.Card(null, null, null, ComposableLambda.create(1281315369, new PinLambda(pin, 2), composer), composer, 3072, 7);
                    composer.endGroup(false);
                }
            }
            composer.endGroup(false);
            float spacingXs = ComposeWidgets.spacingXs;
            // The contact node centres its children vertically with spacingXs between them.
            Y_2 columnMeasureMeasurePolicy2 = X_2.b(i_2.g(spacingXs), Alignment.verticalCenter, composer, 0);
            int compoundKey3 = composer.compoundKey;
            p0_2 compositionLocalsLocalScope3 = composer.localScope();
            Modifier modifierResolve3 = ModifierRemember.resolve(composer, modifierLocal);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setMeasurePolicy, columnMeasureMeasurePolicy2);
            ComposerUtils.set(composer, ComposeNodeCompanion.setLocalScope, compositionLocalsLocalScope3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey3))) {
                ComposerGroup.applyCompoundKey(compoundKey3, composer, compoundKey3, nodeBlock);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setModifier, modifierResolve3);
            composer.startGroup(-1035059159);
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                // The setter around onCall is remembered with no key, so the instance built on
                // first composition stays in use even if a different onCall is passed later. The
                // same holds for the pickup and cancel setters.
                objRememberedValue3 = new MenuStateSetter(this.onCall, 16);
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endGroup(false);
            ChatScreenKt.OpenChatButton(this.callController, this.driver, (i3.a_2) objRememberedValue3, l_2.a, composer, 392);
            composer.startGroup(-1035057246);
            // The call button is added only when the driver's call field is exactly IN_APP. Any
            // other value, or a missing one, shows just the chat button.
            if (Intrinsics.areEqual(ApiResponses.getString(this.driver, "call"), "IN_APP")) {
                Modifier modifierDefaults = l_2.a;
                AppUiKt.CallButton(this.callChannelId, modifierDefaults, false, composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.startGroup(269745457);
            // This note appears when the driver's chat flag is false and the trip is in progress.
            if (!ApiResponses.getBoolean(this.driver, "chat") && this.inTrip) {
                String localizedString2 = RiderSupport.getLocalizedString("chat.closed.IN_TRIP");
                long surfaceColor2 = AppTheme.currentColors(composer).surface;
                D0_2.b(localizedString2, null, surfaceColor2, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.endGroup(false);
            // The destination node holds an icon, the destination text and a pickup-change button.
            Y_2 columnMeasureMeasurePolicy3 = X_2.b(i_2.g(spacingXs), Alignment.verticalTop, composer, 48);
            int compoundKey4 = composer.compoundKey;
            p0_2 compositionLocalsLocalScope4 = composer.localScope();
            Modifier modifierResolve4 = ModifierRemember.resolve(composer, modifierLocal);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setMeasurePolicy, columnMeasureMeasurePolicy3);
            ComposerUtils.set(composer, ComposeNodeCompanion.setLocalScope, compositionLocalsLocalScope4);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey4))) {
                ComposerGroup.applyCompoundKey(compoundKey4, composer, compoundKey4, nodeBlock);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setModifier, modifierResolve4);
            ComposeWidgets.Icon("destination", null, 16f, AppTheme.currentColors(composer).textPrimary, null, composer, 438, 16);
            // getList is called on stops and its size is taken directly, so that count alone
            // decides whether the stops suffix is added.
            int size = ApiResponses.getList(rideMap, "stops").size();
            String dropoffAddress = ApiResponses.getString(ApiResponses.getMap(rideMap, "dropoff"), "address");
            if (dropoffAddress == null) {
                dropoffAddress = RiderSupport.getLocalizedString("rider.dest");
            }
            // A missing dropoff address falls back to rider.dest. When the count is above zero,
            // the withSeparator result for " · " and offer.stops is joined on; for 0 stops, an
            // empty string is passed instead. For example, 2 stops pass n = 2 to offer.stops.
            String strJoinParts = ComposerGroup.joinParts(dropoffAddress, size > 0 ? ComposerGroup.withSeparator(" · ", RiderSupport.getLocalizedString("offer.stops", new Pair("n", Integer.valueOf(size)))) : "");
            Modifier modifierDefaults2 = l_2.a;
            long destinationColor = AppTheme.currentColors(composer).textPrimary;
            D0_2.b(strJoinParts, modifierDefaults2, destinationColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
            String localizedString3 = RiderSupport.getLocalizedString("rider.pickup.change");
            composer.startGroup(-1035032566);
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = new MenuStateSetter(this.onPickupChange, 17);
                composer.updateRememberedValue(objRememberedValue4);
            }
            composer.endGroup(false);
            // The pickup-change action is a ghost-style button wired to the remembered setter.
            ComposeWidgets.Button(localizedString3, (Function0) objRememberedValue4, null, ButtonStyle.GHOST, null, false, false, false, composer, 3120, 244);
            composer.endGroup(true);
            // The payment node uses the i_2.a arrangement rather than spacing, with top alignment.
            Y_2 columnMeasureMeasurePolicy4 = X_2.b(i_2.a, Alignment.verticalTop, composer, 48);
            int compoundKey5 = composer.compoundKey;
            p0_2 compositionLocalsLocalScope5 = composer.localScope();
            Modifier modifierResolve5 = ModifierRemember.resolve(composer, modifierLocal);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setMeasurePolicy, columnMeasureMeasurePolicy4);
            ComposerUtils.set(composer, ComposeNodeCompanion.setLocalScope, compositionLocalsLocalScope5);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey5))) {
                ComposerGroup.applyCompoundKey(compoundKey5, composer, compoundKey5, nodeBlock);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setModifier, modifierResolve5);
            // The method label comes from enumLabel with prefix pay and the payment_method_type
            // string.
            String strFormatLabel = FormatUtils.enumLabel("pay", ApiResponses.getString(this.payment, "payment_method_type"));
            Modifier modifierDefaults3 = l_2.a;
            long paymentColor = AppTheme.currentColors(composer).textPrimary;
            D0_2.b(strFormatLabel, modifierDefaults3, paymentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            JsonObject paymentMap = this.payment;
            // Prefer the final total and fall back to the quoted one
            Long finalTotal = ApiResponses.getLong(paymentMap, "final_total");
            // The chosen total and the currency string from the same payment object go to
            // formatMoney.
            String strFormatMoney = formatUtils.formatMoney(finalTotal == null ? ApiResponses.getLong(paymentMap, "quoted_total") : finalTotal, ApiResponses.getString(paymentMap, "currency"));
            D0_2.b(strFormatMoney, null, 0L, 0L, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            composer.endGroup(true);
            // Cancel is offered only while inTrip is false. Once the trip starts, the panel ends
            // after the payment row.
            if (!this.inTrip) {
                String localizedString4 = RiderSupport.getLocalizedString("trip.cancel");
                composer.startGroup(269780780);
                Object objRememberedValue5 = composer.rememberedValue();
                if (objRememberedValue5 == empty) {
                    objRememberedValue5 = new MenuStateSetter(this.onCancel, 18);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                composer.endGroup(false);
                ComposeWidgets.Button(localizedString4, (Function0) objRememberedValue5, null, ButtonStyle.GHOST, null, false, false, true, composer, 12586032, 116);
            }
        }
        // Unit is returned in both the skipped and the built cases.
        return Unit.INSTANCE;
    }
}
