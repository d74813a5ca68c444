/*
 * Moves the camera to a target point once, as a coroutine body that never suspends. l focuses the
 * camera on the target only when there is a target and the user has not moved the map by gesture.
 * h builds a fresh copy through j, bound to the given continuation, and runs l on it with Unit.
 */
package app.map;

import app.geo.GeoPoint;

public final class MapSyncJob extends b3.i_2 implements i3.e_2 {
    public final GeoPoint $target;

    public final MapCamera $mapCamera;

    public MapSyncJob(GeoPoint target, MapCamera mapCamera, Z2.d_2 continuation) {
        super(2, continuation);
        this.$target = target;
        this.$mapCamera = mapCamera;
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        MapSyncJob job = (MapSyncJob) j((Z2.d_2) o1, scope);
        kotlin.Unit unit = V2.A_2.a;
        job.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object o) {
        return new MapSyncJob(this.$target, this.$mapCamera, continuation);
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(o);
        GeoPoint target = this.$target;
        if (target != null) {
            MapCamera mapCamera = this.$mapCamera;
            // A single user gesture sets userMoved, and after that this job leaves the camera
            // alone.
            if (!mapCamera.userMoved) {
                MapCamera.focusOn(mapCamera, target);
            }
        }
        return V2.A_2.a;
    }
}
