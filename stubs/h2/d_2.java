// Stand-in for play-services-location's settings remote call (no Google Play services here): the request it
// carries.
package h2;

public final class d_2 {
    public final k2.b_2 a;
    public final int b;

    public d_2(k2.b_2 request, int kind) {
        a = request;
        b = kind;
    }
}
