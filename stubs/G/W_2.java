package G;

import java.util.concurrent.CancellationException;

<<<<<<< HEAD
/** The coroutines cancellation exception the files throw (kind as R8 merged them). */
public final class W_2 extends CancellationException {
    public final int kind;

    public W_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
=======
/** kotlinx.coroutines' cancellation exception (R8-moved into this package). */
public final class W_2 extends CancellationException {
    public W_2(String message, int kind) { super(message); }
>>>>>>> wt4a
}
