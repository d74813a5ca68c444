/*
 * Draws the trip screen as a composable callback: whatever its kind, h treats its first argument
 * as the composer and calls TripScreens.screen with the stored controller and left and right
 * actions, then returns V2.A_2.a.
 */
package app.payment;

import app.ride.TripScreens;

/**
 * Instances are immutable: the controller, both actions and kind are fixed when the object is
 * built.
 */
public final class ContentLambda implements i3.e_2 {
    public final i3.a_2 leftAction;
    public final i3.a_2 rightAction;
    public final int kind;
    public final K3.n_2 controller;

    public ContentLambda(K3.n_2 controller, i3.a_2 leftAction, i3.a_2 rightAction, int i, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        switch (this.kind) {
            case 0: {
                // The flags handed to TripScreens.screen come from G.d_2.Y(57) rather than from
                // the second argument of h.
                int changed = G.d_2.Y(57);
                TripScreens.screen(this.controller, this.leftAction, this.rightAction, composer, changed);
                return V2.A_2.a;
            }
            case 1: {
                int changed = G.d_2.Y(57);
                TripScreens.screen(this.controller, this.leftAction, this.rightAction, composer, changed);
                return V2.A_2.a;
            }
            default: {
                int changed = G.d_2.Y(57);
                TripScreens.screen(this.controller, this.leftAction, this.rightAction, composer, changed);
                return V2.A_2.a;
            }
        }
    }
}
