package G;

import java.util.concurrent.CancellationException;

/** The coroutines cancellation exception the files throw (kind as R8 merged them). */
public final class W_2 extends CancellationException {
    public final int kind;

    public W_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
