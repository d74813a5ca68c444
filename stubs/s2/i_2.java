package s2;

/** Stand-in for the push SDK's DependencyCycleException. */
public final class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
