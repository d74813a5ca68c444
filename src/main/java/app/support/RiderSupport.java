/*
 * Static entry points for Java callers of the support and popup screens: string lookup with {name}
 * placeholders, packed sp text sizes, and thin forwards to Kotlin code in the popups, payment,
 * trips, map and support packages. Every translate variant gets its text through the same
 * three-source lookup in text, and each Compose forward passes the caller's Composer through
 * unchanged.
 */
package app.support;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;
import app.popups.PopupsKt;
import app.session.AppSession;
import i18n.FormatUtils;
import java.util.Map;
import kotlin.Pair;

/** The app's translate function: key -> text of the current language, with {name} arguments filled in. */
public final class RiderSupport {

    /**
     * The constructor is private, so no instance can be made; every member is static.
     */
    private RiderSupport() {
    }

    /**
     * Tries titles, then labelProvider, then fallbackLabels, and treats an empty string like a
     * missing one. The result can still be null or empty when fallbackLabels has nothing for the
     * key.
     */
    private static String text(String key) {
        String text = FormatUtils.titles.get(key);
        if (text == null || text.isEmpty()) {
            text = FormatUtils.labelProvider.invoke(key);
        }
        if (text == null || text.isEmpty()) {
            text = FormatUtils.fallbackLabels.get(key);
        }
        return text;
    }

    /**
     * True only when one of the three sources gives non-empty text.
     */
    public static boolean has(String key) {
        String text = text(key);
        return text != null && !text.isEmpty();
    }

    /** Unknown keys come back as the key itself. */
    @SafeVarargs
    public static String getLocalizedString(String key, Pair<String, ?>... args) {
        String text = text(key);
        // A key returned this way gets no argument filling.
        if (text == null || text.isEmpty()) {
            return key;
        }
        // Each pair replaces every {first} with String.valueOf(second). For example, "Hi {name}"
        // with name to 5 gives "Hi 5", and a null second gives "null". Placeholders with no pair
        // stay as written. Pairs are applied in order, so a value holding a later pair's
        // placeholder gets filled too.
        for (Pair<String, ?> arg : args) {
            text = text.replace("{" + arg.getFirst() + "}", String.valueOf(arg.getSecond()));
        }
        return text;
    }

    /**
     * translate, tr, localized and translateWith all return exactly what getLocalizedString
     * returns for the same arguments.
     */
    @SafeVarargs
    public static String translate(String key, Pair<String, ?>... args) {
        return getLocalizedString(key, args);
    }

    public static String translate(String key, Map<String, ?> args) {
        // The text is fetched without arguments, so an unknown key comes back as the key and the
        // map's entries are then substituted into the key itself, in the map's iteration order.
        String text = getLocalizedString(key);
        for (Map.Entry<String, ?> arg : args.entrySet()) {
            text = text.replace("{" + arg.getKey() + "}", String.valueOf(arg.getValue()));
        }
        return text;
    }

    @SafeVarargs
    public static String tr(String key, Pair<String, ?>... args) {
        return getLocalizedString(key, args);
    }

    @SafeVarargs
    public static String localized(String key, Pair<String, ?>... args) {
        return getLocalizedString(key, args);
    }

    @SafeVarargs
    public static String translateWith(String key, Pair<String, ?>... args) {
        return getLocalizedString(key, args);
    }

    /** Packed TextUnit of [value].sp, as Compose's Java callers take it. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /**
     * Returns the same packed value as sp.
     */
    public static long toPackedInt(int value) {
        return TextUnitKt.getSp(value);
    }

    /** True for TextUnit.Unspecified (no unit type bits). */
    public static boolean isFloatFlagClear(long packed) {
        // Masks the packed value with this constant and reports whether every masked bit is zero.
        return (packed & 0xFF00000000L) == 0;
    }

    /**
     * This and trackEvent both forward their four arguments unchanged to trackPopupEvent.
     */
    public static void launchCampaignRefresh(AppSession session, String popupId, String kind, String detail) {
        PopupsKt.trackPopupEvent(session, popupId, kind, detail);
    }

    public static void trackEvent(AppSession session, String popupId, String kind, String detail) {
        PopupsKt.trackPopupEvent(session, popupId, kind, detail);
    }

    /**
     * runAction and handleDeepLink both forward to runPopupAction with their arguments in the same
     * order.
     */
    public static void runAction(i3.c_2 onAction, kotlinx.serialization.json.JsonObject data, android.content.Context context, i3.c_2 navigate, kotlinx.serialization.json.JsonObject action) {
        PopupsKt.runPopupAction(onAction, data, context, navigate, action);
    }

    public static void handleDeepLink(i3.c_2 onAction, kotlinx.serialization.json.JsonObject data, android.content.Context context, i3.c_2 navigate, kotlinx.serialization.json.JsonObject action) {
        PopupsKt.runPopupAction(onAction, data, context, navigate, action);
    }

    /**
     * The cast is unchecked, so popupAt must really hold a Long; a state of another type only
     * fails when its value is read as a Long.
     */
    @SuppressWarnings("unchecked")
    public static void startTimer(MutableState<?> popupAt, long delayMs) {
        PopupsKt.schedulePopup((MutableState<Long>) popupAt, delayMs);
    }

    public static void setLong(androidx.compose.runtime.MutableState<Object> state, long value) {
        // The long is boxed to a Long before it is stored.
        state.setValue(value);
    }

    /** The tip card of a finished trip (TipCards.TipCard), for the compiled-style callers. */
    public static void showTipScreen(kotlinx.serialization.json.JsonObject trip, long fare, String currency,
            androidx.compose.runtime.Composer composer, int changed) {
        app.payment.TipCards.TipCard(trip, fare, currency, composer, changed);
    }

    /** The trip reload after a payment event (app.trips.reloadTrip), in the compiled form its callers use. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object fetchTrip(AppSession session, String tripId, androidx.compose.runtime.MutableState done,
            androidx.compose.runtime.MutableState version, kotlin.coroutines.Continuation continuation) {
        // Calling the suspending reloadTrip with an explicit Continuation returns either its
        // result or the coroutine-suspended marker, so the caller must handle both.
        return app.trips.TripReloadKt.reloadTrip(session, tripId, done, version, continuation);
    }

    /** A support screen's title line. */
    public static void SupportTitle(String text, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        app.map.ComposeWidgets.Title(text, modifier, composer, changed);
    }

    /** A settings switch row (RideUiUtils.SwitchRow); defaults bit 1 leaves the subtitle out. */
    public static void SupportToggle(String title, String subtitle, boolean checked, i3.c_2 onChange, G.p_2 composer, int changed, int defaults) {
        // Bit value 2 in defaults drops the subtitle: defaults 2 or 3 pass null, while 0 or 1 pass
        // it. The changed flags are not forwarded, and 0 goes in their place.
        app.ride.quote.RideUiUtils.SwitchRow(title, (defaults & 2) != 0 ? null : subtitle, checked, onChange, composer, 0);
    }

    /** The campaign placements of [screen] for the city [key] (app.popups.PlacementSheet). */
    public static void showPlacementSheet(String key, String screen, boolean dismissible, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Only key, screen and the composer reach PlacementSheet, with 0 as its changed flags.
        app.popups.PopupsKt.PlacementSheet(key, screen, composer, 0);
    }

    /** The map of a trip (SupportParts.TripMap), [height] dp high. */
    public static void showTripMap(kotlinx.serialization.json.JsonObject trip, int height, S.o_2 modifier, G.p_2 composer, int changed) {
        // A null modifier becomes the empty Modifier.Companion; changed is replaced by 0, as in
        // showAudioButton.
        SupportParts.TripMap(trip, height, modifier == null ? androidx.compose.ui.Modifier.Companion : S.o_2.unwrap(modifier), composer, 0);
    }

    /** A popup's video (SupportParts.PopupVideo). */
    public static void showAudioButton(String path, S.o_2 modifier, G.p_2 composer, int changed) {
        SupportParts.PopupVideo(path, modifier == null ? androidx.compose.ui.Modifier.Companion : S.o_2.unwrap(modifier), composer, 0);
    }

    /** Reports a placement event (SupportParts.reportPlacement) for the placement the state shows. */
    public static void reportPlacement(AppSession session, androidx.compose.runtime.State<?> shown, app.screens.PlacementRoutes routes,
            String detail, String kind) {
        // The state is read once here, so the report uses the placement shown at the moment of the
        // call.
        SupportParts.reportPlacement(session, shown.getValue(), routes, detail, kind);
    }
}
