/*
 * Holds a block and runs it through l the first time l is called on an instance; i, and h through
 * i, build a fresh instance with j on the given continuation and run l on it.
 */
package app.screens;

/** A sign-up work step's job as the compiled suspend lambda that LabelState takes for its source: runs block once. */
public final class WorkSource extends b3.i_2 implements i3.c_2 {
    private final kotlin.jvm.functions.Function1<Object, Object> block;
    private boolean started;

    public WorkSource(kotlin.jvm.functions.Function1<Object, Object> block, Z2.d_2 continuation) {
        super(1, continuation);
        this.block = block;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        return i(obj2);
    }

    @Override
    public Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        return new WorkSource(this.block, continuation);
    }

    @Override
    public Object l(Object obj) {
        S3.l_2.U(obj);
        // started belongs to one instance, and because j makes a new one, each call of i runs
        // block again.
        if (started) {
            return V2.A_2.a;
        }
        started = true;
        return block.invoke(this);
    }

    @Override
    public Object i(Object continuation) {
        return ((WorkSource) j(Z2.d_2.of((kotlin.coroutines.Continuation) continuation), null)).l(V2.A_2.a);
    }
}
