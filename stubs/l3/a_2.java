package l3;

public final class a_2 {
    private a_2() {
    }

    public static int O(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int P(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int t(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
