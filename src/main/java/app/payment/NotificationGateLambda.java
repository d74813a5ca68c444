/*
 * Draws ComposeHelpers.NotificationPermissionGate with the stored enabled value, the composer from
 * p1 and G.d_2.Y(1). Both $arity branches make the same call.
 */
package app.payment;

import app.ui2.ComposeHelpers;

public final class NotificationGateLambda implements i3.e_2 {
    public final int $arity;
    public final boolean enabled;

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.$arity) {
            case 0:
                G.p_2 composer = (G.p_2) p1;
                ((Number) p2).intValue();
                ComposeHelpers.NotificationPermissionGate(G.d_2.Y(1), composer, this.enabled);
                break;
            default:
                G.p_2 composer2 = (G.p_2) p1;
                ((Number) p2).intValue();
                ComposeHelpers.NotificationPermissionGate(G.d_2.Y(1), composer2, this.enabled);
                break;
        }
        return V2.A_2.a;
    }

    /**
     * z becomes enabled and i becomes $arity.
     */
    public NotificationGateLambda(boolean z, int changed, int i) {
        this.$arity = i;
        this.enabled = z;
    }
}
