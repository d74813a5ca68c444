package measure;

import androidx.compose.ui.layout.ContentScale;

/** Compose's ContentScale constants under a readable name. */
public final class LayoutColors {
    public static final ContentScale crop = ContentScale.Companion.getCrop();

    private LayoutColors() {}
}
