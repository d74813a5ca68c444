/*
 * Derives a value from a trip payload and hands it to the callback, with the case chosen by
 * caseIndex. Case 0 forwards the payload itself, while case 1 forwards the vehicle position. Case
 * 2 forwards the vehicle position, or the pickup point when there is none, and the default
 * forwards the pickup point. The two-argument constructor always selects case 0, and a() always
 * returns Unit.
 */
package app.screens;

import app.json.ApiResponses;
import app.geo.GeoPoint;
import traffic.TrafficUtils;

public final class VehicleRouteTask implements i3.a_2 {

    public final kotlinx.serialization.json.JsonObject payload;
    public final i3.c_2 callback;
    public final int caseIndex;

    public VehicleRouteTask(kotlinx.serialization.json.JsonObject payload, i3.c_2 callback) {
        this.caseIndex = 0;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (this.caseIndex) {
            case 0:
                kotlinx.serialization.json.JsonObject payload = this.payload;
                // When the payload is null, or its "expired" flag is true, the callback is never
                // called.
                if (payload != null && !ApiResponses.getBoolean(payload, "expired")) {
                    this.callback.i(payload);
                }
                break;
            case 1:
                // Whatever latLngOf returns, null included, is passed on, with no pickup fallback.
                GeoPoint p = TrafficUtils.latLngOf(ApiResponses.getObject(this.payload, "vehicle_position"));
                this.callback.i(p);
                break;
            case 2:
                kotlinx.serialization.json.JsonObject v = this.payload;
                GeoPoint vehicleTarget;
                // Falls back to the pickup point while the vehicle position is unknown.
                if ((vehicleTarget = TrafficUtils.latLngOf(ApiResponses.getObject(v, "vehicle_position"))) == null) {
                    vehicleTarget = TrafficUtils.latLngAt(ApiResponses.getObject(v, "pickup"), "point");
                }
                this.callback.i(vehicleTarget);
                break;
            default:
                GeoPoint pickup = TrafficUtils.latLngAt(ApiResponses.getObject(this.payload, "pickup"), "point");
                this.callback.i(pickup);
        }
        return V2.A_2.a;
    }

    /**
     * Argument order is callback then payload, the reverse of the case-0 constructor.
     */
    public VehicleRouteTask(i3.c_2 callback, kotlinx.serialization.json.JsonObject payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.payload = payload;
    }
}
