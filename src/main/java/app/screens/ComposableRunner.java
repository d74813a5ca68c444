/*
 * Defers one composable call, chosen by kind, until h runs with a composer. Kind 0 draws a
 * SafetyButton, 1 the trip map, 2 a Pill, and any other kind an ErrorText. value and extra are
 * cast to the argument types of that call, so the constructor arguments must match the kind. The
 * Integer passed to h is only cast; its value is never used.
 */
package app.screens;

public final class ComposableRunner implements i3.e_2 {
    public final int kind;
    public final Object value;
    public final Object extra;
    public final int flags;

    /**
     * The first argument is stored as flags and the second as kind, in that order.
     */
    public ComposableRunner(int i, int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.flags = i;
    }

    /**
     * Fixes kind 1. The trip becomes value, mod becomes extra, and i is passed to showTripMap as
     * an argument. i2 is not stored.
     */
    public ComposableRunner(kotlinx.serialization.json.JsonObject trip, int i, S.o_2 mod, int i2) {
        this.kind = 1;
        this.value = trip;
        this.flags = i;
        this.extra = mod;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = G.d_2.Y(this.flags | 1);
                SafetyComponents.SafetyButton((i3.a_2) this.value, (S.o_2) this.extra, composer, changed);
                return V2.A_2.a;
            case 1:
                G.p_2 composer2 = (G.p_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the other kinds, this one passes the fixed 385 to G.d_2.Y rather than
                // flags | 1.
                int changed2 = G.d_2.Y(385);
                app.support.RiderSupport.showTripMap((kotlinx.serialization.json.JsonObject) this.value, this.flags, (S.o_2) this.extra, composer2, changed2);
                return V2.A_2.a;
            case 2:
                G.p_2 composer3 = (G.p_2) obj;
                ((Integer) obj2).getClass();
                int changed3 = G.d_2.Y(this.flags | 1);
                app.map.ComposeWidgets.Pill((String) this.value, (app.map.ButtonStyleType) this.extra, composer3, changed3);
                return V2.A_2.a;
            default:
                G.p_2 composer4 = (G.p_2) obj;
                ((Integer) obj2).getClass();
                int changed4 = G.d_2.Y(this.flags | 1);
                app.map.ComposeWidgets.ErrorText((Throwable) this.value, (S.l_2) this.extra, composer4, changed4);
                return V2.A_2.a;
        }
    }
}
