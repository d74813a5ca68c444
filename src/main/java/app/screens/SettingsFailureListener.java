package app.screens;

/**
 * The location-settings check failed. Without a settings dialog to resolve it through the launcher, the
 * fallback runs.
 */
public final class SettingsFailureListener implements o2.o_2.FailureListener {
    private final i3.a_2 fallback;
    private final int kind;
    private final d.i_2 launcher;

    public SettingsFailureListener(i3.a_2 fallback, int kind, d.i_2 launcher) {
        this.fallback = fallback;
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void onFailure(Exception e) {
        fallback.a();
    }
}
