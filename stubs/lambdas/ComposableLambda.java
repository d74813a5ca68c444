package lambdas;

import G.p_2;
import O.a_2;
import O.f_2;

/** rememberComposableLambda under readable names; hands on to O.f_2. */
public final class ComposableLambda {
    private ComposableLambda() {}

    public static a_2 create(int key, Object block, p_2 composer) { return f_2.b(key, block, composer); }
    public static a_2 remember(int key, Object block, p_2 composer) { return f_2.b(key, block, composer); }
    public static a_2 rememberLambda(int key, Object block, p_2 composer) { return f_2.b(key, block, composer); }
}
