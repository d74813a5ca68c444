/*
 * Runs one of eighteen no-argument actions picked by kind, using receiver and arg as that action's
 * inputs. The general constructor takes arg, kind, then receiver, while the two-argument
 * constructor fixes kind 7 with an ActionState receiver and a string arg. Most kinds update
 * Compose state, call a callback or trigger session and UI helpers, and return the unit value.
 * Kind 6 can return the previous countdown and kind 13 returns a map. Kind 15 reads and writes the
 * static timing fields in TripScreens and a list of startup records in shared preferences.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.json.ApiResponses;
import app.geo.GeoBounds;
import roads.MapLocation;
import location.LocationProvider;
import app.map.ButtonStyleType;
import app.map.ClipboardHelper;
import app.map.MapCamera;
import app.ride.TripScreens;
import app.ride.quote.RideUiUtils;
import app.session.AppSession;
import app.support.RiderSupport;
import app.ui.AppUiKt;
import android.location.LocationListener;
import notify.SoundChannel;
import notify.SoundPrefs;

public final class DispatchLambda implements i3.a_2 {
    public final Object arg;
    public final int kind;
    public final Object receiver;

    public DispatchLambda(ActionState actionState, String str) {
        this.kind = 7;
        this.receiver = actionState;
        this.arg = str;
    }

    @Override
    public final Object a() {
        String str;
        Object obj;
        String str2;
        switch (this.kind) {
            case 0:
                ((G.d0_2) this.receiver).setValue((String) this.arg);
                return V2.A_2.a;
            case 1:
                G.d0_2 mutableState = (G.d0_2) this.receiver;
                // Sends the text in the state, after r3.j_2.y1, as a chat message with null as the
                // second argument, then clears the field to an empty string.
                String obj2 = r3.j_2.y1((String) mutableState.getValue()).toString();
                ((ChatRepository) this.arg).sendMessage(obj2, null);
                mutableState.setValue("");
                return V2.A_2.a;
            case 2:
                // Stores the option's value string into the receiver state.
                String str3 = ((OptionItem) this.arg).value;
                Object obj3 = OptionDefaults.INSTANCE;
                ((G.d0_2) this.receiver).setValue(str3);
                return V2.A_2.a;
            case 3:
                Context context = (Context) this.receiver;
                Intent putExtra = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", ApiResponses.getString((kotlinx.serialization.json.JsonObject) this.arg, "url"));
                j3.j_2.d(putExtra, "putExtra(...)");
                // Any exception from starting the share chooser is caught and shown as a generic
                // error message.
                try {
                    context.startActivity(Intent.createChooser(putExtra, RiderSupport.getLocalizedString("safety.share")).addFlags(268435456));
                } catch (Exception ignored) {
                    AppUiKt.showMessage(RiderSupport.getLocalizedString("error.generic"), ButtonStyleType.BAD);
                }
                return V2.A_2.a;
            case 4:
                SoundPrefs soundPrefs = SoundPrefs.INSTANCE;
                SoundChannel soundChannel = (SoundChannel) this.receiver;
                SoundPrefs.play((Context) this.arg, soundChannel, null, 4);
                return V2.A_2.a;
            case 5:
                // listFiles returns null when the path is not a readable directory, and then
                // nothing is deleted; the counter is still raised by one, for example from 3 to 4.
                File[] files = ((MapLocation) this.arg).dir.listFiles();
                if (files != null) {
                    for (File delete : files) {
                        delete.delete();
                    }
                }
                G.d0_2 mutableState2 = (G.d0_2) this.receiver;
                mutableState2.setValue(RideUiUtils.getIntValue(mutableState2) + 1);
                return V2.A_2.a;
            case 6:
                ActionState actionState = (ActionState) this.arg;
                // Nothing happens once the phase is work or done.
                if (j3.j_2.a(actionState.getPhase(), "work") || j3.j_2.a(actionState.getPhase(), "done")) {
                    return V2.A_2.a;
                }
                // A positive countdown is lowered by one and the old value is returned, so 3
                // stores 2 and returns 3; at 0 the receiver action runs instead.
                if (actionState.getCountdown() > 0) {
                    int countdown = actionState.getCountdown();
                    Integer valueOf = countdown - 1;
                    actionState.countdownState.setValue(valueOf);
                    return countdown;
                } else {
                    ((i3.a_2) this.receiver).a();
                    return V2.A_2.a;
                }
            case 7:
                ActionState actionState2 = (ActionState) this.receiver;
                G.l0_2 selection = actionState2.selection;
                String str4 = (String) this.arg;
                // Choosing a different string drops the stored value of the previous selection
                // from values; choosing the same string keeps it.
                if (!j3.j_2.a((String) selection.getValue(), str4)) {
                    actionState2.values.remove((String) selection.getValue());
                }
                j3.j_2.e(str4, "<set-?>");
                selection.setValue(str4);
                return V2.A_2.a;
            case 8:
                i3.c_2 function13 = (i3.c_2) this.arg;
                function13.i(((ActionState) this.receiver).currentText());
                return V2.A_2.a;
            case 9:
                r3.h_2 regex = TextPatterns.regex;
                // Copies the state's text to the clipboard, then confirms with a localized info
                // message.
                ClipboardHelper.copy((Context) this.arg, (String) ((G.d0_2) this.receiver).getValue());
                AppUiKt.showInfo(RiderSupport.getLocalizedString("common.copied"));
                return V2.A_2.a;
            case 10:
                ((G.d0_2) this.receiver).setValue(Boolean.FALSE);
                ((AppSession) this.arg).launchBootstrap();
                return V2.A_2.a;
            case 11:
                ((G.d0_2) this.receiver).setValue((Object) null);
                ((i3.c_2) this.arg).i(null);
                return V2.A_2.a;
            case 12:
                ((AppSession) this.arg).pendingPayment.setValue(null);
                ((i3.a_2) this.receiver).a();
                return V2.A_2.a;
            case 13:
                // Maps each alternative name from a JsonNames annotation to the index of its
                // element, so names can be looked up to element positions.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) this.receiver;
                kotlinx.serialization.json.JsonConfiguration configuration = json.getConfiguration();
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) this.arg;
                I3.h_2.e(descriptor, json);
                int j = descriptor.getElementsCount();
                for (int i2 = 0; i2 < j; i2++) {
                    Iterable f = descriptor.getElementAnnotations(i2);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = f.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof kotlinx.serialization.json.JsonNames) {
                            arrayList.add(next);
                        }
                    }
                    // An element with zero JsonNames annotations, or with more than one,
                    // contributes no names.
                    if (arrayList.size() == 1) {
                        obj = arrayList.get(0);
                    } else {
                        obj = null;
                    }
                    kotlinx.serialization.json.JsonNames jsonNames = (kotlinx.serialization.json.JsonNames) obj;
                    String[] names;
                    if (!(jsonNames == null || (names = jsonNames.names()) == null)) {
                        for (String str5 : names) {
                            // The error message calls entries enum values when the descriptor kind
                            // equals E3.h_2.c, and properties otherwise.
                            if (j3.j_2.a(descriptor.getKind(), E3.h_2.c)) {
                                str = "enum value";
                            } else {
                                str = "property";
                            }
                            // A name already claimed by an earlier element aborts with I3.g_2,
                            // naming both elements; for example, element 0 with names a and b
                            // followed by element 1 with name b fails on b.
                            if (linkedHashMap.containsKey(str5)) {
                                String str6 = "The suggested name '" + str5 + "' for " + str + ' ' + descriptor.getElementName(i2) + " is already one of the names for " + str + ' ' + descriptor.getElementName(((Number) W2.A_2.k0(str5, linkedHashMap)).intValue()) + " in " + descriptor;
                                j3.j_2.e(str6, "message");
                                throw new I3.g_2(str6);
                            }
                            linkedHashMap.put(str5, Integer.valueOf(i2));
                        }
                    }
                }
                // With no names at all, W2.v_2.d is returned instead of the empty LinkedHashMap.
                if (linkedHashMap.isEmpty()) {
                    return W2.v_2.d;
                }
                return linkedHashMap;
            case 14:
                ((LocationManager) ((LocationProvider) this.arg).manager).removeUpdates((LocationListener) this.receiver);
                return V2.A_2.a;
            case 15:
                Context context2 = (Context) this.arg;
                AppSession appSession = (AppSession) this.receiver;
                String str7 = appSession.roadRepository.source;
                j3.j_2.e(context2, "context");
                j3.j_2.e(str7, "source");
                // Records map readiness only while pendingRefresh is false and only after
                // lastTimestamp has been set to a non-zero value; setting pendingRefresh first
                // keeps a later call from logging again.
                if (!TripScreens.pendingRefresh && TripScreens.lastTimestamp != 0) {
                    TripScreens.pendingRefresh = true;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // from_screen_ms is the time since lastTimestamp. from_process_ms is measured
                    // from process start only when enabled is set, else it is -1, and enabled also
                    // chooses cold over warm. For example, enabled false, now 10500 and
                    // lastTimestamp 10150 give warm, -1 and 350.
                    long j2 = elapsedRealtime - TripScreens.lastTimestamp;
                    long processMs;
                    if (TripScreens.enabled) {
                        processMs = elapsedRealtime - android.os.Process.getStartElapsedRealtime();
                    } else {
                        processMs = -1;
                    }
                    if (TripScreens.enabled) {
                        str2 = "cold";
                    } else {
                        str2 = "warm";
                    }
                    Log.i("rideapp.startup", "map_ready kind=" + str2 + " from_process_ms=" + processMs + " from_screen_ms=" + j2 + " source=" + str7);
                    SharedPreferences sharedPreferences = context2.getSharedPreferences("mecavo.startup", 0);
                    String string = sharedPreferences.getString("map", "");
                    // Blank pieces are dropped so that splitting the stored string on ';' yields
                    // only records; each record is kind, process time, screen time and source
                    // joined by ':'.
                    Iterable parts = r3.j_2.q1(string == null ? "" : string, new char[]{';'});
                    ArrayList entries = new ArrayList();
                    for (Object part : parts) {
                        if (!r3.j_2.h1((String) part)) {
                            entries.add(part);
                        }
                    }
                    // Keep the latest 49 entries plus the new one
                    ArrayList kept = W2.l_2.p0(W2.l_2.t0(49, entries), str2 + ':' + processMs + ':' + j2 + ':' + str7);
                    // The edit is saved with apply, which writes to disk in the background.
                    sharedPreferences.edit().putString("map", W2.l_2.k0(kept, ";", null, null, null, 62)).apply();
                }
                return V2.A_2.a;
            case 16:
                ((i3.c_2) this.arg).i(this.receiver);
                return V2.A_2.a;
            default:
                MapCamera mapState = (MapCamera) this.arg;
                // userMoved is cleared before the bounds are applied, so later targets re-centre the map.
                mapState.userMoved = false;
                mapState.fitBounds((GeoBounds) this.receiver);
                return V2.A_2.a;
        }
    }

    public DispatchLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.arg = obj;
        this.receiver = obj2;
    }
}
