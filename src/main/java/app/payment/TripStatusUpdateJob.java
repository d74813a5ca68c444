/*
 * Coroutine block run for one trip status value: h copies it via j onto the given continuation and
 * runs l at once. l compares the status with the one kept in lastStatus and, when it changed to
 * one of the three listed statuses, requests a TRIP sound keyed by trip id and status. It then
 * stores the new status in every case.
 */
package app.payment;

import app.session.AppSession;
import notify.SoundChannel;
import notify.SoundPrefs;

/** Plays a sound when the trip status changes to driver arrived, in progress or
 *  completed, then remembers the status. */
public final class TripStatusUpdateJob extends b3.i_2 implements i3.e_2 {
    public final String status;
    public final AppSession session;
    public final String tripId;
    public final G.d0_2 lastStatus;

    /**
     * Constructor arguments come in a different order from the fields; j passes them in exactly
     * this order.
     */
    public TripStatusUpdateJob(G.d0_2 lastStatus, Z2.d_2 continuation, String status, String tripId, AppSession session) {
        super(2, continuation);
        this.status = status;
        this.session = session;
        this.tripId = tripId;
        this.lastStatus = lastStatus;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        TripStatusUpdateJob task = (TripStatusUpdateJob) j((Z2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = V2.A_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        String tripId = this.tripId;
        return new TripStatusUpdateJob(lastStatus, continuation, status, tripId, session);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(obj);
        G.d0_2 lastStatus = this.lastStatus;
        String previous = (String) lastStatus.getValue();
        String status = this.status;
        // Because lastStatus is written even for unlisted statuses, leaving and then re-entering a
        // listed status counts as a change again. Example: IN_PROGRESS, then X, then IN_PROGRESS
        // passes this check twice.
        if (!j3.j_2.a(previous, status)
                && (j3.j_2.a(status, "DRIVER_ARRIVED") || j3.j_2.a(status, "IN_PROGRESS") || j3.j_2.a(status, "COMPLETED"))) {
            SoundPrefs prefs = SoundPrefs.INSTANCE;
            // Key example: trip "t7" reaching COMPLETED gives "t7:COMPLETED".
            SoundPrefs.playOnce(session.context, SoundChannel.TRIP, tripId + ":" + status, 8);
        }
        lastStatus.setValue(status);
        return V2.A_2.a;
    }
}
