/*
 * Immutable line drawn through a list of points, with colour, width, dash pattern, visibility and
 * opacity. The constructor sets the last three from bits of defaultsMask.
 */
package traffic;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Polyline {

    public final List<app.geo.GeoPoint> points;
    public final long color;
    public final float width;
    public final float[] dashPattern;
    public final boolean visible;
    public final float opacity;

    // Bits of defaultsMask mark the optional parameters that take their default values.
    public Polyline(String id, List points, long color, float width, float[] dashPattern,
                    int defaultsMask) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(points, "points");
        // Example: defaultsMask 0x30 gives a null dash pattern, visible false and opacity 0.8
        // because bit 0x40 is clear. 0x40 alone keeps the dash pattern, with visible true and
        // opacity 1.0.
        dashPattern = (defaultsMask & 0x10) != 0 ? null : dashPattern;
        boolean visible = (defaultsMask & 0x20) == 0;
        float opacity = (defaultsMask & 0x40) != 0 ? 1.0f : 0.8f;
        this.points = points;
        this.color = color;
        this.width = width;
        this.dashPattern = dashPattern;
        this.visible = visible;
        this.opacity = opacity;
    }
}
