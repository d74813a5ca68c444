/*
 * Holds the arguments for replaying SharedHelpers.AnchoredOverlay with a composer.
 */
package app.map;

import app.ui.SharedHelpers;

import android.view.View;

public final class ViewContent implements i3.e_2 {

    public final View view;

    public final G.d0_2 state;

    public final long backgroundColor;

    public final O.a_2 content;

    public ViewContent(View view, G.d0_2 state, long backgroundColor, O.a_2 content, int changed) {
        this.view = view;
        this.state = state;
        this.backgroundColor = backgroundColor;
        this.content = content;
    }

    @Override
    public final Object h(Object object1, Object object2) {
        G.p_2 composer = (G.p_2)object1;
        // The constructor's changed argument is not stored; each replay passes the fixed mask
        // G.d_2.Y(3073) instead.
        int changed = G.d_2.Y(3073);
        SharedHelpers.AnchoredOverlay(this.view, this.state, this.backgroundColor, this.content, composer, changed);
        return V2.A_2.a;
    }
}
