/*
 * Draws one stored trip through a two-argument callback, chosen by caseIndex: 0 to 2 call
 * TripViews.TripSummary, 3 and 4 call AppUiKt.TripDetails, and any other value calls j0.c_2.q.
 * Each passes the trip, the composer and G.d_2.Y(1).
 */
package app.screens;

import app.ui.AppUiKt;
import app.components.TripViews;

public final class TripRowLambda implements i3.e_2 {

    public final int caseIndex;
    public final kotlinx.serialization.json.JsonObject trip;

    public TripRowLambda(kotlinx.serialization.json.JsonObject fieldMap, int unused, int i) {
        this.caseIndex = i;
        this.trip = fieldMap;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).getClass();
        switch (this.caseIndex) {
            case 0: {
                int changed = G.d_2.Y(1);
                TripViews.TripSummary(this.trip, composer, changed);
                return V2.A_2.a;
            }
            case 1: {
                int changed = G.d_2.Y(1);
                TripViews.TripSummary(this.trip, composer, changed);
                return V2.A_2.a;
            }
            case 2: {
                int changed = G.d_2.Y(1);
                TripViews.TripSummary(this.trip, composer, changed);
                return V2.A_2.a;
            }
            case 3: {
                int changed = G.d_2.Y(1);
                AppUiKt.TripDetails(this.trip, composer, changed);
                return V2.A_2.a;
            }
            case 4: {
                int changed = G.d_2.Y(1);
                AppUiKt.TripDetails(this.trip, composer, changed);
                return V2.A_2.a;
            }
            default: {
                int changed = G.d_2.Y(1);
                // Unmatched indices, including negative ones, take this branch.
                j0.c_2.q(this.trip, composer, changed);
                return V2.A_2.a;
            }
        }
    }
}
