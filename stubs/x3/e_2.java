package x3;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.flow.FlowCollector for the Java collectors: b = emit. */
public interface e_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object b(Object value, Z2.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return b(value, Z2.d_2.of((Continuation) continuation));
    }
}
