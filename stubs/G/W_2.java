package G;

import java.util.concurrent.CancellationException;

/** kotlinx.coroutines' cancellation exception (R8-moved into this package). */
public final class W_2 extends CancellationException {
    public W_2(String message, int kind) { super(message); }
}
