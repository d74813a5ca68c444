/*
 * Holds one call's arguments to SharedHelpers.BandsLayout so the call can be replayed with a
 * composer; h ignores its second argument and returns the unit value.
 */
package app.map;

import app.ui.SharedHelpers;

public final class BandsLayoutContent implements i3.e_2 {

    public final i3.a_2 action;

    public final boolean enabled;

    public final long color;

    public final boolean highlighted;

    public final O.a_2 content;

    public final int changed;

    public final int defaults;

    public BandsLayoutContent(i3.a_2 action, boolean enabled, long color, boolean highlighted, O.a_2 content, int changed, int defaults) {
        this.action = action;
        this.enabled = enabled;
        this.color = color;
        this.highlighted = highlighted;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object object1, Object object2) {
        G.p_2 composer = (G.p_2)object1;
        // The lowest bit is set on the stored changed mask before the Y transform, while defaults
        // is passed unchanged.
        int updatedChanged = G.d_2.Y(this.changed | 1);
        SharedHelpers.BandsLayout(this.action, this.enabled, this.color, this.highlighted, this.content, composer, updatedChanged, this.defaults);
        return V2.A_2.a;
    }
}
