package M2;

/** The push SDK's LibraryVersion: a library name and its version. */
public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        a = libraryName;
        b = version;
    }
}
