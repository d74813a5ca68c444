/*
 * Immutable value holding an x_2 and a w_2, either of which may be null. Equality compares both
 * fields through j3.j_2.a, and the hash is 31 times the first field's hash plus the second's, with
 * null counting as 0.
 */
package A0;

public final class y_2 {
    public final x_2 a;
    public final w_2 b;

    public y_2(x_2 a, w_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof y_2)) {
            return false;
        }
        y_2 other = (y_2) obj;
        if (!j3.j_2.a(this.b, other.b) || !j3.j_2.a(this.a, other.a)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        x_2 spanStyle = this.a;
        int hashCode = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        w_2 paragraphStyle = this.b;
        return hashCode + (paragraphStyle != null ? paragraphStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.a + ", paragraphSyle=" + this.b + ")";
    }
}
