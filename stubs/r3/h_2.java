package r3;

/** kotlin.text.Regex under the name the files use; the real Regex is in {@link #regex}. */
public final class h_2 implements java.io.Serializable {
    public final kotlin.text.Regex regex;

    public h_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }
}
