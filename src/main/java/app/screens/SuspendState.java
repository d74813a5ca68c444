package app.screens;

public final class SuspendState extends b3.c_2 {
    public String key;
    public int signedFlags;
    public Object result;
    public G.d0_2 stateHolder;

    public SuspendState(Z2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sign bit marks that the suspend call is being resumed.
        this.signedFlags |= Integer.MIN_VALUE;
        // The arguments are null because loadInto reads its inputs from this state object.
        return StateLoaders.loadInto(null, null, null, this);
    }
}
