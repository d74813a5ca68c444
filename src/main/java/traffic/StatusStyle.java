/*
 * Pairs a colour value with a dash pattern, which may be null, for one traffic status.
 */
package traffic;

public final class StatusStyle {

    public final long color;
    public final float[] dashPattern;

    public StatusStyle(long color, float[] dashPattern) {
        this.color = color;
        this.dashPattern = dashPattern;
    }
}
