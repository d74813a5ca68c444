package E2;

/**
 * Stand-in for FirebaseInstallations (no Firebase here): an installation made on this device, whose id is also
 * its auth token. c() = getId, d() = getToken.
 */
public final class d_2 implements e_2 {
    private final String id;

    public d_2(String id) {
        this.id = id;
    }

    public o2.o_2 c() {
        return o2.o_2.of(id);
    }

    public o2.o_2 d() {
        return o2.o_2.of(new a_2(id));
    }
}
