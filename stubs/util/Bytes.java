package util;

public final class Bytes {
    public static final byte[] EMPTY = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;

    private Bytes() {
    }
}
