package app.payment;

import app.ui.SharedHelpers;

/**
 * Resumption object for SharedHelpers.fetchBalance. l saves the resumed result, sets the top bit
 * of label, and calls fetchBalance again with null arguments and this object.
 */
public final class SuspendLoadContinuation extends b3.c_2 {
    public G.d0_2 balanceState;
    public Object result;
    public int label;

    @Override
    public final Object l(Object result) {
        this.result = result;
        label |= 0x80000000;
        return SharedHelpers.fetchBalance(null, null, this);
    }

    public SuspendLoadContinuation(Z2.d_2 continuation) {
        super(continuation);
    }
}
