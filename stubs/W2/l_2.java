package W2;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean c0(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static Object f0(List items) {
        return CollectionsKt.first(items);
    }

    public static Object h0(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static String k0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        // Bits 1, 2, 4 and 32 of defaults restore Kotlin's separator, prefix, postfix and
        // transform defaults; with no limit parameter, the limit is fixed at -1, so every element
        // is joined.
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }

    public static List n0(Iterable items, Object element) {
        return CollectionsKt.minus(items, element);
    }

    public static java.util.ArrayList o0(Collection items, Iterable elements) {
        return (java.util.ArrayList) CollectionsKt.plus(items, elements);
    }

    public static java.util.ArrayList p0(Collection items, Object element) {
        return (java.util.ArrayList) CollectionsKt.plus(items, element);
    }

    public static List r0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List s0(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    public static List t0(int n, List items) {
        return CollectionsKt.takeLast(items, n);
    }

    public static HashSet v0(Iterable items) {
        return CollectionsKt.toHashSet(items);
    }
}
