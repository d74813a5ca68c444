package W2;

public final class n_2 {
    private n_2() {
    }

    public static int Y(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
