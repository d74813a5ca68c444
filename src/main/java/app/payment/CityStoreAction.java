package app.payment;

import app.session.AppSession;

/** Retry of the city choice (kind 2): the location and city list are loaded again. */
public final class CityStoreAction implements i3.a_2 {
    private final CityStore store;
    private final AppSession session;
    private final int kind;

    public CityStoreAction(CityStore store, AppSession session, int kind) {
        this.store = store;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object a() {
        store.initialize(session);
        return V2.A_2.a;
    }
}
