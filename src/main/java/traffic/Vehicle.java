/*
 * Immutable record of one vehicle: identifier, label, position, optional heading and speed, status
 * text, a simulated flag and a type. Only id and position are checked against null.
 */
package traffic;

import kotlin.jvm.internal.Intrinsics;

import app.geo.GeoPoint;

public final class Vehicle {

    public final String id;
    public final String label;
    public final GeoPoint position;
    public final Double heading;
    public final Double speed;
    public final String status;
    public final boolean simulated;
    public final String vehicleType;

    public Vehicle(String id, String label, String extra, GeoPoint position) {
        // The shorter form leaves heading, speed and status null, sets simulated to false and sets
        // the type to "car".
        this(id, label, position, null, null, null, false, "car");
    }

    public Vehicle(String id, String label, GeoPoint position, Double heading, Double speed,
                   String status, boolean simulated, String vehicleType) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A null position is reported under the parameter name "at".
        Intrinsics.checkNotNullParameter(position, "at");
        this.id = id;
        this.label = label;
        this.position = position;
        this.heading = heading;
        this.speed = speed;
        this.status = status;
        this.simulated = simulated;
        this.vehicleType = vehicleType;
    }
}
