/*
 * Coroutine body that prepares a CityStore for a session at most once. It restores the cached
 * city, then either initializes the store and loads cities when the session's location provider
 * has permission, or calls onDone. h builds a new instance bound to the given continuation through
 * j and runs l on it directly with Unit. l contains no suspending call and returns Unit.
 */
package app.payment;

import app.session.AppSession;
import app.ui.AppUiKt;

public final class LoadTripCoroutine extends b3.i_2 implements i3.e_2 {
    public final CityStore viewModel;
    public final AppSession step;
    public final i3.a_2 onDone;

    public LoadTripCoroutine(CityStore cityStore, AppSession session, i3.a_2 callback, Z2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = cityStore;
        this.step = session;
        this.onDone = callback;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadTripCoroutine coroutine = (LoadTripCoroutine) j((Z2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = V2.A_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        AppSession session = this.step;
        i3.a_2 callback = this.onDone;
        // The copy keeps the same store, session and callback, so every launch shares the store's
        // dirty flag.
        return new LoadTripCoroutine(this.viewModel, session, callback, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUiKt.throwIfFailure(obj);
        CityStore cityStore = this.viewModel;
        // Runs only once per store.
        if (!cityStore.dirty) {
            // dirty is set before any work, so later runs for the same store skip the block even
            // if restoring or loading throws.
            cityStore.dirty = true;
            AppSession session = this.step;
            cityStore.restoreCachedCity(session);
            // Without permission, cities are not loaded and onDone runs instead, after the cached
            // city has been restored.
            if (session.locationProvider.hasPermission()) {
                cityStore.initialize(session);
                cityStore.loadCities(session);
            } else {
                this.onDone.a();
            }
        }
        return V2.A_2.a;
    }
}
