package l2;

/** SignInOptions; b = the default options. */
public final class a_2 {
    public static final a_2 b = new a_2();
}
