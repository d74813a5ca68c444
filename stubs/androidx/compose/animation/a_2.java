package androidx.compose.animation;

import G.p_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibilityKt. */
public final class a_2 {
    private a_2() {
    }

    public static void b(Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3<?, ?, ?, ?> content, p_2 composer, int changed) {
        // The caller's changed bits are dropped; 0 is passed instead.
        AnimationAdapters.animatedVisibility(modifier, enter, exit, label, (Function3) content, composer, 0);
    }
}
