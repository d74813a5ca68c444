/*
 * Composable adapter that forwards the trip, quote, driver, destination, label and five callbacks
 * it captured to RideUiUtils.showRideScreen. The composer comes from the h call. The flags passed
 * on are built from the captured changed value, not from h's second argument.
 */
package app.payment;

import app.ride.quote.RideUiUtils;

import kotlin.Unit;

public final class PaymentMethodsRow implements i3.e_2 {
    public final kotlinx.serialization.json.JsonObject trip;
    public final kotlinx.serialization.json.JsonObject quote;
    public final kotlinx.serialization.json.JsonObject driver;
    public final Destination destination;
    public final String label;
    public final i3.c_2 onSelect;
    public final i3.a_2 onPrimary;
    public final i3.c_2 onSecondarySelect;
    public final i3.a_2 onSecondary;
    public final i3.a_2 onTertiary;
    /**
     * Captured when the instance is built. In h it is ORed with 1 and converted through G.d_2.Y
     * before being passed on.
     */
    public final int changed;

    public PaymentMethodsRow(kotlinx.serialization.json.JsonObject trip, kotlinx.serialization.json.JsonObject quote, kotlinx.serialization.json.JsonObject driver, Destination destination, String label,
            i3.c_2 onSelect, i3.a_2 onPrimary, i3.c_2 onSecondarySelect, i3.a_2 onSecondary, i3.a_2 onTertiary,
            int changed) {
        this.trip = trip;
        this.quote = quote;
        this.driver = driver;
        this.destination = destination;
        this.label = label;
        this.onSelect = onSelect;
        this.onPrimary = onPrimary;
        this.onSecondarySelect = onSecondarySelect;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the captured value, so the changed argument given to h has no effect
        // on them.
        int flags = G.d_2.Y(changed | 1);
        RideUiUtils.showRideScreen(trip, quote, driver, destination, label, this.onSelect, onPrimary,
                onSecondarySelect, onSecondary, onTertiary, composer, flags);
        return Unit.INSTANCE;
    }
}
