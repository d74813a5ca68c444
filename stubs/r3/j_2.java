package r3;

import java.util.List;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    /**
     * Size fixed at 4; Kotlin's chunked takes it.
     */
    public static List<String> X0(CharSequence text) {
        return StringsKt.chunked(text, 4);
    }

    public static int e1(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean h1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Pads with '0', not padStart's default space.
     */
    public static String l1(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    public static List<String> q1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String w1(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static List<Character> x1(CharSequence text) {
        return StringsKt.toList(text);
    }

    public static CharSequence y1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
