package D;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

/** material3 Text; mask bits follow Text's 17 parameters (fontStyle and onTextLayout always default). */
public final class D0_2 {
    private D0_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, TextDecoration textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed,
            int changed1, int mask) {
        // The caller's changed and changed1 flags are dropped and 0 is passed on, which leaves
        // Compose to compare every argument itself instead of trusting the caller.
        Material3Adapters.text(text,
                (mask & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                (mask & 4) != 0 ? 16L : color,
                (mask & 8) != 0 ? 0L : fontSize,
                (mask & 0x20) != 0 ? null : fontWeight,
                (mask & 0x40) != 0 ? null : fontFamily,
                (mask & 0x80) != 0 ? 0L : letterSpacing,
                (mask & 0x100) != 0 ? null : textDecoration,
                (mask & 0x200) != 0 ? null : textAlign,
                (mask & 0x400) != 0 ? 0L : lineHeight,
                (mask & 0x800) != 0 ? 1 : overflow,
                (mask & 0x1000) != 0 || softWrap,
                (mask & 0x2000) != 0 ? Integer.MAX_VALUE : maxLines,
                (mask & 0x4000) != 0 ? 1 : minLines,
                (mask & 0x10000) != 0 ? null : style,
                composer, 0, 0);
    }
}
