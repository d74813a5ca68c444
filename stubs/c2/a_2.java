package c2;

public final class a_2 {
    private a_2() {
    }

    public static byte[] X(java.io.File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
