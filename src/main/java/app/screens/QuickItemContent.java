/*
 * Draws one quick-reply chip of a lazy list for a given index: the label comes from items, is
 * formatted by FormatUtils.enumLabel, and is drawn in a rounded, bordered and clickable box. A
 * click runs a ValueEmitter that passes the raw label, not the formatted text, to onSelect.
 */
package app.screens;

import java.util.List;

import app.helpers.AppHelpers;
import i18n.FormatUtils;
import app.map.AppTheme;
import app.map.ComposeWidgets;
import app.ride.TripScreens;
import app.support.RiderSupport;

public final class QuickItemContent extends j3.k_2 implements i3.g_2 {
    public final List items;
    public final i3.c_2 onSelect;

    public QuickItemContent(List items, i3.c_2 onSelect) {
        super(4);
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object f(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        s.d_2 scope = (s.d_2) itemScope;
        int index = ((Number) indexArg).intValue();
        G.p_2 composer = (G.p_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        int i = changedFlags;
        if ((changedFlags & 6) == 0) {
            i |= composer.g(scope) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.e(index) ? 32 : 16;
        }
        // Skip when neither the item scope nor the index changed.
        if ((i & 147) != 146 || !composer.C()) {
            // The index must be within items, or get throws.
            String quickLabel = (String) this.items.get(index);
            composer.V(959466126);
            String text = FormatUtils.enumLabel("quick", quickLabel);
            S.o_2 sizedModifier = androidx.compose.foundation.layout.c_2.f(S.l_2.a, 40, 0.0F, 2);
            // The same value 999 builds both the clip shape and the border shape, so the two
            // outlines match.
            float cornerRadius = 999;
            S.o_2 chipModifier = TripScreens.border(androidx.compose.foundation.a_2.a(AppHelpers.clipToShape(sizedModifier, w.e_2.a(cornerRadius)), AppTheme.currentColors(composer).surfaceVariant, Z.M_2.a),
                    1, AppTheme.currentColors(composer).outline, w.e_2.a(cornerRadius));
            y0.g_2 role = new y0.g_2(0);
            composer.V(1000790961);
            i3.c_2 callback = this.onSelect;
            // Both checks are run with a non-short-circuit OR, and the click action is rebuilt
            // when either the callback or the label changes.
            boolean inputsChanged = composer.g(callback) | composer.g(quickLabel);
            Object rememberedValue = composer.L();
            if (inputsChanged || rememberedValue == G.l_2.a) {
                rememberedValue = new ValueEmitter(callback, quickLabel, 0);
                composer.f0(rememberedValue);
            }
            i3.a_2 onClick = (i3.a_2) rememberedValue;
            composer.q(false);
            D.D0_2.b(text,
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(chipModifier, false, null, role, onClick,
                    3), ComposeWidgets.spacingS, 10), AppTheme.currentColors(composer).textPrimary, RiderSupport.toPackedInt(13), F0.k_2.g, null, 0L, null, null, 0L, 0, false, 1,
                    0, null, composer, 199680, 3072, 122832);
            composer.q(false);
        } else {
            composer.Q();
        }
        return V2.A_2.a;
    }
}
