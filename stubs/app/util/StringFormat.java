package app.util;

/** The R8 outline class l.F_2 under a readable name: the replace-group step and the three-part string template. */
public final class StringFormat {
    private StringFormat() {}

    public static Object nextGroup(int key, G.p_2 composer, boolean node) {
        return l.F_2.c(key, composer, node);
    }

    public static String concat(Object first, Object second, Object third) {
        return l.F_2.e(first, second, third);
    }
}
