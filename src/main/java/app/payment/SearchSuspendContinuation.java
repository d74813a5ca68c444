/*
 * Resumption stores the incoming value, sets the top bit of suspendFlags, and calls
 * loadCityBootstrap again with null arguments and this continuation.
 */
package app.payment;

import app.session.AppSession;
import coroutines.ContinuationBase;

public final class SearchSuspendContinuation extends ContinuationBase {
    public CityStore state;
    public AppSession repository;
    public Object result;
    public int suspendFlags;
    public final CityStore viewModel;

    public SearchSuspendContinuation(CityStore riderViewModel, ContinuationBase completion) {
        super(completion);
        this.viewModel = riderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits untouched.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.viewModel.loadCityBootstrap(null, null, this);
    }
}
