// Stand-in for play-services-location's settings constants (no Google Play services here).
package k2;

public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
