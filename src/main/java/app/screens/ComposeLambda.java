/*
 * Adapts two composable calls to the two-argument h interface: kind 0 draws CallButton and kind 1
 * shows the pickup ETA. The constructor used fixes the kind, and the variant argument is not
 * stored.
 */
package app.screens;

import app.ride.quote.RideUiUtils;
import app.ui.AppUiKt;

public final class ComposeLambda implements i3.e_2 {
    public final int kind;
    public final boolean flag;
    public final Object data;
    public final Object extra;

    public ComposeLambda(String data, S.o_2 extra, boolean flag, int variant) {
        this.kind = 0;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
    }

    public ComposeLambda(kotlinx.serialization.json.JsonObject data, boolean flag, i3.a_2 extra, int variant) {
        this.kind = 1;
        this.data = data;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        int kind = this.kind;
        G.p_2 composer = (G.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {

            case 0:
                {
                    int changed = G.d_2.Y(1);
                    AppUiKt.CallButton((String) this.data, (S.o_2) this.extra, this.flag, composer, changed);
                    break;
                }
            default:
                {
                    int changed = G.d_2.Y(1);
                    boolean flag = this.flag;
                    i3.a_2 callback = (i3.a_2) this.extra;
                    // The JSON in data, the flag and the callback in extra are passed straight
                    // through.
                    RideUiUtils.showPickupEta((kotlinx.serialization.json.JsonObject) this.data, flag, callback, composer, changed);
                    break;
                }
        }
        return V2.A_2.a;
    }
}
