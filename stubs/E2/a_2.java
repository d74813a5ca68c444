package E2;

/** InstallationTokenResult: a = the token. */
public final class a_2 {
    public final String a;

    public a_2(String token) {
        a = token;
    }
}
