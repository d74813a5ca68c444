package b3;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl for the Java state machines: l = invokeSuspend. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Z2.d_2<Object> {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object l(Object result) throws Exception;

    /**
     * Kotlin leaves invokeSuspend abstract; this stub makes it call l, rethrowing checked
     * exceptions unwrapped.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        return run(this::l, result);
    }

    interface Step {
        Object l(Object result) throws Exception;
    }

    static Object run(Step step, Object result) {
        try {
            return step.l(result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            return c_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> Object sneaky(Exception e) throws E {
        throw (E) e;
    }
}
