package j0;

import java.util.Set;

public final class c_2 {
    private c_2() {
    }

    public static float H(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int I(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int M(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static Set r0(Object... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
