package app.compose;

import B.m_2;
import G.p_2;
import kotlin.jvm.functions.Function2;

/** R8 outline class under readable names: the set-compound-key-hash block and string concatenations. */
@SuppressWarnings("rawtypes")
public final class ComposerGroup {
    private ComposerGroup() {}

    public static void setCompoundKeyHash(int hash, p_2 composer, int value, Function2 setter) { m_2.o(hash, composer, value, setter); }
    public static void applyCompositeKeyHash(int hash, p_2 composer, int value, Function2 setter) { m_2.o(hash, composer, value, setter); }
    public static void applyCompoundKey(int hash, p_2 composer, int value, Function2 setter) { m_2.o(hash, composer, value, setter); }
    public static void reconcileGroup(int hash, p_2 composer, int value, Function2 setter) { m_2.o(hash, composer, value, setter); }
    public static void updateKeyHash(int hash, p_2 composer, int value, Function2 setter) { m_2.o(hash, composer, value, setter); }
    public static void applyKeyHash(int hash, p_2 composer, int value, Function2 setter) { m_2.o(hash, composer, value, setter); }

    public static String concat(Object a, Object b) { return a + String.valueOf(b); }
    public static String concat(Object a, Object b, Object c) { return a + String.valueOf(b) + c; }
    public static String concatThree(Object a, Object b, Object c) { return a + String.valueOf(b) + c; }
    public static String joinCardLabel(Object a, Object b) { return a + String.valueOf(b); }
    public static String joinParts(Object a, Object b) { return a + String.valueOf(b); }
    public static String prefix(Object a, Object b) { return a + String.valueOf(b); }
    public static String withSeparator(Object a, Object b) { return a + String.valueOf(b); }
}
