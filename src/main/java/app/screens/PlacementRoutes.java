/*
 * Value pair of two strings, get and event, with equality over both fields through j_2.a, a
 * matching hash and a readable toString; ActionTask passes one to reportPlacement when a dialog is
 * dismissed.
 */
package app.screens;

import j3.j_2;

public final class PlacementRoutes {

    public final String get;

    public final String event;

    public PlacementRoutes(String get, String event) {
        this.get = get;
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlacementRoutes)) return false;
        PlacementRoutes that = (PlacementRoutes) other;
        if (!j_2.a(this.get, that.get)) return false;
        if (!j_2.a(this.event, that.event)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here because each is dereferenced. With the factor 31, get
        // weighs on the hash before event does.
        int result = this.get.hashCode();
        result = 31 * result + this.event.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlacementRoutes(get=" + this.get + ", event=" + this.event + ")";
    }
}
