/*
 * Merges optional overrides into a u_2 style. An argument counts as unset when it is
 * Integer.MIN_VALUE, null, 0 for thirdValue, or a size whose float flag is clear per RiderSupport,
 * and an unset argument keeps the style's own field. When every argument is unset or already
 * equals the style's field, the same style instance is returned; otherwise a new u_2 is built from
 * the merged values. The static block fixes b at 0 and copies a from M0.m_2.c.
 */
package A0;

import app.support.RiderSupport;

public abstract class v_2 {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        M0.n_2[] unitTypes = M0.m_2.b;
        a = M0.m_2.c;
    }

    public static final u_2 a(u_2 style, int firstValue, int secondValue, long size, L0.o_2 firstPart, w_2 platformStyle,
            L0.g_2 secondPart, int thirdValue, int fourthValue, L0.p_2 thirdPart) {
        // Nothing to change when every given value is unset or already equal to the style's own
        if ((firstValue == Integer.MIN_VALUE || firstValue == style.a)
                && ((RiderSupport.isFloatFlagClear(size) || M0.m_2.a(size, style.c))
                && ((firstPart == null || firstPart.equals(style.d))
                && (secondValue == Integer.MIN_VALUE || secondValue == style.b)
                && (platformStyle == null || platformStyle.equals(style.e))
                && (secondPart == null || secondPart.equals(style.f))
                && (thirdValue == 0 || thirdValue == style.g)
                && (fourthValue == Integer.MIN_VALUE || fourthValue == style.h)
                && (thirdPart == null || thirdPart.equals(style.i))))) {
            return style;
        }
        // Size uses RiderSupport's float-flag check rather than a sentinel, and the early-return
        // test compares it through M0.m_2.a instead of ==.
        long mergedSize = RiderSupport.isFloatFlagClear(size) ? style.c : size;
        L0.o_2 mergedFirstPart = firstPart == null ? style.d : firstPart;
        int mergedFirstValue = firstValue == Integer.MIN_VALUE ? style.a : firstValue;
        int mergedSecondValue = secondValue == Integer.MIN_VALUE ? style.b : secondValue;
        w_2 currentPlatformStyle = style.e;
        w_2 mergedPlatformStyle = currentPlatformStyle != null && platformStyle == null ? currentPlatformStyle : platformStyle;
        L0.g_2 mergedSecondPart = secondPart == null ? style.f : secondPart;
        // thirdValue treats 0, not Integer.MIN_VALUE, as unset, so an override of 0 is never
        // applied.
        int mergedThirdValue = thirdValue == 0 ? style.g : thirdValue;
        int mergedFourthValue = fourthValue == Integer.MIN_VALUE ? style.h : fourthValue;
        L0.p_2 mergedThirdPart = thirdPart == null ? style.i : thirdPart;
        return new u_2(mergedFirstValue, mergedSecondValue, mergedSize, mergedFirstPart, mergedPlatformStyle,
                mergedSecondPart, mergedThirdValue, mergedFourthValue, mergedThirdPart);
    }
}
