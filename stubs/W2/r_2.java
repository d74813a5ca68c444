package W2;

public final class r_2 {
    private r_2() {
    }

    public static boolean b0(Iterable items, kotlin.jvm.functions.Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(items, predicate);
    }
}
