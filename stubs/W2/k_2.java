package W2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class k_2 {
    private k_2() {
    }

    public static ArrayList l0(Object[] elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }

    public static List n0(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
