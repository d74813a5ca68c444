package z;

/**
 * R8-merged lambda class (kind 16: the Rpc's fallback after a send, given the Rpc and the data): without a
 * messenger to retry through, the send's outcome is handed on as it is.
 */
public final class t_2 implements o2.o_2.Continuation {
    public final Object a;
    public final int b;
    public final Object c;

    public t_2(Object first, int kind, Object second) {
        a = first;
        b = kind;
        c = second;
    }

    @Override
    public Object then(o2.o_2 task) {
        return task;
    }
}
