package app.screens;

import app.helpers.AppHelpers;

public final class DeviceSyncContinuation extends b3.c_2 {
    public int labelBits;
    public Object result;
    public ActionState state;

    public DeviceSyncContinuation(Z2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The top bit tells logout that this call resumes a suspended run.
        this.labelBits |= Integer.MIN_VALUE;
        return AppHelpers.logout(null, null, this);
    }
}
