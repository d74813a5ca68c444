package A0;

import androidx.compose.ui.text.TextStyle;

/** TextStyle; {@code style} is the Compose value. Mask bits mark defaulted arguments. */
public final class L_2 {
    public static final L_2 d = new L_2(TextStyle.Companion.getDefault());

    public final TextStyle style;

    public L_2(TextStyle style) {
        this.style = style;
    }

    /**
     * Only six fields can be set here, where TextStyle's constructor also takes font family,
     * decoration, shadow and more.
     */
    public L_2(long color, long fontSize, F0.k_2 weight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this(TextStyles.create(color, fontSize, weight, letterSpacing, textAlign, lineHeight, mask));
    }

    public static L_2 a(L_2 style, long color, long fontSize, F0.k_2 weight, F0.m_2 family, long letterSpacing,
            long lineHeight, L0.o_2 indent, int mask) {
        return new L_2(TextStyles.copy(style.style, color, fontSize, weight, family, letterSpacing, lineHeight, indent, mask, 0));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof L_2 && ((L_2) o).style.equals(style);
    }

    @Override
    public int hashCode() {
        return style.hashCode();
    }

    @Override
    public String toString() {
        return style.toString();
    }
}
