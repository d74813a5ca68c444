// Stand-in for play-services-location's LocationServices (no Google Play services here): i is the API key.
package h2;

public final class a_2 {
    public static final z.t_2 i = new z.t_2(null, 0, null);

    private a_2() {
    }
}
