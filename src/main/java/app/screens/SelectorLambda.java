package app.screens;

import app.payment.ThemeLambdas;
import app.map.AppTheme;
import app.ui.AppUiKt;
import app.ui.SharedHelpers;

/**
 * kind picks the branch in h(). The unused constructor arguments only tell the overloads apart.
 */
public final class SelectorLambda implements i3.e_2 {
    public final int kind;

    public SelectorLambda(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        switch (this.kind) {
            // The composable cases cast p0 to the composer, ignore p1 and return V2.A_2.a. Pairs
            // 0/1, 5/6, 7/8 and 9/10 behave the same.
            case 0:
                {
                    G.p_2 composer = (G.p_2) p0;
                    AppUiKt.CallOverlay(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 1:
                {
                    G.p_2 composer = (G.p_2) p0;
                    AppUiKt.CallOverlay(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 2:
                {
                    G.p_2 composer = (G.p_2) p0;
                    SupportScreens.NativeLiteNotice(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 3:
                {
                    G.p_2 composer = (G.p_2) p0;
                    int changed = G.d_2.Y(7);
                    O.a_2 content = ThemeLambdas.content;
                    AppUiKt.renderMainContent(changed, composer);
                    return V2.A_2.a;
                }
            case 4:
                {
                    G.p_2 composer = (G.p_2) p0;
                    AppUiKt.showInfo(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 5:
                {
                    G.p_2 composer = (G.p_2) p0;
                    SharedHelpers.Banner(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 6:
                {
                    G.p_2 composer = (G.p_2) p0;
                    SharedHelpers.Banner(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 7:
                {
                    G.p_2 composer = (G.p_2) p0;
                    SharedHelpers.EmptyState(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 8:
                {
                    G.p_2 composer = (G.p_2) p0;
                    SharedHelpers.EmptyState(G.d_2.Y(1), composer);
                    return V2.A_2.a;
                }
            case 9:
                return ((kotlin.coroutines.CoroutineContext) p0).plus((kotlin.coroutines.CoroutineContext.Element) p1);
            case 10:
                return ((kotlin.coroutines.CoroutineContext) p0).plus((kotlin.coroutines.CoroutineContext.Element) p1);
            case 11:
                // A non-Boolean p0 throws ClassCastException.
                return (Boolean) p0;
            case 12:
                // A null p0 throws NullPointerException when unboxed. For example, 4 returns 5.
                return (Integer) p0 + 1;
            case 13:
                {
                    G.p_2 composer = (G.p_2) p0;
                    int changed = G.d_2.Y(49);
                    O.a_2 content = ThemeLambdas.content;
                    AppTheme.ThemeContent(changed, composer);
                    return V2.A_2.a;
                }
            case 14:
                {
                    // counts u3.n0_2 elements; a zero count yields the element itself
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p1;
                    // A p0 that is not an Integer counts as 1, so the first match returns 2. A
                    // non-matching element returns p0 unchanged.
                    if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                        Integer num = p0 instanceof Integer ? (Integer) p0 : null;
                        int count = num != null ? num.intValue() : 1;
                        if (count == 0) {
                            return element;
                        }
                        return Integer.valueOf(count + 1);
                    }
                    return p0;
                }
            case 15:
                {
                    // keeps the first u3.n0_2 element found
                    kotlinx.coroutines.ThreadContextElement found = (kotlinx.coroutines.ThreadContextElement) p0;
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p1;
                    // Once found is non-null, later elements are not inspected. A null start with
                    // a non-matching element stays null.
                    if (found != null) {
                        return found;
                    }
                    return element instanceof kotlinx.coroutines.ThreadContextElement ? (kotlinx.coroutines.ThreadContextElement) element : null;
                }
            default:
                // Every kind above 15 casts p0 to z3.u_2 and returns it.
                return (kotlinx.coroutines.internal.Symbol) p0;
        }
    }

    public SelectorLambda(int unused, int kind) {
        this.kind = kind;
        O.a_2 content = ThemeLambdas.content;
    }

    public SelectorLambda(int unused, int kind, boolean flag) {
        this.kind = kind;
    }
}
