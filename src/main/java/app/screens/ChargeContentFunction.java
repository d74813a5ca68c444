/*
 * Composable content callback that re-invokes SupportScreens.MenuScreen with the driver list,
 * pending request id, add and delete callbacks and change flags it captured. Both modes make the
 * same call, so mode does not change the result.
 */
package app.screens;

import java.util.List;

public final class ChargeContentFunction implements i3.e_2 {
    public final i3.a_2 $onAddDriver;
    public final i3.a_2 $onDeleteDriver;
    public final List $drivers;
    public final String $pendingRequestId;
    public final int $$changed;
    public final int $$changed1;
    public final int mode;

    public ChargeContentFunction(i3.a_2 onAddDriver, i3.a_2 onDeleteDriver, List drivers, String pendingRequestId, int i, int j, int mode) {
        this.mode = mode;
        $onAddDriver = onAddDriver;
        $onDeleteDriver = onDeleteDriver;
        $drivers = drivers;
        $pendingRequestId = pendingRequestId;
        $$changed = i;
        $$changed1 = j;
    }

    @Override
    public final Object h(Object object, Object object2) {
        if (mode == 0) {
            final G.p_2 composer = (G.p_2) object;
            ((Integer) object2).intValue();
            // The stored flags reach G.d_2.Y with bit 0 forced on, so 6 becomes 7 and 7 stays 7.
            // The second flag word is passed through untouched.
            int changed = G.d_2.Y(this.$$changed | 1);
            SupportScreens.MenuScreen($onAddDriver, $onDeleteDriver, $drivers, $pendingRequestId, composer, changed, this.$$changed1);
            return V2.A_2.a;
        }
        final G.p_2 composer2 = (G.p_2) object;
        ((Integer) object2).intValue();
        int y = G.d_2.Y(this.$$changed | 1);
        SupportScreens.MenuScreen($onAddDriver, $onDeleteDriver, $drivers, $pendingRequestId, composer2, y, this.$$changed1);
        return V2.A_2.a;
    }
}
