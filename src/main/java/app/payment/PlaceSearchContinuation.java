/*
 * Suspension state for RiderScreens.searchPlaces: it keeps a session, query, point and city id
 * between calls, and l stores the resumed result, sets label's top bit and re-enters searchPlaces
 * with only this object.
 */
package app.payment;

import api.ApiException;
import app.geo.GeoPoint;
import app.session.AppSession;

public final class PlaceSearchContinuation extends b3.c_2 {
    public AppSession session;
    public String query;
    public GeoPoint point;
    public String cityId;
    public Object result;
    public int label;

    @Override
    public final Object l(Object result) throws ApiException {
        this.result = result;
        label |= 0x80000000;
        return RiderScreens.searchPlaces(null, null, null, null, null, this);
    }

    public PlaceSearchContinuation(Z2.d_2 continuation) {
        super(continuation);
    }
}
