/*
 * Resolves a ThemePalette into the colour values the UI reads, converting each palette long
 * through Z.M_2.d. Two fields are derived rather than copied. accent can be replaced by a brand
 * colour in light mode, and onAccent is chosen from the final accent by a threshold. AppTheme
 * builds a new scheme whenever dark mode changes and provides it through LocalColors.
 */
package app.map;

public final class ColorScheme {

    /**
     * AppTheme checks this flag to decide how the material colours are built.
     */
    public final boolean isDark;

    public final long background;

    public final long surface;

    public final long surfaceVariant;

    public final long surfaceDim;

    public final long outline;

    public final long divider;

    public final long textPrimary;

    public final long textSecondary;

    public final long textMuted;

    public final long accent;

    public final long onAccent;

    public final long accentContainer;

    public final long onAccentContainer;

    public final long error;

    public final long errorContainer;

    public final long warning;

    public final long warningContainer;

    public final long success;

    public final long successContainer;

    public final long info;

    public final long infoContainer;

    public final long danger;

    public ColorScheme(ThemePalette palette, Integer accentColor, boolean isDarkTheme) {
        long accent;
        long onAccent;
        this.isDark = isDarkTheme;
        this.background = Z.M_2.d(palette.background);
        this.surface = Z.M_2.d(palette.surface);
        this.surfaceVariant = Z.M_2.d(palette.surfaceVariant);
        this.surfaceDim = Z.M_2.d(palette.surfaceDim);
        this.outline = Z.M_2.d(palette.outline);
        this.divider = Z.M_2.d(palette.divider);
        this.textPrimary = Z.M_2.d(palette.textPrimary);
        this.textSecondary = Z.M_2.d(palette.textSecondary);
        this.textMuted = Z.M_2.d(palette.textMuted);
        // The brand colour only replaces the accent in the light theme
        if (accentColor != null && !isDarkTheme) {
            // The brand value is an Integer colour, so it goes through Z.M_2.c rather than d; when
            // isDarkTheme is true, a non-null brand colour is ignored.
            accent = Z.M_2.c(accentColor.intValue());
        } else {
            accent = Z.M_2.d(palette.accent);
        }
        this.accent = accent;
        // onAccent follows the chosen accent, not the palette. When p(accent) is above 0.45 the
        // fixed 4278915616L value is used, otherwise Z.w_2.c, so a brand override can also change
        // this choice.
        if (Z.M_2.p(accent) > 0.45f) {
            onAccent = Z.M_2.d(4278915616L);
        } else {
            onAccent = Z.w_2.c;
        }
        this.onAccent = onAccent;
        this.accentContainer = Z.M_2.d(palette.accentContainer);
        this.onAccentContainer = Z.M_2.d(palette.onAccentContainer);
        this.error = Z.M_2.d(palette.error);
        this.errorContainer = Z.M_2.d(palette.errorContainer);
        this.warning = Z.M_2.d(palette.warning);
        this.warningContainer = Z.M_2.d(palette.warningContainer);
        this.success = Z.M_2.d(palette.success);
        this.successContainer = Z.M_2.d(palette.successContainer);
        this.info = Z.M_2.d(palette.info);
        this.infoContainer = Z.M_2.d(palette.infoContainer);
        this.danger = Z.M_2.d(palette.danger);
        Z.M_2.d(palette.onAccent);
    }

    /**
     * getAccent and accent() return the same field, as do the paired accessors for textSecondary
     * and textMuted.
     */
    public final long getAccent() {
        return this.accent;
    }

    public final long getSurface() {
        return this.surface;
    }

    public final long getSurfaceVariant() {
        return this.surfaceVariant;
    }

    public final long getTextSecondary() {
        return this.textSecondary;
    }

    public final long getTextMuted() {
        return this.textMuted;
    }

    public final long accent() {
        return this.accent;
    }

    public final long background() {
        return this.background;
    }

    public final long textSecondary() {
        return this.textSecondary;
    }

    public final long textMuted() {
        return this.textMuted;
    }
}
