package O;

import G.p_2;
import androidx.compose.runtime.Composer;

/** Compose's ComposableLambdaKt under its obfuscated name. */
public final class f_2 {
    private f_2() {}

    /** rememberComposableLambda: one a_2 per call site, its block refreshed on every pass. */
    public static a_2 b(int key, Object block, p_2 composer) {
        Object stored = composer.rememberedValue();
        if (stored == Composer.Companion.getEmpty()) {
            a_2 lambda = new a_2(key, block, true);
            composer.updateRememberedValue(lambda);
            return lambda;
        }
        a_2 lambda = (a_2) stored;
        lambda.update(block);
        return lambda;
    }
}
