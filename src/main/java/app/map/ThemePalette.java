/*
 * An immutable holder of one theme's colours as long values. The constructor copies its 22
 * arguments one to one into same-named final fields. Every parameter is a long, so only the
 * argument order decides which colour lands in which field, and two swapped values still compile.
 * RouteStyle reads surface, textPrimary, outline, textSecondary and accent from it.
 */
package app.map;

/** The 22 ARGB colours of one theme, in the order ColorPalettes lists them and ColorScheme reads them. */
public final class ThemePalette {
    public final long background;
    public final long divider;
    public final long outline;
    /**
     * RouteStyle uses accent as the brand colour whenever no brand colour is given.
     */
    public final long accent;
    public final long accentContainer;
    public final long onAccentContainer;
    public final long error;
    public final long errorContainer;
    public final long info;
    public final long infoContainer;
    public final long onAccent;
    public final long danger;
    public final long success;
    public final long successContainer;
    public final long surface;
    public final long surfaceVariant;
    public final long surfaceDim;
    public final long textPrimary;
    public final long textSecondary;
    public final long textMuted;
    public final long warning;
    public final long warningContainer;

    /**
     * Nothing checks alpha or range. A value is stored exactly as passed, in the position order of
     * the parameter list.
     */
    public ThemePalette(long background, long divider, long outline, long accent, long accentContainer, long onAccentContainer,
            long error, long errorContainer, long info, long infoContainer, long onAccent, long danger,
            long success, long successContainer, long surface, long surfaceVariant, long surfaceDim, long textPrimary,
            long textSecondary, long textMuted, long warning, long warningContainer) {
        this.background = background;
        this.divider = divider;
        this.outline = outline;
        this.accent = accent;
        this.accentContainer = accentContainer;
        this.onAccentContainer = onAccentContainer;
        this.error = error;
        this.errorContainer = errorContainer;
        this.info = info;
        this.infoContainer = infoContainer;
        this.onAccent = onAccent;
        this.danger = danger;
        this.success = success;
        this.successContainer = successContainer;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.surfaceDim = surfaceDim;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textMuted = textMuted;
        this.warning = warning;
        this.warningContainer = warningContainer;
    }
}
