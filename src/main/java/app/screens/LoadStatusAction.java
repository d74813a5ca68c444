package app.screens;

import app.map.LoadStatus;

/** A button's click that runs a screen action: status.load(). kind names the button at its call site. */
public final class LoadStatusAction implements i3.a_2 {
    public final LoadStatus status;
    public final int kind;

    public LoadStatusAction(LoadStatus status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public Object a() {
        status.load();
        return kotlin.Unit.INSTANCE;
    }
}
