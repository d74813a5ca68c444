package app.screens;

import app.map.LoadStatus;

/**
 * The reroute sheet's two buttons share one LoadStatus: kind 2 (replace the destination) raises the
 * replacing flag, kind 3 (add it as a stop) lowers it, then the status runs and reads the flag.
 */
public final class StatusStateAction implements i3.a_2 {
    private final LoadStatus status;
    private final G.d0_2 replacing;
    private final int kind;

    public StatusStateAction(LoadStatus status, G.d0_2 replacing, int kind) {
        this.status = status;
        this.replacing = replacing;
        this.kind = kind;
    }

    @Override
    public Object a() {
        replacing.setValue(kind == 2);
        status.load();
        return V2.A_2.a;
    }
}
