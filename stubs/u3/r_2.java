package u3;

public final class r_2 {
    public static final kotlinx.coroutines.Job.Key e = kotlinx.coroutines.Job.Key;

    private r_2() {
    }
}
