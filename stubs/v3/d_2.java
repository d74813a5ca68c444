package v3;

/** kotlinx.coroutines.android HandlerContext's role: the dispatcher's handler in f. */
public final class d_2 {
    public final android.os.Handler f;

    public d_2(android.os.Handler handler) {
        this.f = handler;
    }
}
