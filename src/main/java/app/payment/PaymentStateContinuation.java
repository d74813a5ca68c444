/*
 * Resumption object for RiderSupport.fetchTrip. l saves the resumed result, sets the top bit of
 * label, and calls fetchTrip again with null arguments and this object.
 */
package app.payment;

import app.support.RiderSupport;

public final class PaymentStateContinuation extends b3.c_2 {
    public G.d0_2 firstState;
    public G.d0_2 secondState;
    public Object result;
    public int label;

    @Override
    public final Object l(Object result) {
        this.result = result;
        label |= 0x80000000;
        return RiderSupport.fetchTrip(null, null, null, null, this);
    }

    public PaymentStateContinuation(Z2.d_2 continuation) {
        super(continuation);
    }
}
