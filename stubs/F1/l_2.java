package F1;

/** Stand-in for transport-runtime's EncodedPayload (no event transport here): the encoding name and its bytes. */
public final class l_2 {
    public final String a;
    public final byte[] b;

    public l_2(String encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
