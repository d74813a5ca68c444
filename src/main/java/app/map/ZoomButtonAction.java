/*
 * Handles the zoom buttons. Mode 0 zooms in by 0.8 about the view center, and any other mode zooms
 * out by 0.8. The step uses the same log2 units that MapGestureHandler passes, so one press equals
 * a pinch of about 2^0.8 ≈ 1.74 times.
 */
package app.map;

public final class ZoomButtonAction implements i3.a_2 {
    public final int mode;

    public final MapCamera $camera;

    public ZoomButtonAction(MapCamera mapCamera, int mode) {
        this.mode = mode;
        this.$camera = mapCamera;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                {
                    MapCamera mapCamera = this.$camera;
                    mapCamera.zoomBy(l3.a_2.f(mapCamera.width / 2.0F, mapCamera.height / 2.0F), 0.8);
                    return V2.A_2.a;
                }
            default:
                {
                    MapCamera mapCamera = this.$camera;
                    mapCamera.zoomBy(l3.a_2.f(mapCamera.width / 2.0F, mapCamera.height / 2.0F), -0.8);
                    return V2.A_2.a;
                }
        }
    }
}
