package A0;

/** The push SDK's LibraryVersionComponent.VersionExtractor: reads a library's version from the app's Context. */
public interface F_2 {
    String a(Object context);
}
