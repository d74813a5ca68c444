/*
 * Runs one of several UI actions chosen by caseIndex, and each case reads the four untyped fields
 * with the casts that case expects. The typed constructors fix caseIndex at 1, 2 or 4 and place
 * their arguments for that case. The five-argument constructor takes caseIndex as given and is the
 * only way to reach case 0, case 3 and the default branch. Callers must therefore pass objects
 * that match that case's casts, or a ClassCastException is thrown when a() runs. a() always
 * returns the Unit value and does all its work through side effects on the session, the stores and
 * the state holders.
 */
package app.screens;

import app.map.MapCamera;
import app.helpers.AppHelpers;
import app.json.ApiResponses;
import location.LocationFix;
import app.geo.GeoPoint;
import app.payment.CityStore;
import app.payment.Destination;
import app.payment.RiderScreens;
import app.session.AppSession;
import app.support.RiderSupport;

public final class ActionTask implements i3.a_2 {

    /**
     * The type and meaning of source, handler, extra and state change from case to case; the casts
     * in a() define them.
     */
    public final Object source;
    public final Object handler;
    public final Object extra;
    public final Object state;
    public final int caseIndex;

    /**
     * Sets up case 1, which applies the action to the session with the extra JSON and then sets
     * state to false.
     */
    public ActionTask(ActionState source, AppSession handler, kotlinx.serialization.json.JsonObject extra, G.d0_2 state) {
        this.caseIndex = 1;
        this.source = source;
        this.handler = handler;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        switch (this.caseIndex) {
            case 0:
                AppSession model = (AppSession) this.handler;
                G.d0_2 infoDialogState = (G.d0_2) this.state;
                // Reports the dismissal with event "DISMISS" while the dialog state still holds
                // its value, and only then clears that state to null.
                RiderSupport.reportPlacement(model, infoDialogState, (PlacementRoutes) this.source, (String) this.extra, "DISMISS");
                infoDialogState.setValue(null);
                break;
            case 1:
                AppHelpers.applyAction((ActionState) this.source, (AppSession) this.handler, (kotlinx.serialization.json.JsonObject) this.extra);
                ((G.d0_2) this.state).setValue(false);
                break;
            case 2:
                CityStore cityStore = (CityStore) this.state;
                // Switches the city store's screen to "home" before the GPS fix is submitted.
                cityStore.screen.setValue("home");
                AppSession appSession = (AppSession) this.handler;
                LocationFix response = (LocationFix) this.source;
                // Builds the submit payload from the fix. GeoPoint takes longitude first, accuracy
                // is rounded with Math.round and boxed as a Long (12.6 becomes 13), source is
                // "GPS", and the city id comes from extra.
                cityStore.submitLocation(appSession, ApiResponses.objectOf(new kotlin.Pair[]{
                    new kotlin.Pair("point", RiderScreens.toCoordinatesMap(new GeoPoint(response.longitude, response.latitude))),
                    new kotlin.Pair("accuracy_m", Long.valueOf(Math.round(response.accuracy))),
                    new kotlin.Pair("source", "GPS"),
                    new kotlin.Pair("city_id", (String) this.extra)}));
                break;
            case 3:
                kotlinx.serialization.json.JsonObject m = (kotlinx.serialization.json.JsonObject) this.source;
                String removed;
                // An empty address falls back to the label as well.
                if ((removed = ApiResponses.getString(m, "address")) == null || (removed = ((removed.length() == 0) ? null : removed)) == null) {
                    removed = ApiResponses.getString(m, "label");
                }
                String kind = (String) this.extra;
                // placeKind is "HOME" or "WORK" only when j3.j_2.a matches kind against that word;
                // every other kind, null included, becomes "FAVORITE".
                String placeKind = j3.j_2.a(kind, "HOME") ? "HOME" : (j3.j_2.a(kind, "WORK") ? "WORK" : "FAVORITE");
                GeoPoint target = (GeoPoint) this.state;
                Destination dest = new Destination(target, removed, placeKind, 4);
                ((i3.c_2) this.handler).i(dest);
                break;
            case 4:
                ((G.d0_2) this.state).setValue(true);
                i3.a_2 e = (i3.a_2) this.handler;
                if (e != null) {
                    e.a();
                } else {
                    LocationFix location = (LocationFix) this.source;
                    if (location != null) {
                        ((MapCamera) this.extra).moveCamera(new GeoPoint(location.longitude, location.latitude), Double.valueOf(17.0));
                    }
                }
                break;
            default:
                // Default case: passes the current string in state through r3.j_2.y1 and writes
                // the result into source. The value read back from source goes to the handler. A
                // non-String value in state throws ClassCastException here.
                String q = r3.j_2.y1((String) ((G.d0_2) this.state).getValue()).toString();
                G.d0_2 state = (G.d0_2) this.source;
                state.setValue(q);
                String cleanQuery = (String) state.getValue();
                ((i3.c_2) this.handler).i(cleanQuery);
                G.i0_2 counter = (G.i0_2) this.extra;
                // Reads the counter in extra with g() and writes it back plus one with h(), after
                // the handler has run.
                counter.h(counter.g() + 1);
        }
        return unit;
    }

    /**
     * Sets up case 2, which submits a GPS fix for the given city through the city store.
     */
    public ActionTask(CityStore state, AppSession handler, LocationFix source, String extra) {
        this.caseIndex = 2;
        this.state = state;
        this.handler = handler;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Sets up case 4; handler may be null, and a null handler selects the camera path.
     */
    public ActionTask(i3.a_2 handler, LocationFix source, MapCamera extra, G.d0_2 state) {
        this.caseIndex = 4;
        this.handler = handler;
        this.source = source;
        this.extra = extra;
        this.state = state;
    }

    /**
     * The parameter order is handler, state, source, extra, which differs from the typed
     * constructors, so arguments must be placed by name and not by habit.
     */
    public ActionTask(Object handler, Object state, Object source, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.state = state;
        this.source = source;
        this.extra = extra;
    }
}
