package o2;

/** Stand-in for play-services TaskCompletionSource (no Play services here): holds the result it was given. */
public final class i_2 {
    private Object d;
    private boolean e;

    public boolean b(Object result) {
        if (e) {
            return false;
        }
        d = result;
        e = true;
        return true;
    }
}
