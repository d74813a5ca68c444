/*
 * Corner size as a percentage of the shape, checked to lie in [0, 100]; toPx gives percent / 100
 * times Y.f_2.c(shapeSize), e.g. 25 and 200 give 50.
 */
package shape;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override // shape.CornerSize
    public float toPx(long shapeSize, M0.b_2 density) {
        return this.percent / 100.0f * Y.f_2.c(shapeSize);
    }

    public boolean equals(Object obj) {
        // Float.compare treats 0.0 and -0.0 as different, so 0f and -0f, both accepted by the
        // range check, are unequal.
        return (obj instanceof PercentCornerSize) && Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.percent);
    }

    public String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
