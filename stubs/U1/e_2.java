package U1;

/** Stand-in for play-services' GoogleApi.Settings (no play services here); b is the default. */
public final class e_2 {
    public static final e_2 b = new e_2();

    private e_2() {
    }
}
