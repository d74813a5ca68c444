package V2;

/** kotlin.Pair under the name the Java files use (d = first, e = second). */
public final class k_2<A, B> implements java.io.Serializable {
    public final A d;
    public final B e;

    public k_2(A first, B second) {
        this.d = first;
        this.e = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(d, e);
    }

    public static <A, B> kotlin.Pair<A, B>[] toPairs(k_2<A, B>[] pairs) {
        @SuppressWarnings("unchecked")
        kotlin.Pair<A, B>[] out = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            out[i] = pairs[i].toPair();
        }
        return out;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2<?, ?> p && java.util.Objects.equals(d, p.d) && java.util.Objects.equals(e, p.e);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(d) * 31 + java.util.Objects.hashCode(e);
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
