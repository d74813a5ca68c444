package app.screens;

import api.ApiClient;
import app.helpers.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of a suspending call; the sign bit of label marks a resumed call
public final class SuspendResultWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedArg;
    public ApiClient collector;
    public ActionState owner;

    public SuspendResultWrapper(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        // Stores the resumed value, then re-enters register with this same continuation and null
        // for the other two arguments.
        result = res;
        label |= Integer.MIN_VALUE;
        return AppHelpers.register(null, null, this);
    }
}
