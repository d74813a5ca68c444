/*
 * Stateless single instance for a content slot that draws nothing; when the dirty mask test passes
 * and C() holds, it calls Q(), and it always returns the unit value.
 */
package app.map;

public final class SkippableContent implements i3.f_2 {

    public static final SkippableContent INSTANCE = new SkippableContent();

    @Override
    public final Object g(Object object1, Object object2, Object object3) {
        r.Z_2 scope = (r.Z_2)object1;
        G.p_2 composer = (G.p_2)object2;
        int $dirty = ((Number)object3).intValue();
        j3.j_2.e(scope, "<this>");
        if (($dirty & 0x11) == 16 && composer.C()) {
            composer.Q();
        }
        return V2.A_2.a;
    }
}
