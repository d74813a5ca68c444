/*
 * Routes a callback to one of two SignUpScreens functions for the same form. Mode 0 calls
 * stepContent, and every other mode calls stepActions, each with flags from G.d_2.Y(1). The
 * constructor's changed argument is dropped.
 */
package app.screens;

import signup.SignUpScreens;

public final class ActionHandler implements i3.e_2 {
    public final int mode;
    public final ActionState viewModel;

    public ActionHandler(ActionState form, int changed, int mode) {
        this.mode = mode;
        viewModel = form;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        switch (mode) {
            case 0: {
                int flags = G.d_2.Y(1);
                SignUpScreens.stepContent(viewModel, composer, flags);
                return V2.A_2.a;
            }
            default: {
                int flags = G.d_2.Y(1);
                SignUpScreens.stepActions(viewModel, composer, flags);
                return V2.A_2.a;
            }
        }
    }
}
