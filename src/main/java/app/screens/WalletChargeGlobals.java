package app.screens;

/**
 * Four shared holders, each built from null, and a ready flag.
 */
public abstract class WalletChargeGlobals {
    public static boolean ready;
    public static final x3.F_2 chargeCache = x3.v_2.b(null);
    public static final x3.F_2 walletCache = x3.v_2.b(null);
    public static final x3.F_2 qrCache = x3.v_2.b(null);
    public static final x3.F_2 statusCache = x3.v_2.b(null);
}
