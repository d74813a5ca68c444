/*
 * Recomposition lambda that redraws RouteMarker with the captured label, value and defaults. h()
 * casts its first argument to the composer and unboxes the second without using it. It passes
 * G.d_2.Y(changed | 1) as the change flags, so bit 0 of changed is always set before the call.
 */
package app.screens;

public final class MarkerTask implements i3.e_2 {

    public final String label;
    public final int value;
    public final int changed;
    public final int defaults;

    public MarkerTask(String label, int value, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object $changed, Object $force) {
        G.p_2 $composer = (G.p_2) $changed;
        ((Integer) $force).intValue();
        int clearImg = G.d_2.Y(changed | 1);
        RouteComposables.RouteMarker(this.label, this.value, $composer, clearImg, this.defaults);
        return V2.A_2.a;
    }
}
