package l;

/** R8 outline of a Kotlin string template (string concatenation). */
public final class F_2 {
    private F_2() {
    }

    public static String e(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
