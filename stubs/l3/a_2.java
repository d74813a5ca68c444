package l3;

public final class a_2 {
    private a_2() {
    }

    public static boolean E(long offset) {
        return ComposeMembers.isSpecified(offset);
    }

    public static int O(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int P(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static S.o_2 r(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return ComposeMembers.border(modifier, width, color, shape);
    }

    public static A0.L_2 N(A0.L_2 style, M0.k_2 direction) {
        return new A0.L_2(androidx.compose.ui.text.TextStyleKt.resolveDefaults(style.style, direction.real));
    }

    public static long f(float x, float y) {
        return androidx.compose.ui.geometry.OffsetKt.Offset(x, y);
    }

    public static long b(int width, int height) {
        return androidx.compose.ui.unit.IntSizeKt.IntSize(width, height);
    }

    public static int t(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
