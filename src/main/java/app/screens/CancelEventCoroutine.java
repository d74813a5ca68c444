/*
 * Coroutine body run for a cancellation event. It reads cancel_actor from the event JSON. Unless
 * the actor is RIDER, it plays the trip-channel sound keyed by the event's trip id plus
 * ":CANCELLED". AppSession.instance must be set first, or the body throws.
 */
package app.screens;

import app.json.ApiResponses;
import android.content.Context;

public final class CancelEventCoroutine extends b3.i_2 implements i3.e_2 {
    public final kotlinx.serialization.json.JsonObject event;
    public final Context context;

    public CancelEventCoroutine(kotlinx.serialization.json.JsonObject event, Context context, Z2.d_2 completion) {
        super(2, completion);
        this.event = event;
        this.context = context;
    }

    /**
     * Each call builds a fresh instance through j with the given continuation, then runs its body
     * once with Unit.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        kotlin.Unit unit = V2.A_2.a;
        ((CancelEventCoroutine) j((Z2.d_2) obj2, (kotlinx.coroutines.CoroutineScope) obj)).l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        return new CancelEventCoroutine(this.event, this.context, continuation);
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(result);
        String actor = ApiResponses.getString(this.event, "cancel_actor");
        // This check runs before the actor test, so the body throws whenever the session was never
        // set, whatever the actor.
        if (app.session.AppSession.instance == null) {
            throw new IllegalStateException("Core.init was not called");
        }
        app.model.PartyRole role = app.model.PartyRole.RIDER;
        if (!j3.j_2.a(actor, "RIDER")) {
            notify.SoundPrefs prefs = notify.SoundPrefs.INSTANCE;
            Context ctx = this.context;
            notify.SoundChannel channel = notify.SoundChannel.TRIP;
            String tripId = ApiResponses.getString(this.event, "trip_id");
            // When the event has no trip id, the sound key is just ":CANCELLED".
            if (tripId == null) {
                tripId = "";
            }
            notify.SoundPrefs.play(ctx, channel, tripId + ":CANCELLED", 8);
        }
        return V2.A_2.a;
    }

}
