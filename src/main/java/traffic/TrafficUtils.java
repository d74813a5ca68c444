/*
 * Turns JSON payloads into positions, vehicles and descriptive text, and holds fixed lookup tables
 * for traffic status styles and payment categories. Coordinates always come from "lat" and "lng"
 * fields and go into GeoPoint longitude first. Missing fields lead to null or empty results, not
 * exceptions. The methods are static and share no state beyond the tables built at class load.
 */
package traffic;

import kotlinx.serialization.json.JsonObject;

import kotlin.Pair;

import W2.A_2;
import W2.k_2;
import W2.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import app.json.ApiResponses;
import app.geo.GeoPoint;

public abstract class TrafficUtils {

    /**
     * Seven statuses map to a style. FREE_FLOW, LIGHT and UNKNOWN carry a null dash pattern, and
     * the rest carry a two-value float array.
     */
    public static final Object trafficStyles = A_2.n0(
            new Pair("CLOSED", new StatusStyle(4280232247L, new float[]{1.0f, 4.0f})),
            new Pair("FREE_FLOW", new StatusStyle(4281310810L, null)),
            new Pair("HEAVY", new StatusStyle(4293027359L, new float[]{6.0f, 4.0f})),
            new Pair("LIGHT", new StatusStyle(4287477810L, null)),
            new Pair("MODERATE", new StatusStyle(4292911643L, new float[]{10.0f, 4.0f})),
            new Pair("SEVERE", new StatusStyle(4289930782L, new float[]{2.0f, 3.0f})),
            new Pair("UNKNOWN", new StatusStyle(4288192941L, null))
    );

    // These colour tables are built but not kept.
    static {
        A_2.n0(
                new Pair("assigned", 4279721171L),
                new Pair("available", 4278942308L),
                new Pair("mine", 4278942308L),
                new Pair("simulated", 4286208760L),
                new Pair("stale", 4287271839L)
        );
        A_2.n0(
                new Pair("HIGH", 4286863057L),
                new Pair("VERY_HIGH", 4284165550L)
        );
    }

    /**
     * Several codes share one category: PIX and QR both give "qr", and ABTX and WALLET both give
     * "wallet".
     */
    public static final Object paymentMethods = A_2.n0(
            new Pair("ABTX", "wallet"),
            new Pair("CASH", "cash"),
            new Pair("CARD", "card"),
            new Pair("PIX", "qr"),
            new Pair("QR", "qr"),
            new Pair("WALLET", "wallet"),
            new Pair("BANK_TRANSFER", "bank")
    );

    /**
     * Returns null unless both "lat" and "lng" are present. GeoPoint takes longitude first.
     */
    public static final GeoPoint latLngOf(JsonObject payload) {
        // Latitude is read first, and longitude only when latitude exists, so a payload of {"lat":
        // 1.5} returns null.
        Double lat = ApiResponses.getDouble(payload, "lat");
        if (lat != null) {
            Double lng = ApiResponses.getDouble(payload, "lng");
            if (lng != null) {
                return new GeoPoint(lng, lat);
            }
        }
        return null;
    }

    public static final boolean isActive(String status) {
        // The check is case-sensitive. Null, "", "COMPLETED" and "CANCELLED" give false, while
        // "completed" or any other string gives true.
        return (status == null || status.length() == 0 || Intrinsics.areEqual(status, "COMPLETED") ||
                Intrinsics.areEqual(status, "CANCELLED")) ? false : true;
    }

    public static final GeoPoint latLngAt(JsonObject payload, String field) {
        // A missing field, or a nested object lacking either coordinate, returns null.
        JsonObject nested = ApiResponses.getObject(payload, field);
        if (nested != null) {
            Double lat = ApiResponses.getDouble(nested, "lat");
            if (lat != null) {
                Double lng = ApiResponses.getDouble(nested, "lng");
                if (lng != null) {
                    return new GeoPoint(lng, lat);
                }
            }
        }
        return null;
    }

    public static Vehicle parseVehicle(JsonObject data, String vehicleType, boolean simulated) {
        if (data == null) {
            return null;
        }
        Double lat = ApiResponses.getDouble(data, "lat");
        if (lat == null) {
            return null;
        }
        double latitude = lat;
        Double lng = ApiResponses.getDouble(data, "lng");
        if (lng == null) {
            return null;
        }
        double longitude = lng;
        // Only the exact point 0.0, 0.0 is rejected, so lat 0.0 with lng 12.5 still yields a
        // vehicle.
        if (latitude == 0.0 && longitude == 0.0) {
            return null;
        }
        Double dh = ApiResponses.getDouble(data, "heading_confidence");
        double headingConfidence = dh != null ? dh : 0.0;
        Double sp = ApiResponses.getDouble(data, "speed_mps");
        double speedMps = sp != null ? sp : 0.0;
        // Missing confidence and speed both default to 0.0, so the heading is dropped. Confidence
        // 0.2 with speed 2.0 keeps it, and speed exactly 1.5 with confidence 0.29 drops it.
        Double heading = (headingConfidence >= 0.3d || speedMps > 1.5d) ? ApiResponses.getDouble(data, "heading") : null;
        // Status is "stale" when the simulated argument is true or freshness equals "STALE". The
        // Vehicle's own simulated field comes from the payload's "simulated" value instead.
        return new Vehicle("vehicle", "vehicle", new GeoPoint(longitude, latitude),
                heading, speedMps,
                !simulated && !Intrinsics.areEqual(ApiResponses.getString(data, "freshness"), "STALE") ? "mine" : "stale",
                ApiResponses.getBoolean(data, "simulated"), "car");
    }

    public static final String describeVehicle(JsonObject payload) {
        if (payload == null) {
            return "";
        }
        String brand = ApiResponses.getString(payload, "make");
        String model = ApiResponses.getString(payload, "model");
        String colorRaw = ApiResponses.getString(payload, "color");
        // Locale.ROOT makes lowercasing independent of the default locale, so "RED" becomes "red".
        String color = colorRaw != null ? colorRaw.toLowerCase(Locale.ROOT) : null;
        ArrayList parts = k_2.l0(new String[]{brand, model, color});
        ArrayList nonEmptyParts = new ArrayList<>();
        // Empty strings are dropped. For make "Toyota", model "" and colour "RED", the parts kept
        // are "Toyota" and "red".
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        return l_2.k0(nonEmptyParts, " ", null, null, null, 62);
    }

    public static final String vehicleTitle(JsonObject payload) {
        // Gives exactly what describeVehicle gives, including "" for a null payload.
        return describeVehicle(payload);
    }
}
