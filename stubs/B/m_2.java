package B;

import kotlin.jvm.functions.Function2;

/** R8 outline class: the set-compound-key-hash block of a layout node, and string-template outlines. */
public final class m_2 {
    private m_2() {}

    public static void o(int hash, G.p_2 composer, int value, Function2 setter) {
        composer.f0(hash);
        composer.apply(value, setter);
    }

    public static String c(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String d(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String e(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String h(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String s(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
