/*
 * Renders one of two safety controls for a shared callback. Variant 0 draws an SOS-styled button
 * with the safety.open text, and any other variant draws SafetyComponents.SafetyButton. Both skip
 * drawing and call composer.Q() when the flags masked with 17 equal 16 and composer.C() returns
 * true.
 */
package app.screens;

import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.support.RiderSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SosNoteScreenLambda implements Function3 {

    public final int variant;
    /**
     * Handed to the button in both variants; in the non-zero variant, a null value means no button
     * is drawn.
     */
    public final Function0 action;

    public SosNoteScreenLambda(Function0 callback, int i) {
        this.variant = i;
        this.action = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                r.Z_2 scope = (r.Z_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Note");
                if ((changed & 17) != 16 || !composer.C()) {
                    // The action is passed unchanged with ButtonStyle.SOS, and the remaining
                    // options are fixed values.
                    ComposeWidgets.Button(
                        RiderSupport.getLocalizedString("safety.open"),
                        this.action,
                        null,
                        ButtonStyle.SOS,
                        null,
                        false,
                        false,
                        false,
                        composer,
                        3072,
                        244
                    );
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                r.Z_2 scope = (r.Z_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Screen");
                if ((changed & 17) != 16 || !composer.C()) {
                    Function0 callback = this.action;
                    // A null callback leaves this slot empty instead of drawing a button with no
                    // action.
                    if (callback != null) {
                        SafetyComponents.SafetyButton(callback, null, composer, 0);
                    }
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
