package activity;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** rememberLauncherForActivityResult and the lazy list behind LazyColumn/LazyRow, callable with an explicit composer. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static d.i_2 rememberLauncher(g.a_2 contract, Function1 onResult, G.p_2 composer, int changed) {
        return c2.a_2.Y((androidx.activity.result.contract.ActivityResultContract) contract, onResult, composer, changed);
    }

    /** The internal LazyList through its public faces: LazyColumn when vertical, else LazyRow. */
    public static void lazyList(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled, Alignment.Horizontal horizontalAlignment,
            Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment,
            Arrangement.Horizontal horizontalArrangement, Function1 content, Composer composer, int changed, int changed1,
            int defaults) {
        // changed, changed1 and defaults are ignored and both masks are 0, so nothing takes the
        // library's defaults. A null arrangement becomes Top or Start even when reverseLayout is
        // true, where LazyColumn and LazyRow would default to Bottom or End.
        if (isVertical) {
            LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout,
                    verticalArrangement == null ? Arrangement.INSTANCE.getTop() : verticalArrangement,
                    horizontalAlignment == null ? Alignment.Companion.getStart() : horizontalAlignment,
                    flingBehavior, userScrollEnabled, content, composer, 0, 0);
        } else {
            LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout,
                    horizontalArrangement == null ? Arrangement.INSTANCE.getStart() : horizontalArrangement,
                    verticalAlignment == null ? Alignment.Companion.getTop() : verticalAlignment,
                    flingBehavior, userScrollEnabled, content, composer, 0, 0);
        }
    }
}
