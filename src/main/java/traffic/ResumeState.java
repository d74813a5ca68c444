/*
 * Carries a suspended load call between resumptions in fields for a label, the delivered result
 * and flags. invokeSuspend re-enters the owner's load with this same object.
 */
package traffic;

import repository.Repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending Repository.load.
public final class ResumeState extends ContinuationImpl {

    public Repository delegate;
    public Object result;
    public int label;
    public int resultFlags;
    public final Repository owner;

    public ResumeState(Repository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set before load runs, so load receives the new result and the flag
        // together.
        this.resultFlags |= 0x80000000;
        return owner.load(this);
    }
}
