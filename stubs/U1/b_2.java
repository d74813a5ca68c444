package U1;

/** Stand-in for play-services' Api.ApiOptions.NoOptions holder (no play services here). */
public final class b_2 {
    public static final a_2 a = new a_2() {
    };

    private b_2() {
    }
}
