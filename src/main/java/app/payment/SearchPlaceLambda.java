/*
 * Holds the arguments of one composable call and replays them when h is invoked with a composer;
 * the constructor used decides which call is replayed. The first constructor takes the kind as its
 * last argument and stores a trip, while the second always sets kind 3 and stores a modifier,
 * padding and card content.
 */
package app.payment;

import app.map.ComposeWidgets;
import app.ride.TripScreens;

/** Re-invokes a composable with updated change flags when its group restarts;
 *  kinds 0 to 2 draw the trip content, kind 3 a card. */
public final class SearchPlaceLambda implements i3.e_2 {
    public final int kind;
    /**
     * Trip JSON for kinds 0 to 2, the modifier for kind 3.
     */
    public final Object subject;
    public final i3.a_2 onAction;
    /**
     * Holds an i3.c_2 for trip content or an O.a_2 card body; each branch casts it back to the
     * type its call needs.
     */
    public final kotlin.Function block;
    /**
     * Second callback for trip content, padding for the card.
     */
    public final Object secondary;
    /**
     * The trip kinds OR this value with 1 before G.d_2.Y; the card kind passes it unchanged as the
     * defaults argument.
     */
    public final int flags;

    public SearchPlaceLambda(kotlinx.serialization.json.JsonObject trip, i3.a_2 onAction, i3.c_2 block, i3.a_2 secondary, int flags, int kind) {
        this.kind = kind;
        this.subject = trip;
        this.onAction = onAction;
        this.block = block;
        this.secondary = secondary;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    G.p_2 composer = (G.p_2) obj;
                    ((Integer) obj2).intValue();
                    // Kinds 0, 1 and 2 make the same call, passing the stored trip, callbacks and
                    // block with the adjusted flags.
                    int changed = G.d_2.Y(this.flags | 1);
                    TripScreens.RerouteOrTripContent((kotlinx.serialization.json.JsonObject) subject, onAction, (i3.c_2) this.block, (i3.a_2) secondary, composer, changed);
                    return V2.A_2.a;
                }
            case 1:
                {
                    G.p_2 composer = (G.p_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = G.d_2.Y(this.flags | 1);
                    TripScreens.RerouteOrTripContent((kotlinx.serialization.json.JsonObject) subject, onAction, (i3.c_2) this.block, (i3.a_2) secondary, composer, changed);
                    return V2.A_2.a;
                }
            case 2:
                {
                    G.p_2 composer = (G.p_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = G.d_2.Y(this.flags | 1);
                    TripScreens.RerouteOrTripContent((kotlinx.serialization.json.JsonObject) subject, onAction, (i3.c_2) this.block, (i3.a_2) secondary, composer, changed);
                    return V2.A_2.a;
                }
            default:
                {
                    G.p_2 composer = (G.p_2) obj;
                    ((Integer) obj2).getClass();
                    // The card branch passes the fixed value 3073 through G.d_2.Y; the getClass
                    // call above only throws when the second argument is null.
                    int changed = G.d_2.Y(3073);
                    O.a_2 content = (O.a_2) this.block;
                    int defaults = this.flags;
                    ComposeWidgets.Card((S.o_2) subject, (r.T_2) secondary, onAction, content, composer, changed, defaults);
                    return V2.A_2.a;
                }
        }
    }

    public SearchPlaceLambda(S.o_2 modifier, r.T_2 padding, i3.a_2 onAction, O.a_2 content, int changed, int defaults) {
        this.kind = 3;
        this.subject = modifier;
        this.secondary = padding;
        this.onAction = onAction;
        this.block = content;
        this.flags = defaults;
    }
}
