package m;

/** R8 outlines: d = code of an unboxed enum (stored as ordinal + 1); b = one step of a data-class hashCode. */
public final class j_2 {
    private j_2() {
    }

    public static int d(int unboxed) {
        return unboxed - 1;
    }

    public static int b(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
