/*
 * Corner size fixed in dp: toPx ignores shapeSize and converts size through the density's N, so
 * the corner does not scale with the shape.
 */
package shape;

public final class DpCornerSize implements CornerSize {
    public final float size;

    @Override // shape.CornerSize
    public float toPx(long shapeSize, M0.b_2 density) {
        return density.N(this.size);
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof DpCornerSize) && M0.e_2.a(this.size, ((DpCornerSize) obj).size));
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }

    public DpCornerSize(float size) {
        this.size = size;
    }
}
