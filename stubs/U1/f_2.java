package U1;

/** Stand-in for play-services' GoogleApi base (no play services here): b(method, call) runs a call. */
public abstract class f_2 {
    public abstract o2.o_2 b(int method, V1.j_2 call);
}
