/*
 * Button action that writes an answer into state and then calls dismiss() on the LoadStatus
 * controller. Case 0 stores "OK" and case 1 stores "NEED_HELP". Case 2 stores true, and any other
 * index stores false. In every case the value is set before dismiss() runs.
 */
package app.screens;

import app.map.LoadStatus;

public final class StateUpdateTask implements i3.a_2 {

    public final LoadStatus controller;
    public final G.d0_2 state;
    public final int caseIndex;

    public StateUpdateTask(LoadStatus controller, G.d0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        LoadStatus controller = this.controller;
        G.d0_2 state = this.state;
        switch (this.caseIndex) {
            case 0: {
                Object answers = CheckInAnswers.INSTANCE;
                String selected = "OK";
                state.setValue(selected);
                controller.dismiss();
                return unit;
            }
            case 1: {
                Object answers = CheckInAnswers.INSTANCE;
                String selected = "NEED_HELP";
                state.setValue(selected);
                controller.dismiss();
                return unit;
            }
            case 2: {
                boolean selected = true;
                state.setValue(selected);
                controller.dismiss();
                return unit;
            }
            default: {
                boolean selected = false;
                state.setValue(selected);
                controller.dismiss();
                return unit;
            }
        }
    }
}
