/*
 * Handles realtime envelopes for an AppSession, with kind choosing the event type. Kind 0 handles
 * Notification envelopes that carry both a title and a template. It shows a system notification
 * when the session is not ready and an in-app message when it is. Any other kind re-runs the
 * session bootstrap on an AccountChanged envelope that has a reason. Envelopes that meet none of
 * these conditions are ignored, and every path returns the unit value.
 */
package app.screens;

import android.content.Context;
import app.json.ApiResponses;
import realtime.RealtimeEnvelope;
import app.map.ButtonStyleType;
import app.ride.TripScreens;
import app.session.AppSession;
import app.ui.AppUiKt;
import notify.NotificationHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationEventHandler implements x3.e_2 {
    public final int kind;
    public final AppSession host;

    public NotificationEventHandler(AppSession appSession, int i) {
        this.kind = i;
        this.host = appSession;
    }

    @Override
    public final Object b(Object obj, Z2.d_2 continuation) {
        kotlin.Pair obj2;
        Map fieldMap;
        switch (this.kind) {
            case 0:
                RealtimeEnvelope event = (RealtimeEnvelope) obj;
                if (event.type.equals("Notification")) {
                    kotlinx.serialization.json.JsonObject map = event.payload;
                    String k = ApiResponses.getString(map, "title");
                    if (k != null) {
                        String k2 = ApiResponses.getString(map, "template");
                        if (k2 != null) {
                            String k3 = ApiResponses.getString(map, "body");
                            Integer e = ApiResponses.getInt(map, "priority");
                            // Priority defaults to 4 when absent. It is passed on to the system
                            // notification; in the in-app path, values of 1 or less select WARN
                            // styling, so the default 4 gives OK.
                            int i = e != null ? e.intValue() : 4;
                            if (!this.host.ready) {
                                // A ring value of the string false suppresses the system
                                // notification entirely.
                                if (!j3.j_2.a(ApiResponses.getString(map, "ring"), "false")) {
                                    kotlinx.serialization.json.JsonObject i2 = ApiResponses.getObject(map, "data");
                                    if (i2 != null) {
                                        LinkedHashMap linkedHashMap = new LinkedHashMap(W2.A_2.l0(i2.size()));
                                        for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) i2).entrySet()) {
                                            Object key = entry.getKey();
                                            Object value = entry.getValue();
                                            // Each data value becomes a string: a JSON primitive
                                            // gives its content without quotes, while objects and
                                            // arrays fall back to their JSON text, for example
                                            // {"a":1}.
                                            kotlinx.serialization.json.JsonPrimitive jsonPrimitive = value instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) value : null;
                                            String a = jsonPrimitive != null ? jsonPrimitive.getContent() : null;
                                            if (a == null) {
                                                a = ((kotlinx.serialization.json.JsonElement) entry.getValue()).toString();
                                            }
                                            linkedHashMap.put(key, a);
                                        }
                                        fieldMap = linkedHashMap;
                                    } else {
                                        fieldMap = W2.v_2.d;
                                    }
                                    // The template pair is always included, and the
                                    // notification_id slot stays null when the payload has no id.
                                    // With non-empty data the pairs are applied through W2.A_2.p0
                                    // to a copy, leaving the first map untouched; with empty data
                                    // W2.A_2.q0 builds the map from the pairs alone.
                                    kotlin.Pair[] pairArr = new kotlin.Pair[2];
                                    pairArr[0] = new kotlin.Pair("template", k2);
                                    String k5 = ApiResponses.getString(map, "notification_id");
                                    if (k5 != null) {
                                        obj2 = new kotlin.Pair("notification_id", k5);
                                    } else {
                                        obj2 = null;
                                    }
                                    pairArr[1] = obj2;
                                    ArrayList l02 = W2.k_2.l0(pairArr);
                                    if (fieldMap.isEmpty()) {
                                        fieldMap = W2.A_2.q0(l02);
                                    } else {
                                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(fieldMap);
                                        W2.A_2.p0(linkedHashMap2, l02);
                                        fieldMap = linkedHashMap2;
                                    }
                                    NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                                    Context context = this.host.context;
                                    // The notification id falls back to the title, and a missing
                                    // body falls back to an empty string.
                                    String k6 = ApiResponses.getString(map, "notification_id");
                                    if (k6 == null) {
                                        k6 = k;
                                    }
                                    if (k3 == null) {
                                        k3 = "";
                                    }
                                    notificationHelper.showNotification(context, k6, k, k3, i, fieldMap);
                                    return V2.A_2.a;
                                }
                            } else if (!ChatEventTypes.types.contains(k2)) {
                                // A data.window of true is dropped when TripScreens.instance
                                // exists and its flag returns true.
                                if (j3.j_2.a(ApiResponses.getString(ApiResponses.getObject(map, "data"), "window"), "true")) {
                                    FlagProvider flagProvider = TripScreens.instance;
                                    if (flagProvider != null && ((Boolean) flagProvider.a()).booleanValue()) {
                                        return V2.A_2.a;
                                    }
                                }
                                if (k3 != null) {
                                    // With a body, the shown text is built from the title, '. '
                                    // and the body through B.m_2.e; without a body the title is
                                    // shown alone.
                                    k = B.m_2.e(k, ". ", k3);
                                }
                                AppUiKt.showMessage(k, i <= 1 ? ButtonStyleType.WARN : ButtonStyleType.OK);
                            }
                        }
                    }
                }
                return V2.A_2.a;
            default:
                RealtimeEnvelope event2 = (RealtimeEnvelope) obj;
                // The reason must be present; an AccountChanged envelope without one is ignored.
                if (j3.j_2.a(event2.type, "AccountChanged") && ApiResponses.getString(event2.payload, "reason") != null) {
                    this.host.launchBootstrap();
                }
                return V2.A_2.a;
        }
    }
}
