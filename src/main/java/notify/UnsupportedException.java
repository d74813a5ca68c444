/*
 * Checked exception carrying only the fixed message unsupported.
 */
package notify;

public final class UnsupportedException extends Exception {
    public UnsupportedException() {
        super("unsupported");
    }
}
