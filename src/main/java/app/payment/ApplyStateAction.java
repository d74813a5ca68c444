/*
 * Zero-argument action that passes its stored GeoPoint to controller.i and returns Unit. Every
 * kind value takes this same path, including values other than 0 and 1, so kind never changes what
 * happens or what is returned.
 */
package app.payment;

import app.geo.GeoPoint;

public final class ApplyStateAction implements i3.a_2 {
    public final int kind;
    public final i3.c_2 controller;
    public final GeoPoint state;

    public ApplyStateAction(i3.c_2 function1, GeoPoint appState, int i) {
        this.kind = i;
        this.controller = function1;
        this.state = appState;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        i3.c_2 function1 = this.controller;
        GeoPoint state = this.state;
        switch (i) {
            case 0:
                function1.i(state);
                return V2.A_2.a;
            case 1:
                function1.i(state);
                return V2.A_2.a;
            default:
                function1.i(state);
                return V2.A_2.a;
        }
    }
}
