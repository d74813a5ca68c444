package S1;

import android.os.Bundle;

/** The Rpc's continuation that hands on a response's data; e = the one instance. */
public final class d_2 implements o2.o_2.Continuation {
    public static final d_2 e = new d_2();

    @Override
    public Object then(o2.o_2 task) {
        Object result = task.getResult();
        return result instanceof Bundle ? result : null;
    }
}
