/*
 * Coroutine body that recenters the map on the latest location fix. h builds a fresh copy through
 * j and runs l with V2.A_2.a. l checks the resume value with throwIfFailure and then acts only
 * while flag holds true.
 */
package app.payment;

import app.ui.AppUiKt;
import app.geo.GeoPoint;
import location.LocationFix;
import app.map.MapCamera;

public final class MapRecenterCoroutine extends b3.i_2 implements i3.e_2 {

    public final G.d0_2 flag;

    public final MapCamera map;

    public final LocationFix state;

    public MapRecenterCoroutine(LocationFix response, MapCamera mapState, G.d0_2 mutableState, Z2.d_2 continuation) {
        super(2, continuation);
        this.state = response;
        this.map = mapState;
        this.flag = mutableState;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        return ((MapRecenterCoroutine) j((Z2.d_2) p2, (kotlinx.coroutines.CoroutineScope) p1)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        return new MapRecenterCoroutine(this.state, this.map, this.flag, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUiKt.throwIfFailure(obj);
        if (((Boolean) this.flag.getValue()).booleanValue()) {
            LocationFix response = this.state;
            // With no fix yet, the flag stays true, so a later run with a non-null fix still
            // recenters.
            if (response != null) {
                // GeoPoint takes longitude first and then latitude; 17.0 is the second argument to
                // animateTo.
                this.map.animateTo(new GeoPoint(response.longitude, response.latitude), 17.0d);
                // Clearing the flag after animating makes later runs skip the animation until
                // something sets it true again.
                this.flag.setValue(Boolean.FALSE);
            }
        }
        return V2.A_2.a;
    }
}
