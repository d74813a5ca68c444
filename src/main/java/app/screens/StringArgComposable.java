/*
 * Draws one row from two strings. Variant 0 uses AppUiKt.StatusRow and any other variant uses
 * TripScreens.RouteSummaryRow, each given fixed flags from G.d_2.Y instead of the caller's.
 */
package app.screens;

import app.ride.TripScreens;
import app.ui.AppUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArgComposable implements Function2 {
    public final int variant;

    public final String text;
    public final String tag;

    /**
     * The first int is discarded, and only the second one picks the variant.
     */
    public StringArgComposable(int ignored, int i, String text, String tag) {
        this.variant = i;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = variant;
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();

        switch (i) {
            case 0: {
                AppUiKt.StatusRow(text, tag, composer, G.d_2.Y(7));
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = G.d_2.Y(1);
                TripScreens.RouteSummaryRow(text, tag, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
