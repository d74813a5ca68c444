package bytes;

public final class Checks {
    private Checks() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        okhttp3.internal.Util.checkOffsetAndCount(size, offset, byteCount);
    }
}
