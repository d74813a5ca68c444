package collections;

import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static List listOfNotNull(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }
}
