package W2;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class A_2 {
    private A_2() {
    }

    public static Object k0(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static int l0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map m0(kotlin.Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map n0(kotlin.Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static void p0(Map map, Iterable pairs) {
        for (Object pair : pairs) {
            map.put(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond());
        }
    }

    public static Map q0(Iterable pairs) {
        return MapsKt.toMap((Iterable<kotlin.Pair<Object, Object>>) pairs);
    }

    public static java.util.LinkedHashMap r0(Map map) {
        return new java.util.LinkedHashMap(map);
    }
}
