/*
 * Captures every argument of one p2.b_2.e call so the call can be replayed later with a composer.
 * h passes the thirteen content values, then the composer, the two masks transformed by G.d_2.Y,
 * and defaults unchanged.
 */
package app.map;

import java.util.List;

public final class ScreenContent implements i3.e_2 {

    public final String title;

    public final List items;

    public final List secondaryItems;

    public final String subtitle;

    public final S.o_2 modifier;

    public final List extraItems;

    public final MapCamera camera;

    public final W2.u_2 selection;

    public final String label;

    public final i3.c_2 firstAction;

    public final i3.c_2 secondAction;

    public final i3.c_2 thirdAction;

    public final r.T_2 padding;

    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * The parameter order mirrors e's; swapping same-typed arguments, such as the three actions or
     * the three lists, would still compile but send them to the wrong place.
     */
    public ScreenContent(String title, List items, List secondaryItems, String subtitle, S.o_2 modifier, List extraItems, MapCamera camera, W2.u_2 selection, String label, i3.c_2 firstAction, i3.c_2 secondAction, i3.c_2 thirdAction, r.T_2 padding, int changed, int changed1, int defaults) {
        this.title = title;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.extraItems = extraItems;
        this.camera = camera;
        this.selection = selection;
        this.label = label;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object object1, Object object2) {
        G.p_2 composer = (G.p_2)object1;
        int updatedChanged = G.d_2.Y(this.changed | 1);
        // Unlike changed, changed1 does not get its lowest bit set before Y.
        int updatedChanged1 = G.d_2.Y(this.changed1);
        p2.b_2.e(this.title, this.items, this.secondaryItems, this.subtitle, this.modifier, this.extraItems, this.camera, this.selection, this.label, this.firstAction, this.secondAction, this.thirdAction, this.padding, composer, updatedChanged, updatedChanged1, this.defaults);
        return V2.A_2.a;
    }
}
