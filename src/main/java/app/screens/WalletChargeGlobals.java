/*
 * Process-wide static holders shared by the wallet charge code: a ready flag and four
 * MutableStateFlow caches, each created by x3.v_2.b from null.
 */
package app.screens;

public abstract class WalletChargeGlobals {
    public static boolean ready;
    public static final kotlinx.coroutines.flow.MutableStateFlow chargeCache = x3.v_2.b(null);
    public static final kotlinx.coroutines.flow.MutableStateFlow walletCache = x3.v_2.b(null);
    public static final kotlinx.coroutines.flow.MutableStateFlow qrCache = x3.v_2.b(null);
    public static final kotlinx.coroutines.flow.MutableStateFlow statusCache = x3.v_2.b(null);
}
