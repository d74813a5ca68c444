/*
 * Callback object that dismisses its DismissHandle and returns the unit value; every mode value,
 * including unlisted ones, takes the same path, so mode never changes the outcome.
 */
package app.payment;

import app.map.DismissHandle;

public final class DismissAction implements i3.a_2 {
    public final int mode;
    public final DismissHandle handle;

    public DismissAction(DismissHandle handle, int mode) {
        this.mode = mode;
        this.handle = handle;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                handle.dismiss();
                return V2.A_2.a;
            case 1:
                handle.dismiss();
                return V2.A_2.a;
            default:
                handle.dismiss();
                return V2.A_2.a;
        }
    }
}
