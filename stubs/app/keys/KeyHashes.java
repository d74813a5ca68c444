package app.keys;

import G.p_2;
import kotlin.jvm.functions.Function2;

/** The R8 set-compound-key-hash outline (B.m_2.o) under a readable name. */
@SuppressWarnings("rawtypes")
public final class KeyHashes {
    private KeyHashes() {}

    public static void apply(int hash, p_2 composer, int value, Function2 setter) { B.m_2.o(hash, composer, value, setter); }
}
