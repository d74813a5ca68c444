/*
 * Collector callback that reacts to realtime PaymentState messages for one payment id. For a
 * matching message, b copies any next_action object into nextAction. It then refreshes the trip
 * through RiderSupport.fetchTrip, handing it the repository together with the loading and failure
 * states.
 */
package app.payment;

import app.json.ApiResponses;
import realtime.RealtimeEnvelope;
import app.support.RiderSupport;
import app.session.AppSession;

public final class PaymentStateCollector implements x3.e_2 {

    public final G.d0_2 failure;

    public final G.d0_2 loading;

    public final G.d0_2 nextAction;

    public final String paymentId;

    public final AppSession repository;

    public PaymentStateCollector(String str, G.d0_2 mutableState, AppSession appSession, G.d0_2 mutableState2, G.d0_2 mutableState3) {
        this.paymentId = str;
        this.nextAction = mutableState;
        this.repository = appSession;
        this.loading = mutableState2;
        this.failure = mutableState3;
    }

    @Override
    public final Object b(Object state, Z2.d_2 continuation) {
        RealtimeEnvelope realtimeMessage = (RealtimeEnvelope) state;
        Object unit = V2.A_2.a;
        // A message matches when its type is "PaymentState" and either its key or its payload
        // trip_id equals paymentId. For example, a key of "other" with a trip_id equal to
        // paymentId still matches.
        if (j3.j_2.a(realtimeMessage.type, "PaymentState") && (j3.j_2.a(realtimeMessage.key, this.paymentId) || j3.j_2.a(ApiResponses.stringField(realtimeMessage.payload, "trip_id"), this.paymentId))) {
            kotlinx.serialization.json.JsonObject nextActionObject = ApiResponses.objectField(realtimeMessage.payload, "next_action");
            // When next_action is absent, the earlier value in nextAction is left as is.
            if (nextActionObject != null) {
                this.nextAction.setValue(nextActionObject);
            }
            Object tripResult = RiderSupport.fetchTrip(this.repository, this.paymentId, this.loading, this.failure, continuation);
            // Returning the suspended marker passes the suspension up to the caller. Any other
            // result, or a message that does not match, ends in V2.A_2.a.
            if (tripResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return tripResult;
            }
        }
        return unit;
    }
}
