package app.map;

/** Tone of a banner, pill or toast. */
public enum ButtonStyleType {
    INFO,
    OK,
    WARN,
    BAD
}
