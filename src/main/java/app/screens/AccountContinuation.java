/*
 * Continuation state for RiderSupport.fetch: l stores the resumed value, sets the sign bit of
 * label, and re-enters fetch with two null arguments and this object.
 */
package app.screens;

import app.support.RiderSupport;

public final class AccountContinuation extends b3.c_2 {
    public Object result;
    public int label;

    public AccountContinuation(Z2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RiderSupport.fetch(null, null, this);
    }
}
