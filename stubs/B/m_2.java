package B;

import kotlin.jvm.functions.Function2;

/** R8 outline class: the set-compound-key-hash block of a layout node. */
public final class m_2 {
    private m_2() {}

    public static void o(int hash, G.p_2 composer, int value, Function2 setter) {
        composer.f0(hash);
        composer.apply(value, setter);
    }
}
