/*
 * Handles a Boolean switch change. It saves the value to a private shared preferences file, under
 * the key keep in mode 0 or saver in any other mode, then adds one to an integer state.
 */
package app.screens;

import android.content.Context;

import app.ride.quote.RideUiUtils;

public final class PreferenceToggle implements i3.c_2 {
    public final int mode;
    public final Context context;
    public final G.d0_2 state;

    public PreferenceToggle(Context context, G.d0_2 mutableState, int i) {
        this.mode = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object i(Object obj) {
        int mode = this.mode;
        // The argument must be a Boolean; anything else fails the cast, and null fails the
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (mode) {
            case 0:
                kotlin.Unit unit = V2.A_2.a;
                Context context = this.context;
                j3.j_2.e(context, "context");
                // apply() queues the write without blocking; the 0 passed to getSharedPreferences
                // is the private mode.
                context.getSharedPreferences("mecavo.screen", 0).edit().putBoolean("keep", booleanValue).apply();
                G.d0_2 mutableState = this.state;
                // Incrementing the counter, for example from 3 to 4, gives the state a new value
                // on every toggle, so code reading it can tell the preference changed.
                mutableState.setValue(Integer.valueOf(RideUiUtils.getIntValue(mutableState) + 1));
                return unit;
            default:
                kotlin.Unit unit2 = V2.A_2.a;
                Context context2 = this.context;
                j3.j_2.e(context2, "context");
                context2.getSharedPreferences("mecavo.screen", 0).edit().putBoolean("saver", booleanValue).apply();
                G.d0_2 mutableState2 = this.state;
                mutableState2.setValue(Integer.valueOf(RideUiUtils.getIntValue(mutableState2) + 1));
                return unit2;
        }
    }
}
