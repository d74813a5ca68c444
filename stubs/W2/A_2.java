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

    public static Map m0(V2.k_2 pair) {
        return MapsKt.mapOf(pair.toPair());
    }

    public static Map n0(V2.k_2... pairs) {
        return MapsKt.mapOf(V2.k_2.toPairs(pairs));
    }

    public static Map n0(kotlin.Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static void p0(Map map, Iterable pairs) {
        for (Object pair : pairs) {
            map.put(((V2.k_2) pair).d, ((V2.k_2) pair).e);
        }
    }

    public static Map q0(Iterable pairs) {
        java.util.ArrayList<kotlin.Pair<Object, Object>> list = new java.util.ArrayList<>();
        for (Object pair : pairs) {
            list.add(((V2.k_2) pair).toPair());
        }
        return MapsKt.toMap(list);
    }

    public static java.util.LinkedHashMap r0(Map map) {
        return new java.util.LinkedHashMap(map);
    }
}
