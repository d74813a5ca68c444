package app.screens;

import app.helpers.AppHelpers;
import app.ui2.ComposeHelpers;

public final class ChargeActionFunction implements i3.e_2 {
    public final i3.c_2 $onChargeCode;
    public final i3.a_2 $onExit;
    public final int mode;

    /**
     * The parameter order picks the mode: onExit first gives mode 1, which calls WalletScanScreen too
     * (the only screen of this shape). The int argument is ignored in both constructors.
     */
    public ChargeActionFunction(i3.a_2 onExit, i3.c_2 onChargeCode, int unused) {
        mode = 1;
        $onExit = onExit;
        $onChargeCode = onChargeCode;
    }

    @Override
    public final Object h(Object object, Object object2) {
        if (mode == 0) {
            final G.p_2 composer = (G.p_2) object;
            ((Integer) object2).getClass();
            int y = G.d_2.Y(49);
            ComposeHelpers.WalletScanScreen(y, composer, $onExit, $onChargeCode);
            return V2.A_2.a;
        }
        final G.p_2 composer2 = (G.p_2) object;
        ((Integer) object2).getClass();
        int y2 = G.d_2.Y(55);
        ComposeHelpers.WalletScanScreen(y2, composer2, $onExit, $onChargeCode);
        return V2.A_2.a;
    }

    /**
     * With onChargeCode first the mode is 0, which calls WalletScanScreen.
     */
    public ChargeActionFunction(i3.c_2 onChargeCode, i3.a_2 onExit, int unused) {
        mode = 0;
        $onChargeCode = onChargeCode;
        $onExit = onExit;
    }
}
