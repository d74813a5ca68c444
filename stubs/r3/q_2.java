package r3;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    /**
     * Always ignores case; equals' default is false.
     */
    public static boolean N0(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static Void O0(String text) {
        throw new NumberFormatException("Invalid number format: '" + text + "'");
    }

    public static boolean U0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
