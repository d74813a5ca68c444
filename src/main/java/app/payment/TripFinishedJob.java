/*
 * Coroutine block for the end of a trip: h copies the job through j onto the given continuation
 * and runs l at once, and l calls SoundPrefs.playOnce on the TRIP channel with a key built for
 * this trip's finish.
 */
package app.payment;

import android.content.Context;
import app.json.ApiResponses;
import app.session.AppSession;
import notify.SoundChannel;
import notify.SoundPrefs;

/** Plays the trip-finished sound, keyed by the trip and the time the rider was asked. */
public final class TripFinishedJob extends b3.i_2 implements i3.e_2 {
    public final AppSession session;
    public final String tripId;
    public final kotlinx.serialization.json.JsonObject trip;

    public TripFinishedJob(AppSession session, String tripId, kotlinx.serialization.json.JsonObject trip, Z2.d_2 continuation) {
        super(2, continuation);
        this.session = session;
        this.tripId = tripId;
        this.trip = trip;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        TripFinishedJob task = (TripFinishedJob) j((Z2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = V2.A_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        String tripId = this.tripId;
        kotlinx.serialization.json.JsonObject trip = this.trip;
        // The copy carries the same session, trip id and trip JSON, so the key built in l matches
        // the original job's.
        return new TripFinishedJob(session, tripId, trip, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(obj);
        SoundPrefs prefs = SoundPrefs.INSTANCE;
        Context context = session.context;
        SoundChannel channel = SoundChannel.TRIP;
        // The key joins the trip id, ":finish:" and asked_rider_at, so each new asked_rider_at
        // value gives a new key. Example: trip "t7" asked at "x" gives "t7:finish:x"; a missing
        // field gives "t7:finish:null" by string concatenation.
        String asked = ApiResponses.getString(trip, "asked_rider_at");
        SoundPrefs.playOnce(context, channel, tripId + ":finish:" + asked, 8);
        return V2.A_2.a;
    }
}
