package r0;

import kotlin.jvm.functions.Function0;

/** The type of ComposeUiNode's constructor lambda under its obfuscated name. */
public interface i_2 extends Function0<Object> {
    static i_2 of(Function0<?> real) {
        return real::invoke;
    }
}
