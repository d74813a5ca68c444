/*
 * Recomposition lambda for five screens chosen by caseIndex: quick replies, support title, main
 * scaffold, document photo and trip card. h() casts its first argument to the composer, unboxes
 * the second without using it, and casts model and extra to what each target takes. No captured
 * change flags are used. Cases pass G.d_2.Y(1), except case 2, which passes G.d_2.Y(49).
 */
package app.screens;

import java.util.List;

import app.helpers.AppHelpers;
import app.session.SessionReady;
import app.support.RiderSupport;
import app.ride.TripScreens;
import app.ui.AppUiKt;

public final class ScreenRecomposer implements i3.e_2 {

    public final int caseIndex;
    public final Object model;
    public final Object extra;

    public ScreenRecomposer(int i, int caseIndex, Object model, Object extra) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.extra = extra;
    }

    @Override
    public final Object h(Object $changed, Object $force) {
        int clearImg = this.caseIndex;
        G.p_2 $composer = (G.p_2) $changed;
        ((Integer) $force).intValue();
        switch (clearImg) {
            case 0:
                int clearImg2 = G.d_2.Y(1);
                ChatScreenKt.QuickReplies((List) this.model, (i3.c_2) this.extra, $composer, clearImg2);
                return V2.A_2.a;
            case 1:
                int clearImg3 = G.d_2.Y(1);
                RiderSupport.SupportTitle((String) this.model, (S.o_2) this.extra, $composer, clearImg3);
                return V2.A_2.a;
            case 2:
                int clearImg4 = G.d_2.Y(49);
                O.a_2 px = (O.a_2) this.extra;
                AppUiKt.MainScaffold((SessionReady) this.model, px, $composer, clearImg4);
                return V2.A_2.a;
            case 3:
                int clearImg5 = G.d_2.Y(1);
                AppHelpers.DocumentPhoto((ActionState) this.model, (String) this.extra, $composer, clearImg5);
                return V2.A_2.a;
            default:
                int clearImg6 = G.d_2.Y(1);
                TripScreens.TripCard((kotlinx.serialization.json.JsonObject) this.model, (i3.c_2) this.extra, $composer, clearImg6);
                return V2.A_2.a;
        }
    }
}
