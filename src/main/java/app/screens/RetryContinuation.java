/*
 * Continuation for ActionState.execute. Each resume stores the result, ORs Integer.MIN_VALUE into
 * label to set its sign bit, and calls execute again with null and this continuation.
 */
package app.screens;

public final class RetryContinuation extends b3.c_2 {
    public ActionState first;
    public ActionState second;
    public Object result;
    public int label;
    public final ActionState owner;

    public RetryContinuation(ActionState ownerViewModel, b3.c_2 completion) {
        super(completion);
        this.owner = ownerViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
