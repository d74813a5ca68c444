package r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The type of ComposeUiNode's setter lambdas under its obfuscated name. */
public interface h_2 extends Function2<Object, Object, Unit> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static h_2 of(Function2 real) {
        return (node, value) -> (Unit) real.invoke(node, G.p0_2.unwrap(value));
    }
}
