/*
 * No-argument callback that records the notification decision: both $arity values call
 * ComposeHelpers.markDecisionMade with the shared preferences, requested and granted.
 */
package app.payment;

import android.content.SharedPreferences;
import app.ui2.ComposeHelpers;

public final class PermissionMarkLambda implements i3.a_2 {
    public final int $arity;
    public final G.d0_2 granted;
    public final G.d0_2 requested;
    public final SharedPreferences sharedPrefs;

    @Override
    public final Object a() {
        switch (this.$arity) {
            case 0:
                ComposeHelpers.markDecisionMade(this.sharedPrefs, this.requested, this.granted);
                break;
            default:
                ComposeHelpers.markDecisionMade(this.sharedPrefs, this.requested, this.granted);
                break;
        }
        return V2.A_2.a;
    }

    /**
     * mutableState becomes requested, mutableState2 becomes granted, and i sets $arity.
     */
    public PermissionMarkLambda(SharedPreferences sharedPreferences, G.d0_2 mutableState, G.d0_2 mutableState2, int i) {
        this.$arity = i;
        this.sharedPrefs = sharedPreferences;
        this.requested = mutableState;
        this.granted = mutableState2;
    }
}
