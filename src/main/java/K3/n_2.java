/*
 * The app's own trip store, app.trip.TripState, under the R8 name that MessageHolder, ContentLambda and
 * SafetyActionHandler use; e = update.
 */
package K3;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;

public class n_2 extends app.trip.TripState {
    public n_2(Function1 fetch) {
        super(fetch);
    }

    public final void e(JsonObject trip) {
        update(trip);
    }
}
