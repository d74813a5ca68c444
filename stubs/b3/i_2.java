package b3;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda for the Java lambdas: h = invoke, j = create,
 * l = invokeSuspend.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Z2.d_2<Object> {

    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object h(Object p1, Object p2);

    public abstract Z2.d_2 j(Z2.d_2 completion, Object value);

    public abstract Object l(Object result) throws Exception;

    public Object invoke(Object p1, Object p2) {
        return h(p1, Z2.d_2.of((Continuation<?>) p2));
    }

    /**
     * Kotlin's create throws UnsupportedOperationException unless overridden; this stub passes it
     * to j.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) j(Z2.d_2.of(completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return c_2.run(this::l, result);
    }
}
