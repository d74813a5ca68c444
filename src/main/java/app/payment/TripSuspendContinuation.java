package app.payment;

import app.session.AppSession;
import coroutines.ContinuationBase;
import api.ApiException;
import responses.Response;

/**
 * Holds startTrip's state across a suspension: the view model, session, response, started flag and
 * resumed result.
 */
public final class TripSuspendContinuation extends ContinuationBase {
    public RiderViewModel tripState;
    public AppSession location;
    public Response session;
    public boolean started;
    public Object result;
    public int suspendFlags;
    public final RiderViewModel viewModel;

    public TripSuspendContinuation(RiderViewModel riderViewModel, ContinuationBase completion) {
        super(completion);
        this.viewModel = riderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        // Stores the resumed value and sets the sign bit of suspendFlags. It then calls startTrip
        // again with this continuation and null, null and false for the other arguments.
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return RiderViewModel.startTrip(this.viewModel, null, null, false, this);
    }
}
