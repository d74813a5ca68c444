package app.group;

import G.p_2;

/** The R8 outline l.F_2.c under a readable name; an empty slot reads as Composer.Empty. */
public final class ReplaceGroups {
    private ReplaceGroups() {}

    public static Object nextGroupValue(int key, p_2 composer, boolean node) {
        composer.q(node);
        composer.V(key);
        return composer.rememberedValue();
    }
}
