package app.screens;

import app.map.LoadStatus;

/** A form's submit button: runs the screen's action (its LoadStatus); the kind only tells the call sites apart. */
public final class SubmitAction implements i3.a_2 {
    private final LoadStatus status;
    private final int kind;

    public SubmitAction(LoadStatus status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public Object a() {
        status.load();
        return V2.A_2.a;
    }
}
