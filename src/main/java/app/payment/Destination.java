/*
 * Value type for a destination: a required GeoPoint plus an optional address, POI id and source,
 * compared and hashed field by field. Every constructor funnels into the four-argument one, which
 * runs point through j3.j_2.e before storing it.
 */
package app.payment;

import app.geo.GeoPoint;

public final class Destination {

    public final String address;

    public final String poiId;

    public final String source;

    public final GeoPoint point;

    /**
     * poiId is always null here. source is kept unless bit 8 of mask is set, so mask 8 drops it
     * and mask 0 keeps it.
     */
    public Destination(GeoPoint actionTarget, String address, String source, int mask) {
        this(address, null, (mask & 8) != 0 ? null : source, actionTarget);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Destination)) {
            return false;
        }
        Destination destination = (Destination) obj;
        return j3.j_2.a(this.point, destination.point) && j3.j_2.a(this.address, destination.address) && j3.j_2.a(this.poiId, destination.poiId) && j3.j_2.a(this.source, destination.source);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal Destinations hash alike. A null address,
        // poiId or source adds 0 before the next multiply by 31.
        int result = (this.point.hashCode() * 31) + (this.address == null ? 0 : this.address.hashCode());
        String str = this.poiId;
        int result2 = (result * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.source;
        return (result2 * 31) + (str2 == null ? 0 : str2.hashCode());
    }

    @Override
    public String toString() {
        GeoPoint actionTarget = this.point;
        String str = this.address;
        String str2 = this.poiId;
        String str3 = this.source;
        StringBuilder sb = new StringBuilder();
        sb.append("Dest(point=");
        sb.append(actionTarget);
        sb.append(", address=");
        sb.append(str);
        sb.append(", poiId=");
        sb.append(str2);
        sb.append(", source=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Leaves poiId and source null.
     */
    public Destination(GeoPoint point, String address) {
        this(address, null, null, point);
    }

    public Destination(String address, String poiId, String source, GeoPoint point) {
        j3.j_2.e(point, "point");
        this.point = point;
        this.address = address;
        this.poiId = poiId;
        this.source = source;
    }
}
