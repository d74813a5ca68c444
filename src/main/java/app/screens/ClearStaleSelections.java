/*
 * A coroutine body, launched with a city id, that clears those shared caches in
 * WalletChargeGlobals whose contents belong to a different city. h() builds a fresh instance
 * through j() and runs l() on it with Unit. l() first calls throwIfFailure on its result, then
 * checks the charge, wallet and QR caches by each entry's cityId, and checks the status cache by
 * the value it holds. An empty cache is treated as having a null city id.
 */
package app.screens;

import app.ui.AppUiKt;
import j3.j_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearStaleSelections extends b3.i_2 implements i3.e_2 {

    public final String cityId;

    public ClearStaleSelections(String cityId, Z2.d_2 $completion) {
        super(2, $completion);
        this.cityId = cityId;
    }

    @Override
    public final Object h(Object $this$launch, Object $completion) {
        ((ClearStaleSelections) j((Z2.d_2) $completion, (kotlinx.coroutines.CoroutineScope) $this$launch)).l(V2.A_2.a);
        return V2.A_2.a;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 completion, Object value) {
        // Only cityId is carried into the new instance; the value argument is not kept.
        ClearStaleSelections c = new ClearStaleSelections(this.cityId, completion);
        return c;
    }

    // Drops every cached selection that belongs to another city.
    @Override
    public final Object l(Object $result) {
        String chargeCity;
        String walletCity;
        String qrCity;
        Object p2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUiKt.throwIfFailure($result);
        MutableStateFlow ret0 = WalletChargeGlobals.chargeCache;
        Object obj = ret0.getValue();
        chargeCity = obj == null ? null : ((ChargeCacheEntry) obj).cityId;
        // XOR with true inverts j_2.a, so the cache is set to null exactly when j_2.a does not
        // match its city to this.cityId.
        if (j_2.a(chargeCity, this.cityId) ^ true) {
            ret0.setValue(null);
        }
        ret0 = WalletChargeGlobals.walletCache;
        obj = ret0.getValue();
        walletCity = obj == null ? null : ((WalletCacheEntry) obj).cityId;
        if (j_2.a(walletCity, this.cityId) ^ true) {
            ret0.setValue(null);
        }
        ret0 = WalletChargeGlobals.qrCache;
        obj = ret0.getValue();
        qrCity = obj == null ? null : ((QrCacheEntry) obj).cityId;
        if (j_2.a(qrCity, this.cityId) ^ true) {
            ret0.setValue(null);
        }
        ret0 = WalletChargeGlobals.statusCache;
        // The status cache stores the city id itself and not an entry object, so its value is
        // compared directly.
        Object statusCity = ret0.getValue();
        if (j_2.a(statusCity, this.cityId) ^ true) {
            ret0.setValue(null);
        }
        return V2.A_2.a;
    }
}
