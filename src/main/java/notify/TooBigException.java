/*
 * Checked exception with message too big that keeps the offending size.
 */
package notify;

public final class TooBigException extends Exception {
    public final long size;

    public TooBigException(long size) {
        super("too big");
        this.size = size;
    }
}
