package r3;

public final class p_2 {
    private p_2() {
    }

    public static Double M0(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
