/*
 * Immutable value of four integer edges with field-by-field equality and a matching hash and
 * string form.
 */
package app.map;

public final class Bands {

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public Bands(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        // Two Bands are equal only when all four edges match; any other type, or null, is unequal.
        if (this == other) return true;
        if (!(other instanceof Bands)) return false;
        Bands bands2 = (Bands)other;
        if (this.left != bands2.left) return false;
        if (this.top != bands2.top) return false;
        if (this.right != bands2.right) return false;
        return this.bottom == bands2.bottom;
    }

    @Override
    public final int hashCode() {
        // Each edge feeds the hash in left, top, right, bottom order, starting from left times 31,
        // so equal Bands always hash alike.
        int i = Integer.hashCode(this.left) * 31;
        int topHash = m.j_2.b(this.top, i, 31);
        int rightHash = m.j_2.b(this.right, topHash, 31);
        return Integer.hashCode(this.bottom) + rightHash;
    }

    @Override
    public final String toString() {
        return "Bands(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
