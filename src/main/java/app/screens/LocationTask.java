/*
 * Runs one of four actions chosen by caseIndex, reading five untyped fields whose types depend on
 * the case. Case 0 reports location availability at once when the service is on; otherwise it
 * starts a location-settings check whose success and failure listeners carry the flow on. Case 1
 * builds a Destination from a search result, and case 2 clears a state and launches SavePlaceTask
 * on the session's scope. The default case restores settings from preferences and asks for the
 * notification permission when it is missing. a() returns Unit, except when case 0 starts the
 * settings task, in which case it returns that task.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import app.json.ApiResponses;
import app.geo.GeoPoint;
import app.notify.NotificationPermissions;
import app.payment.Destination;
import app.payment.RiderScreens;
import app.payment.SavePlaceTask;
import app.prefs.SettingsPrefs;
import app.session.AppSession;

public final class LocationTask implements i3.a_2 {

    public final Object receiver;
    public final Object launcher;
    public final Object source;
    public final Object state;
    public final Object callback;
    public final int caseIndex;

    /**
     * Argument order here is receiver, launcher, source, state, callback.
     */
    public LocationTask(Object o1, Object o3, Object o4, G.d0_2 stateHolder, Object o5, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = o1;
        this.launcher = o3;
        this.source = o4;
        this.state = stateHolder;
        this.callback = o5;
    }

    @Override
    public final Object a() {
        Object ret = V2.A_2.a;
        Object ret6 = this.launcher;
        Object result = this.receiver;
        Object ret7 = this.source;
        Object ret8 = this.callback;
        Object ret9 = this.state;
        switch (this.caseIndex) {
            case 0:
                Context ctx = (Context) result;
                i3.a_2 onGranted = (i3.a_2) ret8;
                d.i_2 gpsLauncher = (d.i_2) ret6;
                AppSession model = (AppSession) ret7;
                boolean serviceEnabled = model.locationService.isEnabled();
                G.d0_2 $this$invoke$iv = (G.d0_2) ret9;
                if (serviceEnabled) {
                    ((i3.c_2) $this$invoke$iv.getValue()).i(Boolean.TRUE);
                } else {
                    // Asks the location settings API whether high-accuracy location can be turned on.
                    try {
                        ArrayList locs = new ArrayList<>();
                        // Math.max(0L, 10000L) is 10000, so the request is built with 10000 in
                        // that position.
                        long waitMs = Math.max(0L, 10000L);
                        WorkSource workSource = new WorkSource(null);
                        locs.add(new LocationRequest(100, 10000L, 10000L, waitMs, Long.MAX_VALUE, Long.MAX_VALUE,
                                Integer.MAX_VALUE, 0.0F, true, 10000L, 0, 0, false, workSource, null));
                        k2.b_2 settingsRequest = new k2.b_2(locs, true, false);
                        int settingsConstant = k2.a_2.a;
                        z.t_2 api = h2.a_2.i;
                        U1.a_2 options = U1.b_2.a;
                        U1.e_2 clientSettings = U1.e_2.b;
                        U1.f_2 $this$iv = new h2.c_2(ctx, api, options, clientSettings);
                        V1.j_2 builder = new V1.j_2();
                        builder.b = true;
                        builder.d = new h2.d_2(settingsRequest, 0);
                        builder.c = 2426;
                        T1.c_2[] features = builder.a;
                        boolean bl = builder.b;
                        int methodKey = builder.c;
                        o2.o_2 task = $this$iv.b(0, new V1.j_2(builder, features, bl, methodKey));
                        // On success, OnChangeHandler case 2 re-reads refreshEnabled and passes
                        // the result to the function in the state; on failure, the listener is
                        // given onGranted and the GPS launcher.
                        OnChangeHandler o1 = new OnChangeHandler(model, $this$invoke$iv, 2);
                        SettingsSuccessListener onSuccess = new SettingsSuccessListener(o1, 0);
                        F1.p_2 executor = o2.j_2.a;
                        task.c(executor, onSuccess);
                        task.b(executor, new SettingsFailureListener(onGranted, 0, gpsLauncher));
                        ret = task;
                    } catch (Exception e) {
                        // If building or starting the request throws, onGranted runs directly and
                        // the method returns Unit.
                        onGranted.a();
                    }
                }
                break;
            case 1:
                kotlinx.serialization.json.JsonObject payload = (kotlinx.serialization.json.JsonObject) ret7;
                String destId = ApiResponses.getString(payload, "poi_id");
                String destKind;
                // The kind is "POI" whenever poi_id is present. Otherwise it is "PIN" when
                // j3.j_2.a matches the kind field to "COORDINATES", and "ADDRESS" in every other
                // case.
                if (destId != null) {
                    destKind = "POI";
                } else {
                    destKind = j3.j_2.a(ApiResponses.getString(payload, "kind"), "COORDINATES") ? "PIN" : "ADDRESS";
                }
                String query = (String) ret9;
                String subtitle = (String) ret6;
                String label = query;
                // When query and subtitle are both present and r3.q_2.U0(subtitle, label, false)
                // is false, the label is built by B.m_2.e from query, ", " and subtitle. Otherwise
                // a non-null subtitle replaces the label, and with no subtitle the query stays,
                // possibly null.
                if (label != null && subtitle != null && !r3.q_2.U0(subtitle, label, false)) {
                    label = B.m_2.e(query, ", ", subtitle);
                } else if (subtitle != null) {
                    label = subtitle;
                }
                Destination dest = new Destination(label, destId, destKind, (GeoPoint) this.callback);
                ((i3.c_2) result).i(dest);
                break;
            case 2:
                Object screens = RiderScreens.savedPlaceKinds;
                ((G.d0_2) ret9).setValue(null);
                AppSession appSession = (AppSession) ret7;
                kotlinx.coroutines.CoroutineScope scope = appSession.scope;
                u3.w_2.q(scope, null, new SavePlaceTask((kotlinx.serialization.json.JsonObject) result, appSession, (String) ret6, (i3.a_2) ret8, null), 3);
                break;
            default:
                // Restores the preferences into the two state holders before the permission check.
                SettingsPrefs.restore((SharedPreferences) ret7, (G.d0_2) ret9, (G.d0_2) ret8);
                NotificationPermissions notifications = NotificationPermissions.INSTANCE;
                // Requests POST_NOTIFICATIONS through the launcher only when the check reports it
                // is not granted.
                if (!NotificationPermissions.isGranted((Context) result)) {
                    ((d.i_2) ret6).a0("android.permission.POST_NOTIFICATIONS");
                }
        }
        return ret;
    }

    /**
     * Argument order here is source, receiver, callback, state, launcher; values swapped between
     * the two constructors go unnoticed until a cast fails in a().
     */
    public LocationTask(Object source, Object receiver, Object callback, Object state, Object launcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.receiver = receiver;
        this.callback = callback;
        this.state = state;
        this.launcher = launcher;
    }
}
