/*
 * Builds the app theme for Compose content and lets that content read it back. ThemeContent picks
 * light or dark from the configuration, resolves an optional brand accent from resources, and
 * builds a ColorScheme from ColorPalettes. From that scheme it derives material colours and a
 * typography, then provides the scheme through LocalColors, together with a layout direction taken
 * from Settings, around ScreenContentLambda. currentColors returns the nearest provided scheme.
 * PaymentPreview provides a light scheme without reading any resources.
 */
package app.map;

import app.payment.ScreenContentLambda;
import app.payment.ThemeLambdas;
import app.resources.ResourceLookup;
import app.screens.SelectorLambda;
import app.screens.ThemeDefaultsProvider;
import app.settings.Settings;
import app.settings.SettingsRepository;
import app.support.RiderSupport;

import D.J0_2;

import G.b1_2;
import G.t0;
import G.v0_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AppTheme {

    /**
     * Composition local for the ColorScheme; when no caller provides one, the value comes from the
     * ThemeDefaultsProvider passed at construction.
     */
    public static final b1_2 LocalColors;

    static {
        ThemeDefaultsProvider defaultColors = new ThemeDefaultsProvider(21);
        LocalColors = new b1_2(defaultColors);
    }

    public static final void ThemeContent(int changed, G.p_2 $composer) {
        O.a_2 content = ThemeLambdas.content;
        $composer.X(1108300367);
        // When this mask test passes and C() is true, Q() runs instead of the theme build; the
        // restart registration after the if still runs.
        if (((changed | 6) & 0x13) == 18 && $composer.C()) {
            $composer.Q();
        } else {
            Context context = (Context)$composer.l(AndroidCompositionLocals_androidKt.getLocalContext());
            // Night mode of the current configuration
            boolean isDark;
            if ((((Configuration)$composer.l(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 32) {
                isDark = true;
            } else {
                isDark = false;
            }
            G.d0_2 settingsState = G.d_2.v(SettingsRepository.settings, $composer);
            $composer.V(-1004698941);
            Object accentSlot = $composer.L();
            G.X_2 empty = G.l_2.a;
            // The brand accent is resolved only while the slot holds the empty marker, and the
            // result is stored with f0, so the resource lookup is not repeated. A missing resource
            // (id 0) gives colour 0, and any 0 becomes null: no brand_primary entry yields
            // accentColor null, and ColorScheme keeps the palette accent.
            if (accentSlot == empty) {
                ConcurrentHashMap cache = ResourceLookup.cache;
                j3.j_2.e(context, "context");
                int colorResId = ResourceLookup.getIdentifier(context, "color", "brand_primary");
                int brandColor;
                if (colorResId == 0) {
                    brandColor = 0;
                } else {
                    brandColor = context.getColor(colorResId);
                }
                accentSlot = brandColor;
                if (brandColor == 0) {
                    accentSlot = null;
                }
                $composer.f0(accentSlot);
            }
            Integer accentColor = (Integer)accentSlot;
            $composer.q(false);
            $composer.V(-1004696187);
            boolean darkChanged = $composer.h(isDark);
            Object colorsSlot = $composer.L();
            // Only a change in isDark or an empty slot rebuilds the scheme; accentColor is not
            // checked, so the scheme keeps the first resolved brand value.
            if (darkChanged || colorsSlot == empty) {
                ThemePalette palette = isDark ? ColorPalettes.DarkPalette : ColorPalettes.LightPalette;
                colorsSlot = new ColorScheme(palette, accentColor, isDark);
                $composer.f0(colorsSlot);
            }
            ColorScheme colors = (ColorScheme)colorsSlot;
            $composer.q(false);
            D.s_2 materialColors;
            // Dark mode fills every material slot explicitly, taking those ColorScheme lacks from
            // F.b_2; light mode passes eight scheme colours to D.u_2.c.
            if (colors.isDark) {
                b1_2 localColorScheme = D.u_2.a;
                materialColors = new D.s_2(colors.accent, colors.onAccent, F.b_2.n, F.b_2.g, F.b_2.c, F.b_2.p, F.b_2.h,
                        F.b_2.q, F.b_2.i, F.b_2.z, F.b_2.k, F.b_2.A, F.b_2.l, colors.background, colors.textPrimary,
                        colors.surface, colors.textPrimary, F.b_2.y, F.b_2.j, colors.accent, F.b_2.d, F.b_2.b,
                        colors.error, F.b_2.e, F.b_2.a, F.b_2.f, colors.outline, F.b_2.m, F.b_2.o, F.b_2.r, F.b_2.x,
                        F.b_2.s, F.b_2.t, F.b_2.u, F.b_2.v, F.b_2.w);
            } else {
                materialColors = D.u_2.c(colors.accent, colors.onAccent, colors.background, colors.textPrimary, colors.surface, colors.textPrimary, colors.error, colors.outline, -71426052);
            }
            Object defaultTextStyle = A0.L_2.d;
            long bodySize = RiderSupport.sp(16);
            // The other styles copy body through A0.L_2.a, changing only size, weight or colour:
            // caption is 13 sp in textSecondary, and headline is 26 sp with the heavier weight.
            A0.L_2 body = new A0.L_2(colors.textPrimary, bodySize, null, 0L, 0, 0L, 16777212);
            A0.L_2 bodySmall = A0.L_2.a(body, 0L, RiderSupport.sp(14), null, null, 0L, 0L, null, 16777213);
            long captionSize = RiderSupport.sp(13);
            A0.L_2 caption = A0.L_2.a(body, colors.textSecondary, captionSize, null, null, 0L, 0L, null, 16777212);
            long headlineSize = RiderSupport.sp(26);
            F0.k_2 headlineWeight = F0.k_2.i;
            A0.L_2 headline = A0.L_2.a(body, 0L, headlineSize, headlineWeight, null, 0L, 0L, null, 16777209);
            A0.L_2 title = A0.L_2.a(body, 0L, RiderSupport.sp(20), headlineWeight, null, 0L, 0L, null, 16777209);
            long titleSmallSize = RiderSupport.sp(16);
            F0.k_2 labelWeight = F0.k_2.h;
            A0.L_2 titleSmall = A0.L_2.a(body, 0L, titleSmallSize, labelWeight, null, 0L, 0L, null, 16777209);
            A0.L_2 label = A0.L_2.a(body, 0L, RiderSupport.sp(16), labelWeight, null, 0L, 0L, null, 16777209);
            long labelSmallSize = RiderSupport.sp(13);
            A0.L_2 labelSmall = A0.L_2.a(body, colors.textSecondary, labelSmallSize, labelWeight, null, 0L, 0L, null, 16777208);
            J0_2 typography = new J0_2(headline, title, titleSmall, body, bodySmall, caption, label, labelSmall, 16447);
            // Both locals are set before ScreenContentLambda runs, so currentColors beneath it
            // sees this scheme; rightToLeft true selects Rtl.
            G.d_2.b(new t0[]{LocalColors.a(colors), s0.i0_2.l.a(((Settings)settingsState.getValue()).rightToLeft ? M0.k_2.Rtl : M0.k_2.Ltr)},
                    O.f_2.b(368813839, new ScreenContentLambda(materialColors, typography, settingsState), $composer), $composer, 56);
        }
        v0_2 restartScope = $composer.u();
        if (restartScope != null) {
            restartScope.d = new SelectorLambda(changed, 13);
        }
    }

    /**
     * The read sits between V and q(false), which stay paired as in ThemeContent; outside any
     * provider it yields the default scheme.
     */
    public static final ColorScheme currentColors(G.p_2 $composer) {
        $composer.V(473150085);
        ColorScheme obj2 = (ColorScheme)$composer.l(LocalColors);
        $composer.q(false);
        return obj2;
    }

    /** Preview of the cash payment card under the light scheme. */
    public static final void PaymentPreview(int changed, G.p_2 $composer) {
        // A null accent and isDark false leave the palette accent in place; changed is not
        // consulted.
        G.d_2.b(new t0[]{LocalColors.a(new ColorScheme(ColorPalettes.LightPalette, null, false))},
                app.payment.PaymentLambdaHolder.second, $composer, 56);
    }
}
