/*
 * Per-band draw data: three paths indexed by road class, named segments for labels, and a
 * projected bounding box.
 */
package app.map;

import java.util.ArrayList;

public final class BandBounds {

    public final Z.L_2[] palette;

    public final ArrayList items = new ArrayList();

    public float minX = Float.MAX_VALUE;

    public float minY = Float.MAX_VALUE;

    public float maxX = -3.4028235E38f;

    public float maxY = -3.4028235E38f;

    public BandBounds() {
        this.palette = new Z.L_2[]{Z.M_2.h(), Z.M_2.h(), Z.M_2.h()};
    }

    /**
     * An untouched box stays inverted, so this test fails for it.
     */
    public final boolean intersects(float left, float top, float right, float bottom) {
        return this.maxX >= left && this.minX <= right && this.maxY >= top && this.minY <= bottom;
    }
}
