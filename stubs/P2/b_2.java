package P2;

/**
 * Stand-in for GoogleApiAvailabilityLight (no Play services here): k() = the services' version, m() = the
 * instance-id service's presence; both 0, as on a device without them.
 */
public final class b_2 {
    public int k() {
        return 0;
    }

    public int m() {
        return 0;
    }
}
