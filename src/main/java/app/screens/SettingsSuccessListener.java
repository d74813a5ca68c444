package app.screens;

/** The location-settings check passed: its response goes on to the handler. */
public final class SettingsSuccessListener implements o2.o_2.SuccessListener {
    private final i3.c_2 handler;
    private final int kind;

    public SettingsSuccessListener(i3.c_2 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        handler.i(result);
    }
}
