/*
 * Applies one transform gesture to the map camera. It marks the camera as moved by the user and
 * shifts its center by the pan offset divided by the current scale. When the zoom factor is not 1,
 * it also zooms about the gesture centroid. The rotation argument is read but not applied.
 */
package app.map;

public final class MapGestureHandler implements i3.g_2 {
    public final MapCamera camera;

    public MapGestureHandler(MapCamera mapCamera) {
        this.camera = mapCamera;
    }

    @Override
    public final Object f(Object o, Object o1, Object o2, Object o3) {
        Y.c_2 centroid = (Y.c_2) o;
        Y.c_2 pan = (Y.c_2) o1;
        float zoom = (Float) o2;
        Float rotation = (Float) o3;
        MapCamera mapCamera = this.camera;
        // Once set, MapSyncJob stops moving the camera to its target.
        mapCamera.userMoved = true;
        float panX = Y.c_2.e(pan.a);
        float panY = Y.c_2.f(pan.a);
        double scale = mapCamera.scale();
        double newCenterX = mapCamera.centerX() - panX / scale;
        mapCamera.centerXState.setDoubleValue(newCenterX);
        double newCenterY = mapCamera.centerY() - panY / scale;
        mapCamera.centerYState.setDoubleValue(newCenterY);
        if (zoom != 1.0F) {
            // The factor is turned into levels with log2: a pinch factor of 2 gives +1, and 0.5
            // gives -1.
            mapCamera.zoomBy(centroid.a, Math.log(zoom) / Math.log(2.0));
        }
        return V2.A_2.a;
    }
}
