/*
 * Resumption stores the value, sets the top bit of suspendFlags, and calls resolveCity again
 * through the companion with the view model, null arguments, false and this continuation.
 */
package app.payment;

import app.session.AppSession;
import coroutines.ContinuationBase;
import api.ApiException;
import location.LocationFix;

public final class TripSuspendContinuation extends ContinuationBase {
    public CityStore tripState;
    public AppSession location;
    public LocationFix session;
    public boolean started;
    public Object result;
    public int suspendFlags;
    public final CityStore viewModel;

    public TripSuspendContinuation(CityStore riderViewModel, ContinuationBase completion) {
        super(completion);
        this.viewModel = riderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        try {
            return CityStore.Companion.resolveCity(this.viewModel, null, null, false, this);
        } catch (ApiException e) {
            // An ApiException is wrapped as a Kotlin failure result and passed to throwOnFailure,
            // which throws it again. The null return after it is never reached.
            kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(e));
            return null;
        }
    }
}
