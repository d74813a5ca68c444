package B2;

/** DefaultHeartBeatController: a = the provider of its HeartBeatInfoStorage. */
public final class e_2 implements h_2 {
    public final D2.a_2 a;

    public e_2(D2.a_2 storage) {
        a = storage;
    }
}
