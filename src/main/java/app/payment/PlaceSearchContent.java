/*
 * Draws the place search body inside a screen scope: on every pass it reads the query, results,
 * loading, error, next-page and loading-more states and emits widgets whose visibility depends on
 * them. A null results list means no search has run, so the current-location shortcut and the
 * saved and recent entries from places are shown. An empty list means nothing matched, so a banner
 * and a primary map button appear instead of rows. Row taps go to callback objects built around
 * onQueryChange and cached in the composer, and each group opened by composer.V is closed by a
 * matching composer.q(false).
 */
package app.payment;

import i18n.FormatUtils;
import app.geo.GeoPoint;
import app.json.ApiResponses;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.screens.ActionCallback2;
import app.screens.ActionTask;
import app.screens.LocationTask;
import app.screens.SetStateAction;
import app.session.AppSession;
import app.support.RiderSupport;
import traffic.TrafficUtils;

import G.a1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The place search body: query field, a current-location shortcut, an optional
 *  map pick, the suggestions with "more" paging, and the map pick again when
 *  nothing matched. With no results yet, saved places and then recent ones are shown. */
public final class PlaceSearchContent implements i3.f_2 {
    public final boolean isPickup;
    public final i3.a_2 onUseHere;
    public final i3.a_2 onDestinationMap;
    public final i3.c_2 onQueryChange;
    public final i3.a_2 onShowMore;
    /**
     * All entries for the no-results view; split further down into saved ones and those with kind
     * "RECENT".
     */
    public final List places;
    public final G.d0_2 query;
    /**
     * Search results as a list of JSON objects: null before any search, empty when nothing
     * matched; both cases decide which buttons and sections appear.
     */
    public final G.d0_2 results;
    public final G.d0_2 loading;
    public final G.d0_2 error;
    /**
     * Compared with each result's city_id so the city text only appears for results outside it.
     */
    public final String cityId;
    public final G.d0_2 onPick;
    /**
     * Read as a String; while it is non-null and results exist, the more button is drawn.
     */
    public final G.d0_2 nextPage;
    public final G.d0_2 loadingMore;
    public final AppSession scope;
    public final i3.a_2 onRemove;

    public PlaceSearchContent(boolean isPickup, i3.a_2 onUseHere, i3.a_2 onDestinationMap, i3.c_2 onQueryChange,
            i3.a_2 onShowMore, List places, G.d0_2 query, G.d0_2 results, G.d0_2 loading, G.d0_2 error,
            String cityId, G.d0_2 onPick, G.d0_2 nextPage, G.d0_2 loadingMore, AppSession scope, i3.a_2 onRemove) {
        this.isPickup = isPickup;
        this.onUseHere = onUseHere;
        this.onDestinationMap = onDestinationMap;
        this.onQueryChange = onQueryChange;
        this.onShowMore = onShowMore;
        this.places = places;
        this.query = query;
        this.results = results;
        this.loading = loading;
        this.error = error;
        this.cityId = cityId;
        this.onPick = onPick;
        this.nextPage = nextPage;
        this.loadingMore = loadingMore;
        this.scope = scope;
        this.onRemove = onRemove;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        r.t_2 cardBoxScope = (r.t_2) obj;
        G.p_2 composer = (G.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        j3.j_2.e(cardBoxScope, "$this$Screen");
        // The widgets are emitted unless the masked flags equal 16 and composer.C() returns true;
        // only in that case is composer.Q() called at the end instead. Example: changed = 0x10
        // masks to 16, so a true C() skips the body.
        if ((changed & 0x11) != 16 || !composer.C()) {
            String display = isPickup
                    ? RiderSupport.getLocalizedString("rider.pickup.search")
                    : RiderSupport.getLocalizedString("rider.dest.search");
            G.d0_2 query = this.query;
            String queryText = (String) query.getValue();
            // The query setter is stored in the composer's slot on first composition, when L
            // returns the G.l_2.a sentinel, and reused afterwards, so the text field gets the same
            // callback object on each pass.
            composer.V(1695915127);
            Object onQueryInput = composer.L();
            G.X_2 empty = G.l_2.a;
            if (onQueryInput == empty) {
                onQueryInput = new SetStateAction(query, 26);
                composer.f0(onQueryInput);
            }
            i3.c_2 onValueChange = (i3.c_2) onQueryInput;
            composer.q(false);
            ComposeWidgets.TextField(display, queryText, onValueChange, null, null, null, false, 0, false, false,
                    composer, 384, 1016);
            // Read once and reused by every results check below, so all sections in one pass work
            // from the same list.
            List results = (List) this.results.getValue();
            composer.V(1695916637);
            // The current-location shortcut only appears before a search has produced results, and
            // only when a handler was supplied.
            if (onUseHere != null && results == null) {
                ComposeWidgets.Button(
                        RiderSupport.getLocalizedString("rider.pickup.useHere"),
                        onUseHere,
                        null,
                        null,
                        "current-location",
                        false,
                        false,
                        true,
                        composer,
                        12607488,
                        108);
            }
            composer.q(false);
            composer.V(1695920506);
            i3.a_2 onDestinationMap = this.onDestinationMap;
            // The top map button is hidden for an empty list because the no-match block below
            // draws its own primary map button; for an empty list while loading, neither map
            // button is drawn.
            if (onDestinationMap != null && (results == null || !results.isEmpty())) {
                ComposeWidgets.Button(
                        RiderSupport.getLocalizedString("rider.dest.map"),
                        this.onDestinationMap,
                        null,
                        null,
                        "map",
                        false,
                        false,
                        true,
                        composer,
                        12607488,
                        108);
            }
            composer.q(false);
            composer.V(1695924192);
            a1_2 loading = this.loading;
            // The no-match banner below also requires loading to be false, so it waits until the
            // spinner is gone.
            if ((Boolean) loading.getValue()) {
                ComposeWidgets.Spinner(null, composer, 0, 1);
            }
            composer.q(false);
            // The error state is passed on every pass, even when it holds null.
            ComposeWidgets.ErrorText((Throwable) error.getValue(), null, composer, 0);
            composer.V(1695926173);
            if (results != null && results.isEmpty() && !(Boolean) loading.getValue()) {
                ComposeWidgets.Banner(RiderSupport.getLocalizedString("rider.dest.none"), ButtonStyleType.INFO, null, null, composer, 48, 12);
                if (onDestinationMap != null) {
                    String mapLabel = RiderSupport.getLocalizedString("rider.dest.map");
                    ButtonStyle style = ButtonStyle.PRIMARY;
                    ComposeWidgets.Button(
                            mapLabel,
                            this.onDestinationMap,
                            null,
                            style,
                            "map",
                            false,
                            false,
                            true,
                            composer,
                            12610560,
                            100);
                }
            }
            composer.q(false);
            composer.V(1695937186);
            // Iterates the results, or W2.u_2.d when results is null; each iteration opens group
            // 1034472124 and has to close it on every path, including the skip further down.
            Iterator iterator = (results == null ? W2.u_2.d : results).iterator();
            i3.c_2 onQueryChange;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // title is reset to the empty string on each pass and stays empty when a result
                // has neither name nor address; onQueryChange is reassigned here so the local
                // holds the field's value after the loop ends.
                String title = "";
                onQueryChange = this.onQueryChange;
                if (!hasNext) {
                    break;
                }
                kotlinx.serialization.json.JsonObject result = (kotlinx.serialization.json.JsonObject) iterator.next();
                composer.V(1034472124);
                String name = ApiResponses.getString(result, "name");
                // Empty strings are treated like missing ones, so the fallback choices below only
                // need to test for null.
                if (name == null || name.length() == 0) {
                    name = null;
                }
                String address = ApiResponses.getString(result, "address");
                if (address == null || address.length() == 0) {
                    address = null;
                }
                // Title prefers name, then address. Example: name "" and address "Main St 5" make
                // name null and the title "Main St 5".
                if (name == null) {
                    if (address != null) {
                        title = address;
                    }
                } else {
                    title = name;
                }
                String city = ApiResponses.getString(result, "city");
                // A city is also dropped when the result has no city_id, even if its city text is
                // non-empty.
                if (city != null) {
                    if (city.length() == 0) {
                        city = null;
                    }
                    // The city is only shown when it differs from the current one
                    if (city == null || ApiResponses.getString(result, "city_id") == null
                            || j3.j_2.a(ApiResponses.getString(result, "city_id"), cityId)) {
                        city = null;
                    }
                } else {
                    city = null;
                }
                // The address joins the subtitle only when the name took the title; otherwise the
                // address already is the title and would appear twice.
                String detail = name != null ? address : null;
                // distance_m becomes display text through FormatUtils.formatDistance; a missing
                // value leaves distance out of the subtitle.
                Number distance = ApiResponses.getNumber(result, "distance_m");
                String distanceText;
                if (distance != null) {
                    double meters = distance.doubleValue();
                    distanceText = FormatUtils.INSTANCE.formatDistance(meters);
                } else {
                    distanceText = null;
                }
                // Detail, city and distance text are combined through W2 helpers with " · "
                // between parts; an empty outcome is turned into null further down, before the row
                // is drawn.
                String subtitle = W2.l_2.k0(W2.k_2.l0(new String[]{detail, city, distanceText}), " \u00b7 ", null, null, null, 62);
                GeoPoint point = TrafficUtils.latLngAt(result, "point");
                // A result without a readable point gets no row; its group is closed first so the
                // composer's group nesting stays balanced.
                if (point == null) {
                    composer.q(false);
                    continue;
                }
                // Icon lookup order: POI category map first, then the saved place kind map, then
                // "pin" as the default.
                String icon = (String) ((Map) RiderScreens.poiCategories).get(ApiResponses.getString(result, "category"));
                if (icon == null) {
                    icon = (String) ((Map) RiderScreens.savedPlaceKinds).get(ApiResponses.getString(result, "kind"));
                    if (icon == null) {
                        icon = "pin";
                    }
                }
                if (subtitle.length() == 0) {
                    subtitle = null;
                }
                composer.V(1695961266);
                boolean resultChanged = composer.i(result);
                // The non-short-circuit | makes every composer.g and composer.i check run on each
                // pass, so the sequence of composer calls stays the same whatever the earlier
                // checks return; a change in any of the five inputs rebuilds the cached
                // LocationTask.
                boolean invalid = composer.g(onQueryChange) | resultChanged | composer.i(point) | composer.g(name) | composer.g(address);
                Object onClickValue = composer.L();
                if (invalid || onClickValue == empty) {
                    onClickValue = new LocationTask(result, this.onQueryChange, point, name, address, 1);
                    composer.f0(onClickValue);
                }
                i3.a_2 onClick = (i3.a_2) onClickValue;
                composer.q(false);
                // The row's trailing slot is built from a CityChangeLambda over this result and
                // onPick, under the fixed key -1780924948.
                RiderScreens.PlaceRow(icon, title, subtitle, (kotlin.jvm.functions.Function0) onClick, O.f_2.b(-1780924948, new CityChangeLambda(result, onPick, 1), composer), composer, 24576, 0);
                composer.q(false);
            }
            composer.q(false);
            composer.V(1695977948);
            // Paging button: shown while a next-page value exists for a non-null result list, and
            // it calls onShowMore; the loading-more flag is handed to it as well.
            if (results != null && (String) nextPage.getValue() != null) {
                String moreLabel = RiderSupport.getLocalizedString("rider.search.more");
                ButtonStyle style = ButtonStyle.GHOST;
                boolean isLoadingMore = (Boolean) loadingMore.getValue();
                ComposeWidgets.Button(
                        moreLabel,
                        onShowMore,
                        null,
                        style,
                        "chevron-down",
                        isLoadingMore,
                        false,
                        true,
                        composer,
                        12610560,
                        68);
            }
            composer.q(false);
            composer.V(1695982808);
            if (results != null && !results.isEmpty()) {
                boolean hasOsm = false;
                // The credit text appears if at least one result has source "osm"; the scan stops
                // at the first such result.
                for (Object item : results) {
                    if (j3.j_2.a(ApiResponses.getString((kotlinx.serialization.json.JsonObject) item, "source"), "osm")) {
                        hasOsm = true;
                        break;
                    }
                }
                if (hasOsm) {
                    // Drawn in the theme's muted text color, with a size packed from 12 by
                    // toPackedInt.
                    D.D0_2.b(RiderSupport.getLocalizedString("rider.search.credit"), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
            }
            composer.q(false);
            // No-results view: places is walked twice, the first pass collecting entries that fail
            // the "RECENT" kind check and the second collecting those that pass it, so saved
            // entries keep their order and come before recents.
            if (results == null) {
                ArrayList saved = new ArrayList<>();
                Iterable places = this.places;
                for (Object next : places) {
                    if (!j3.j_2.a(ApiResponses.getString((kotlinx.serialization.json.JsonObject) next, "kind"), "RECENT")) {
                        saved.add(next);
                    }
                }
                ArrayList recents = new ArrayList<>();
                for (Object next : places) {
                    if (j3.j_2.a(ApiResponses.getString((kotlinx.serialization.json.JsonObject) next, "kind"), "RECENT")) {
                        recents.add(next);
                    }
                }
                composer.V(1695993501);
                // The saved header and its rows appear only when the saved list is non-empty.
                if (!saved.isEmpty()) {
                    D.D0_2.b(RiderSupport.getLocalizedString("rider.places.saved"), null, 0L, 0L, F0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    int size = saved.size();
                    int index = 0;
                    while (index < size) {
                        Object item = saved.get(index);
                        index++;
                        kotlinx.serialization.json.JsonObject place = (kotlinx.serialization.json.JsonObject) item;
                        composer.V(1036320282);
                        GeoPoint point = TrafficUtils.latLngAt(place, "location");
                        // Entries without a location are skipped after closing their group, just
                        // like result rows.
                        if (point == null) {
                            composer.q(false);
                            continue;
                        }
                        String kind = ApiResponses.getString(place, "kind");
                        // Saved places use the kind map for their icon and fall back to
                        // "favorite"; the title comes from RiderScreens.labelForPlace and the
                        // subtitle is the raw address, which may be null.
                        String icon = (String) ((Map) RiderScreens.savedPlaceKinds).get(kind);
                        if (icon == null) {
                            icon = "favorite";
                        }
                        String title = RiderScreens.labelForPlace(place);
                        String subtitle = ApiResponses.getString(place, "address");
                        composer.V(1696003771);
                        // The cached ActionTask is rebuilt when onQueryChange, the point, the
                        // place or its kind changes.
                        boolean invalid = composer.g(onQueryChange) | composer.i(point) | composer.i(place) | composer.g(kind);
                        Object onClickValue = composer.L();
                        if (invalid || onClickValue == empty) {
                            ActionTask task = new ActionTask(onQueryChange, point, place, kind, 3);
                            composer.f0(task);
                            onClickValue = task;
                        }
                        i3.a_2 onClick = (i3.a_2) onClickValue;
                        composer.q(false);
                        // The trailing slot wraps a ScreenContentLambda holding the session scope,
                        // onRemove and this place.
                        RiderScreens.PlaceRow(icon, title, subtitle, (kotlin.jvm.functions.Function0) onClick, O.f_2.b(-892112326, new ScreenContentLambda(scope, this.onRemove, place, 0), composer), composer, 24576, 0);
                        composer.q(false);
                    }
                }
                composer.q(false);
                // Recent entries have no outer group around them, and their rows carry no trailing
                // slot.
                if (!recents.isEmpty()) {
                    D.D0_2.b(RiderSupport.getLocalizedString("rider.places.recent"), null, 0L, 0L, F0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    int size = recents.size();
                    int index = 0;
                    while (index < size) {
                        Object item = recents.get(index);
                        index++;
                        kotlinx.serialization.json.JsonObject recent = (kotlinx.serialization.json.JsonObject) item;
                        composer.V(1037043109);
                        GeoPoint point = TrafficUtils.latLngAt(recent, "location");
                        if (point == null) {
                            composer.q(false);
                            continue;
                        }
                        String label = ApiResponses.getString(recent, "label");
                        // A missing label becomes the empty string for the row title.
                        if (label == null) {
                            label = "";
                        }
                        String address = ApiResponses.getString(recent, "address");
                        // The address is shown only when it differs from the raw label. Example:
                        // label "Home" with address "Home" gives no subtitle; a missing label with
                        // address "Main St 5" shows the address under an empty title.
                        String subtitle = address != null && !address.equals(ApiResponses.getString(recent, "label")) ? address : null;
                        composer.V(1696026457);
                        boolean invalid = composer.g(onQueryChange) | composer.i(point) | composer.i(recent);
                        Object onClickValue = composer.L();
                        if (invalid || onClickValue == empty) {
                            // The cached callback is rebuilt when onQueryChange, the point or the
                            // recent entry changes.
                            onClickValue = new ActionCallback2(onQueryChange, point, recent, 12);
                            composer.f0(onClickValue);
                        }
                        i3.a_2 onClick = (i3.a_2) onClickValue;
                        composer.q(false);
                        RiderScreens.PlaceRow("history", label, subtitle, (kotlin.jvm.functions.Function0) onClick, null, composer, 6, 16);
                        composer.q(false);
                    }
                }
            }
        } else {
            // Skipping branch: the composer is told to skip this content.
            composer.Q();
        }
        return V2.A_2.a;
    }
}
