/*
 * Coroutine body that sets selectedState to "wallet" when walletState holds a PromoCode and
 * isWallet is false; in any other case nothing changes. h creates a fresh instance bound to the
 * continuation through j and runs l on it at once with Unit, so the check happens once per launch.
 * l contains no suspending call and returns Unit.
 */
package app.payment;

import app.screens.PromoCode;
import app.ui.AppUiKt;

public final class WalletVisibilityCoroutine extends b3.i_2 implements i3.e_2 {
    public final boolean isWallet;
    public final G.d0_2 walletState;
    public final G.d0_2 selectedState;

    public WalletVisibilityCoroutine(boolean z, G.d0_2 mutableState, G.d0_2 mutableState2, Z2.d_2 continuation) {
        super(2, continuation);
        this.isWallet = z;
        this.walletState = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        WalletVisibilityCoroutine coroutine = (WalletVisibilityCoroutine) j((Z2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = V2.A_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        G.d0_2 mutableState = this.walletState;
        G.d0_2 mutableState2 = this.selectedState;
        // The copy carries the same two state holders, so each launch reads their current values
        // at run time, not the values at construction.
        return new WalletVisibilityCoroutine(this.isWallet, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUiKt.throwIfFailure(obj);
        // For example, a held PromoCode with isWallet false switches the selection to "wallet". A
        // null promo, or isWallet true, leaves the selection as it is.
        if (((PromoCode) this.walletState.getValue()) != null && !this.isWallet) {
            this.selectedState.setValue("wallet");
        }
        return V2.A_2.a;
    }
}
