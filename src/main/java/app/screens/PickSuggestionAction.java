package app.screens;

import app.geo.GeoPoint;
import app.json.ApiResponses;
import app.payment.RiderScreens;
import kotlin.Pair;

/**
 * Click on a place search result (kind 1): hands on the result as a place, with its point as "location" and the
 * shown name and address as "label" and "address", the shape saved and recent places have.
 */
public final class PickSuggestionAction implements i3.a_2 {
    public final kotlinx.serialization.json.JsonObject result;
    public final i3.c_2 onPick;
    public final GeoPoint point;
    public final String name;
    public final String address;
    public final int kind;

    public PickSuggestionAction(kotlinx.serialization.json.JsonObject result, i3.c_2 onPick, GeoPoint point, String name,
            String address, int kind) {
        this.result = result;
        this.onPick = onPick;
        this.point = point;
        this.name = name;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.onPick.invoke(ApiResponses.merge(this.result, new Pair<>("location", RiderScreens.toCoordinatesMap(this.point)),
                new Pair<>("label", this.name), new Pair<>("address", this.address)));
        return V2.A_2.a;
    }
}
