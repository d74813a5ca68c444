package app.map;

/** An action a button runs and a sheet dismisses with: LoadStatus, whose dismiss() starts its load. */
public interface DismissHandle {
    void dismiss();
}
