package app.map;

/** Look of a kit button: filled accent, outlined, text-only, or red for destructive and emergency actions. */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    GHOST,
    DANGER,
    SOS
}
