/*
 * Handler whose b method reacts to items from one of three streams on a single MessageHolder,
 * chosen by kind. Kind 0 refreshes the holder's TripState for each item. Kind 1 applies a
 * RealtimeEnvelope to the trip, vehicle index and hint flows held by TripState, then to the
 * pending ride request in holder.method. Any other kind takes trip JSON: it clears the pending
 * request when the trip is active, and refreshes when the trip is cancelled. Branches that call
 * refresh return COROUTINE_SUSPENDED when refresh suspends, and Unit otherwise.
 */
package app.payment;

import app.json.ApiResponses;
import app.trip.TripState;
import realtime.RealtimeEnvelope;
import traffic.TrafficUtils;

public final class TripEventHandler implements x3.e_2 {
    public final int kind;
    public final MessageHolder owner;

    public TripEventHandler(MessageHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object b(Object obj, Z2.d_2 continuation) {
        String string;
        int i = this.kind;
        MessageHolder holder = this.owner;
        switch (i) {
            case 0:
                kotlin.Unit unit = (kotlin.Unit) obj;
                Object refresh = ((TripState) holder.timer).refresh(continuation);
                // Returning the suspension marker lets the caller resume later. Any other result
                // from refresh is replaced by Unit.
                return refresh != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? V2.A_2.a : refresh;
            case 1:
                // Applies a realtime event to the current trip and the pending ride request.
                RealtimeEnvelope realtimeEvent = (RealtimeEnvelope) obj;
                TripState tripStore = (TripState) holder.timer;
                tripStore.getClass();
                j3.j_2.e(realtimeEvent, "e");
                kotlinx.coroutines.flow.MutableStateFlow tripFlow = (kotlinx.coroutines.flow.MutableStateFlow) tripStore.tripState;
                kotlinx.serialization.json.JsonObject fieldMap2 = (kotlinx.serialization.json.JsonObject) tripFlow.getValue();
                String str = realtimeEvent.type;
                // The type is first matched on its hashCode and then confirmed with equals in each
                // case, because different strings can share a hash.
                int hashCode = str.hashCode();
                kotlinx.serialization.json.JsonObject payload = realtimeEvent.payload;
                kotlinx.coroutines.flow.MutableStateFlow vehicleIndex = (kotlinx.coroutines.flow.MutableStateFlow) tripStore.vehicleIndex;
                switch (hashCode) {
                    case -1406707627:
                        // Vehicle positions need a current trip. A null trip or any other type
                        // leaves the switch with no change.
                        if (!str.equals("VehiclePosition") || fieldMap2 == null) {
                            break;
                        } else {
                            String string2 = ApiResponses.getString(fieldMap2, "trip_id");
                            // The event applies when either the envelope key or the payload's
                            // trip_id matches the trip's trip_id. If the trip has no trip_id,
                            // key.equals(null) is false, so only the payload comparison can match.
                            if (!realtimeEvent.key.equals(string2) && !j3.j_2.a(ApiResponses.getString(payload, "trip_id"), string2)) {
                                break;
                            } else if (ApiResponses.getField(payload, "lat") != null && ApiResponses.getField(payload, "lng") != null) {
                                vehicleIndex.getClass();
                                vehicleIndex.setValue(0);
                                tripFlow.setValue(ApiResponses.merge(fieldMap2, new kotlin.Pair("vehicle_position", payload)));
                                break;
                            } else if (!j3.j_2.a(ApiResponses.getString(payload, "freshness"), "STALE")) {
                                break;
                            } else {
                                Double d = ApiResponses.getDouble(payload, "location_age_s");
                                // location_age_s is passed through l3.a_2.O, and 30.0 is used when
                                // the field is missing, so a stale payload with no age still sets
                                // vehicleIndex.
                                Integer valueOf = l3.a_2.O(d != null ? d.doubleValue() : 30.0d);
                                vehicleIndex.getClass();
                                vehicleIndex.setValue(valueOf);
                                break;
                            }
                        }
                    case -391977902:
                        // Route updates need a current trip whose trip_id matches the payload's,
                        // compared with j3.j_2.a.
                        if (str.equals("RouteUpdate") && fieldMap2 != null && j3.j_2.a(ApiResponses.getString(fieldMap2, "trip_id"), ApiResponses.getString(payload, "trip_id"))) {
                            kotlinx.serialization.json.JsonObject fieldMap3 = ApiResponses.getMap(fieldMap2, "eta");
                            // When the stored eta's route_version differs from the payload's,
                            // along_m is reset to 0 in the merged eta. A missing eta stays null,
                            // and a matching version keeps eta as it is.
                            if (!(fieldMap3 == null || j3.j_2.a(ApiResponses.getValue(fieldMap3, "route_version"), ApiResponses.getValue(payload, "route_version")))) {
                                fieldMap3 = ApiResponses.merge(fieldMap3, new kotlin.Pair("along_m", 0));
                            }
                            // The payload replaces route as a whole, and eta is passed to merge
                            // even when it is null.
                            tripFlow.setValue(ApiResponses.merge(fieldMap2, new kotlin.Pair("route", payload), new kotlin.Pair("eta", fieldMap3)));
                            break;
                        }
                        break;
                    case 305059035:
                        if (str.equals("ETAUpdate") && fieldMap2 != null && j3.j_2.a(ApiResponses.getString(fieldMap2, "trip_id"), ApiResponses.getString(payload, "trip_id"))) {
                            // The whole payload becomes the trip's eta. along_m is not touched
                            // here, unlike in the route case.
                            tripFlow.setValue(ApiResponses.merge(fieldMap2, new kotlin.Pair("eta", payload)));
                            break;
                        }
                        break;
                    case 1594838860:
                        if (!str.equals("TripState")) {
                            break;
                        } else {
                            String string3 = ApiResponses.getString(payload, "trip_id");
                            if (string3 == null) {
                                // A TripState payload without trip_id changes nothing.
                                return V2.A_2.a;
                            }
                            String string4 = ApiResponses.getString(payload, "hint");
                            kotlinx.coroutines.flow.MutableStateFlow hint = (kotlinx.coroutines.flow.MutableStateFlow) tripStore.stateHint;
                            // A non-empty hint only sets stateHint, and only when it belongs to
                            // the current trip; the trip itself is left untouched. A hint for
                            // another trip is dropped. An empty or missing hint takes the
                            // full-state path instead.
                            if (string4 != null && string4.length() != 0) {
                                String str2 = null;
                                if (fieldMap2 != null) {
                                    str2 = ApiResponses.getString(fieldMap2, "trip_id");
                                }
                                if (j3.j_2.a(str2, string3)) {
                                    hint.getClass();
                                    hint.setValue(string4);
                                    break;
                                }
                            } else {
                                // A full update needs both state and pickup. A payload lacking
                                // either one is ignored.
                                if (ApiResponses.getString(payload, "state") != null && ApiResponses.getMap(payload, "pickup") != null) {
                                    // An active trip is not replaced by a different, inactive one.
                                    if (fieldMap2 != null && !j3.j_2.a(ApiResponses.getString(fieldMap2, "trip_id"), string3) && TrafficUtils.isActive(ApiResponses.getString(fieldMap2, "state")) && !TrafficUtils.isActive(ApiResponses.getString(payload, "state"))) {
                                        return V2.A_2.a;
                                    }
                                    // Each accepted full update raises revision by one, for
                                    // example from 4 to 5. tripEnded is set to false before
                                    // tripFlow receives the payload.
                                    tripStore.revision++;
                                    kotlinx.coroutines.flow.MutableStateFlow tripEnded = (kotlinx.coroutines.flow.MutableStateFlow) tripStore.tripEnded;
                                    tripEnded.setValue(Boolean.FALSE);
                                    tripFlow.setValue(payload);
                                    // The hint is cleared for every new state except
                                    // DRIVER_EN_ROUTE, which keeps any hint set earlier.
                                    if (!j3.j_2.a(ApiResponses.getString(payload, "state"), "DRIVER_EN_ROUTE")) {
                                        hint.setValue(null);
                                    }
                                    vehicleIndex.getClass();
                                    vehicleIndex.setValue(0);
                                    break;
                                }
                            }
                        }
                        break;
                }
                // RideRequestState equals none of the switch's names, so it passes the switch with
                // no trip change and is handled here. A payload without state is ignored.
                if (str.equals("RideRequestState") && (string = ApiResponses.getString(payload, "state")) != null) {
                    kotlinx.coroutines.flow.MutableStateFlow requestFlow = (kotlinx.coroutines.flow.MutableStateFlow) holder.method;
                    kotlinx.serialization.json.JsonObject fetchData = (kotlinx.serialization.json.JsonObject) requestFlow.getValue();
                    // With a request pending, a payload that names a different ride_request_id
                    // ends handling. A payload without an id, or an event when no request is
                    // pending, goes ahead.
                    if (fetchData != null) {
                        if (ApiResponses.getString(payload, "ride_request_id") != null) {
                            if (!j3.j_2.a(ApiResponses.getString(fetchData, "ride_request_id"), ApiResponses.getString(payload, "ride_request_id"))) {
                                return V2.A_2.a;
                            }
                        }
                    }
                    // Any state string not listed below falls through every case and changes
                    // nothing.
                    switch (string) {
                        case "MATCHED":
                            requestFlow.setValue(null);
                            holder.resume();
                            break;
                        case "SEARCHING":
                            holder.resume();
                            break;
                        case "EXPIRED":
                        case "NO_DRIVERS":
                            // The failure flag is set only when a request was pending. A late
                            // event with nothing pending just clears an already empty flow.
                            if (fetchData != null) {
                                kotlinx.coroutines.flow.MutableStateFlow requestFailed = (kotlinx.coroutines.flow.MutableStateFlow) holder.payload;
                                requestFailed.setValue(Boolean.TRUE);
                            }
                            requestFlow.setValue(null);
                            break;
                        case "CANCELLED":
                            requestFlow.setValue(null);
                            break;
                    }
                }
                return V2.A_2.a;
            default:
                kotlinx.serialization.json.JsonObject fieldMap4 = (kotlinx.serialization.json.JsonObject) obj;
                Object obj3 = V2.A_2.a;
                // When the trip is active according to TrafficUtils.isActive, any pending request
                // is cleared and the boolean in holder.payload is set to false.
                if (fieldMap4 != null && TrafficUtils.isActive(ApiResponses.getString(fieldMap4, "state"))) {
                    ((kotlinx.coroutines.flow.MutableStateFlow) holder.method).setValue(null);
                    Boolean bool = Boolean.FALSE;
                    kotlinx.coroutines.flow.MutableStateFlow active = (kotlinx.coroutines.flow.MutableStateFlow) holder.payload;
                    active.getClass();
                    active.setValue(bool);
                } else if (j3.j_2.a(fieldMap4 == null ? null : ApiResponses.getString(fieldMap4, "state"), "CANCELLED")) {
                    Object refreshed = ((TripState) holder.timer).refresh(continuation);
                    if (refreshed == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        // obj3 starts as Unit and is only ever replaced by COROUTINE_SUSPENDED, so
                        // a finished refresh result is never returned.
                        obj3 = refreshed;
                    }
                }
                return obj3;
        }
    }
}
