package O;

import G.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Compose's ComposableLambdaImpl under its obfuscated name: hands on to a real one whose block gives the
 * project's lambda a G.p_2, whichever composer Compose passes in.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 implements Function2, Function3, Function4, Function5 {
    public final ComposableLambdaImpl a;

    public a_2(int key, Object block, boolean tracked) {
        a = new ComposableLambdaImpl(key, tracked, wrap(block));
    }

    void update(Object block) { a.update(wrap(block)); }

    public Object h(Object composer, Object changed) { return ((Function2) a).invoke(composer, changed); }
    public Object g(Object p1, Object composer, Object changed) { return ((Function3) a).invoke(p1, composer, changed); }

    // Only arities 2 to 5 are forwarded, whereas Compose's ComposableLambdaImpl answers every
    // invoke overload up to 21 arguments.
    @Override public Object invoke(Object c, Object changed) { return ((Function2) a).invoke(c, changed); }
    @Override public Object invoke(Object p1, Object c, Object changed) { return ((Function3) a).invoke(p1, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object c, Object changed) { return ((Function4) a).invoke(p1, p2, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) { return ((Function5) a).invoke(p1, p2, p3, c, changed); }

    /** The project's lambda, called with a G.p_2 in the composer position; one FunctionN of the lambda's own arity. */
    static Object wrap(Object block) {
        if (block instanceof Function2) return new Block2(block);
        if (block instanceof Function3) return new Block3(block);
        if (block instanceof Function4) return new Block4(block);
        // A block that is not a Function2, 3 or 4 is taken as five-argument and cast only when
        // Block5 is invoked.
        return new Block5(block);
    }

    /** Real Column/Row scopes reach the Java lambdas as the adapter scopes they cast to. */
    static Object scope(Object receiver) {
        // Unlike Compose, which hands the receiver on unchanged, only three-argument blocks get
        // this swap: a ColumnScope becomes r.t_2.b and a RowScope becomes r.Z_2.b.
        if (receiver instanceof androidx.compose.foundation.layout.ColumnScope && !(receiver instanceof r.t_2)) return r.t_2.b;
        if (receiver instanceof androidx.compose.foundation.layout.RowScope && !(receiver instanceof r.Z_2) && !(receiver instanceof r.K_2)) return r.Z_2.b;
        return receiver;
    }

    abstract static class Block {
        final Object block;

        Block(Object block) { this.block = block; }

        @Override public boolean equals(Object o) { return o instanceof Block && Objects.equals(((Block) o).block, block); }
        @Override public int hashCode() { return Objects.hashCode(block); }
    }

    static final class Block2 extends Block implements Function2 {
        Block2(Object block) { super(block); }
        @Override public Object invoke(Object c, Object changed) {
            return ((Function2) block).invoke(p_2.of((Composer) c), changed);
        }
    }

    static final class Block3 extends Block implements Function3 {
        Block3(Object block) { super(block); }
        @Override public Object invoke(Object p1, Object c, Object changed) {
            return ((Function3) block).invoke(scope(p1), p_2.of((Composer) c), changed);
        }
    }

    static final class Block4 extends Block implements Function4 {
        Block4(Object block) { super(block); }
        @Override public Object invoke(Object p1, Object p2, Object c, Object changed) {
            return ((Function4) block).invoke(p1, p2, p_2.of((Composer) c), changed);
        }
    }

    static final class Block5 extends Block implements Function5 {
        Block5(Object block) { super(block); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) {
            return ((Function5) block).invoke(p1, p2, p3, p_2.of((Composer) c), changed);
        }
    }
}
