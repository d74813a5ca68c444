/*
 * Callback that, depending on caseIndex, either re-reads location-service availability or stores
 * the lite-mode switch. Cases 0 and 1 pass their argument to j_2.e as "it"; case 2 takes the
 * settings response from LocationTask's success listener and does not use it. All three cases hand
 * refreshEnabled() to the function held in stateHolder. The default case stores a Boolean, and the
 * method always returns Unit.
 */
package app.screens;

import app.session.AppSession;
import j3.j_2;

public final class OnChangeHandler implements i3.c_2 {

    public final int caseIndex;
    public final AppSession model;
    public final G.d0_2 stateHolder;

    public OnChangeHandler(AppSession model, G.d0_2 stateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object i(Object $completion) {
        switch (this.caseIndex) {
            case 0:
                j_2.e((f.a_2) $completion, "it");
                ((i3.c_2) this.stateHolder.getValue()).i(this.model.locationService.refreshEnabled());
                break;
            case 1:
                j_2.e((f.a_2) $completion, "it");
                ((i3.c_2) this.stateHolder.getValue()).i(this.model.locationService.refreshEnabled());
                break;
            case 2:
                k2.c_2 response = (k2.c_2) $completion;
                ((i3.c_2) this.stateHolder.getValue()).i(this.model.locationService.refreshEnabled());
                break;
            default:
                // Persists the lite-mode switch and publishes the new value.
                Boolean safe = (Boolean) $completion;
                // Unboxing a null Boolean throws here, before anything is stored. The order is
                // state holder, then preferences ("1" or "0"), then the liteMode flow.
                this.stateHolder.setValue((boolean) safe);
                AppSession model = this.model;
                model.preferences.put("lite", safe ? "1" : "0");
                kotlinx.coroutines.flow.MutableStateFlow safe2 = model.liteMode;
                safe2.setValue(safe);
        }
        return V2.A_2.a;
    }
}
