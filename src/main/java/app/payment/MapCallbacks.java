/*
 * One-argument callback on a MapCamera. With $arity 0 it takes a GeoPoint and animates to it with
 * a null second argument. With any other $arity it takes a CameraEvent and pans to the event's
 * target at 1.0.
 */
package app.payment;

import camera.CameraEvent;
import app.geo.GeoPoint;
import app.map.MapCamera;

public final class MapCallbacks implements i3.c_2 {
    public final int $arity;
    public final MapCamera state;

    @Override
    public final Object i(Object p1) {
        switch (this.$arity) {
            case 0:
                GeoPoint it = (GeoPoint) p1;
                j3.j_2.e(it, "it");
                this.state.animateTo(it, null);
                return V2.A_2.a;
            default:
                CameraEvent event = (CameraEvent) p1;
                MapCamera mapState = this.state;
                // userMoved is set before panTo, so it is already true while the pan runs.
                mapState.userMoved = true;
                mapState.panTo(event.target, 1.0);
                return V2.A_2.a;
        }
    }

    public MapCallbacks(MapCamera mapState, int i) {
        this.$arity = i;
        this.state = mapState;
    }
}
