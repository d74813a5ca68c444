/*
 * Zero-argument action that runs one CityStore step for the stored session and returns Unit. Kinds
 * 0 and 1 both call loadCities, and every other kind calls initialize. This lets one store and
 * session pair back either a reload action or an initialize action, chosen by kind.
 */
package app.payment;

import app.session.AppSession;

public final class StepDispatchAction implements i3.a_2 {
    public final int kind;
    public final CityStore viewModel;
    public final AppSession step;

    public StepDispatchAction(CityStore cityStore, AppSession session, int i) {
        this.kind = i;
        this.viewModel = cityStore;
        this.step = session;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        AppSession session = this.step;
        CityStore cityStore = this.viewModel;
        switch (i) {
            case 0:
                cityStore.loadCities(session);
                return V2.A_2.a;
            case 1:
                cityStore.loadCities(session);
                return V2.A_2.a;
            default:
                cityStore.initialize(session);
                return V2.A_2.a;
        }
    }
}
