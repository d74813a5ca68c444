package app.screens;

/** Something that takes the system back press (the dialog's back callback hands it on). */
public interface BackHandlerHolder {
    void handleBack();
}
