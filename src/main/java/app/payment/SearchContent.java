/*
 * Builds the search-in-progress screen on each invoke from values fixed by the constructor. A
 * first node holds a progress indicator and the title. Then come the help or redispatch text, a
 * countdown with an optional notified count, the route summary, an optional banner from
 * errorMessage, and one chosen error. An extend button appears near the timeout, and a cancel
 * button closes the screen. The two LoadStatus fields decide which error is shown and whether the
 * buttons show loading, and each button action is rebuilt when the composer reports its status
 * object changed.
 */
package app.payment;

import androidx.compose.foundation.layout.c_2;
import app.json.ApiResponses;
import app.ride.TripScreens;
import kotlin.Pair;
import kotlin.Unit;
import api.ApiException;
import font.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.support.RiderSupport;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import kotlinx.serialization.json.JsonObject;
import r.i_2;
import r.X_2;
import r.Y_2;
import material.ProgressComponent;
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
import accessibility.ButtonColors;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierLocal;
import ui.ModifierRemember;
import app.compose.ComposerGroup;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;

public final class SearchContent implements Function2 {
    public final boolean redispatching;
    public final long timeoutMillis;
    public final long remainingMillis;
    public final long notifiedCount;
    public final JsonObject pickup;
    public final JsonObject dropoff;
    public final LoadStatus searchResult;
    public final LoadStatus extendResult;
    public final boolean canExtend;
    public final d0_2 errorMessage;

    public SearchContent(boolean redispatching, long timeoutMillis, long remainingMillis, long notifiedCount, JsonObject pickup, JsonObject dropoff, LoadStatus searchResult, LoadStatus extendResult, boolean canExtend, d0_2 errorMessage) {
        this.redispatching = redispatching;
        this.timeoutMillis = timeoutMillis;
        this.remainingMillis = remainingMillis;
        this.notifiedCount = notifiedCount;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.searchResult = searchResult;
        this.extendResult = extendResult;
        this.canExtend = canExtend;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        p_2 composer = (p_2) composerObj;
        // When the low two bits of the flags equal 2 and the composer is skipping, the previous
        // output stands and nothing below runs.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierLocal modifierLocal = ModifierLocal.instance;
            composer.startGroup(60465752);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.instance;
            // The remembered lambda is created only when the sentinel is returned, so every later
            // pass reuses the same instance.
            if (objRememberedValue == empty) {
                objRememberedValue = new SearchLambda(0);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endGroup(false);
            Modifier modifierClickable = ButtonColors.clickable(modifierLocal, false, (Function1) objRememberedValue);
            i_2 arrangement = i_2.INSTANCE;
            // The header node uses spacingS between children and top alignment, with the clickable
            // modifier built from that lambda.
            Y_2 columnMeasureMeasurePolicy = X_2.b(i_2.g(ComposeWidgets.spacingS), Alignment.verticalTop, composer, 48);
            int compoundKey = composer.compoundKey;
            p0_2 compositionLocalsLocalScope = composer.localScope();
            Modifier modifierResolve = ModifierRemember.resolve(composer, modifierClickable);
            ComposeNodeSetters.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setMeasurePolicy, columnMeasureMeasurePolicy);
            ComposerUtils.set(composer, ComposeNodeCompanion.setLocalScope, compositionLocalsLocalScope);
            NodeBlock nodeBlock = ComposeNodeCompanion.setCompoundKey;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                ComposerGroup.applyCompoundKey(compoundKey, composer, compoundKey, nodeBlock);
            }
            ComposerUtils.set(composer, ComposeNodeCompanion.setModifier, modifierResolve);
            // The progress indicator is sized 24 and drawn in the accent colour.
            ProgressComponent.show(c_2.j(modifierLocal, 24), AppTheme.currentColors(composer).accent, 3, 0L, 0, composer, 390, 24);
            String localizedString = RiderSupport.getLocalizedString("search.title");
            TextStyle textStyle = TextStyle.Default;
            long iPackedInt = RiderSupport.toPackedInt(20);
            composer.startGroup(1040345374);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SearchLambda(1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endGroup(false);
            D0_2.b(localizedString, ButtonColors.clickable(modifierLocal, false, (Function1) objRememberedValue2), 0L, iPackedInt, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131028);
            // This closes the header node, so the help text and the rest of the screen follow it
            // as siblings.
            composer.endGroup(true);
            // redispatching swaps the help text for the redispatch message and changes nothing
            // else.
            String localizedString2 = this.redispatching ? RiderSupport.getLocalizedString("trip.redispatch") : RiderSupport.getLocalizedString("search.help");
            long textPrimary = AppTheme.currentColors(composer).textPrimary;
            D0_2.b(localizedString2, null, textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            composer.startGroup(60485877);
            long remaining = this.remainingMillis;
            // The countdown line appears only when timeoutMillis is positive. remainingMillis is
            // still used below for the extend check either way.
            if (this.timeoutMillis > 0) {
                Pair[] pairArr = new Pair[1];
                // Remaining time rounded up to whole seconds, shown as m:ss
                Object[] objArr = {Long.valueOf(((999 + remaining) / 1000) / 60), Long.valueOf(((remaining + 999) / 1000) % 60)};
                // Example: 61001 ms gives (61001 + 999) / 1000 = 62 s, so 62 / 60 = 1 and 62 % 60
                // = 2, shown as 1:02. 1 ms rounds up to 0:01, and 0 ms shows 0:00.
                String strFormat = String.format("%d:%02d", Arrays.copyOf(objArr, 2));
                pairArr[0] = new Pair("time", strFormat);
                String localizedString3 = RiderSupport.getLocalizedString("search.left", pairArr);
                String notifiedSuffix;
                // The notified suffix is added only for a positive count. A null result from
                // withSeparator becomes an empty string before joining.
                if (this.notifiedCount > 0) {
                    notifiedSuffix = ComposerGroup.withSeparator(" · ", RiderSupport.getLocalizedString("search.notified", new Pair("n", Long.valueOf(this.notifiedCount))));
                    if (notifiedSuffix == null) {
                        notifiedSuffix = "";
                    }
                } else {
                    notifiedSuffix = "";
                }
                String strJoinParts = ComposerGroup.joinParts(localizedString3, notifiedSuffix);
                long timerColor = AppTheme.currentColors(composer).textPrimary;
                D0_2.b(strJoinParts, null, timerColor, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.endGroup(false);
            String pickupAddress = ApiResponses.getString(this.pickup, "address");
            // Missing pickup or dropoff addresses fall back to the rider.pickup and rider.dest
            // strings.
            String pickupText = pickupAddress == null ? RiderSupport.getLocalizedString("rider.pickup") : pickupAddress;
            String dropoffAddress = ApiResponses.getString(this.dropoff, "address");
            TripScreens.RouteSummaryRow(pickupText, dropoffAddress == null ? RiderSupport.getLocalizedString("rider.dest") : dropoffAddress, composer, 0);
            // errorMessage is read once per pass. A non-null value shows as an INFO banner, and
            // null shows nothing.
            String message = (String) this.errorMessage.getValue();
            composer.startGroup(60501805);
            if (message != null) {
                ButtonStyleType buttonStyleType = ButtonStyleType.INFO;
                ComposeWidgets.Banner(message, buttonStyleType, null, null, composer, 48, 12);
            }
            composer.endGroup(false);
            LoadStatus searchStatus = this.searchResult;
            Throwable error = searchStatus.getError();
            LoadStatus extendStatus = this.extendResult;
            // A search error wins; an extend error is hidden when it only reports the search limit
            if (error == null) {
                error = extendStatus.getError();
                if (error != null) {
                    // Example: no search error, plus an extend failure that is an ApiException
                    // with code SEARCH_LIMIT, passes null to ErrorText. Any other extend failure,
                    // including one that is not an ApiException, is shown.
                    ApiException apiError = error instanceof ApiException ? (ApiException) error : null;
                    if (Intrinsics.areEqual(apiError != null ? apiError.code : null, "SEARCH_LIMIT")) {
                        error = null;
                    }
                } else {
                    error = null;
                }
            }
            ComposeWidgets.ErrorText(error, null, composer, 0);
            composer.startGroup(60506602);
            // Extend is offered only when allowed and 20000 ms or less remain. This check does not
            // depend on timeoutMillis.
            if (this.canExtend && remaining <= 20000) {
                String localizedString7 = RiderSupport.getLocalizedString("search.extend");
                ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
                boolean extendLoading = extendStatus.isLoading();
                composer.startGroup(60508289);
                // The action is rebuilt whenever the composer reports extendStatus changed, so it
                // wraps the current status object rather than the first one.
                boolean extendChanged = composer.changed(extendStatus);
                Object objRememberedValue3 = composer.rememberedValue();
                if (extendChanged || objRememberedValue3 == empty) {
                    objRememberedValue3 = new DismissAction(extendStatus, 1);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                composer.endGroup(false);
                // The button shows loading while the extend status reports loading.
                ComposeWidgets.Button(localizedString7, (Function0) objRememberedValue3, null, buttonStyle, "refresh", extendLoading, false, true, composer, 12610560, 68);
            }
            composer.endGroup(false);
            String localizedString8 = RiderSupport.getLocalizedString("search.cancel");
            composer.startGroup(60512513);
            // The cancel action is likewise rebuilt when searchStatus changes. The cancel button
            // is drawn on every non-skipped pass and shows loading while the search status is
            // loading.
            boolean searchChanged = composer.changed(searchStatus);
            Object objRememberedValue4 = composer.rememberedValue();
            if (searchChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new DismissAction(searchStatus, 2);
                composer.updateRememberedValue(objRememberedValue4);
            }
            composer.endGroup(false);
            ComposeWidgets.Button(localizedString8, (Function0) objRememberedValue4, null, null, null, searchStatus.isLoading(), false, true, composer, 12582912, 92);
        }
        return Unit.INSTANCE;
    }
}
