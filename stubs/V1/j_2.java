package V1;

/** Stand-in for play-services' TaskApiCall builder (no play services here): features, auto-resolve, method key, remote call. */
public final class j_2 {
    public T1.c_2[] a;
    public boolean b;
    public int c;
    public Object d;

    public j_2() {
    }

    public j_2(j_2 builder, T1.c_2[] features, boolean autoResolve, int methodKey) {
        a = features;
        b = autoResolve;
        c = methodKey;
        d = builder.d;
    }
}
