/*
 * Captures every argument of AppUiKt.showAlertDialog so the dialog can be drawn later from h,
 * which adds only the composer taken from p1. The constructor stores eighteen values. h passes the
 * fifteen content values and $$default through unchanged and reworks only the two changed masks.
 */
package app.payment;

import app.ui.AppUiKt;
import app.geo.GeoPoint;
import location.LocationFix;
import traffic.Vehicle;

public final class AlertDialogContent implements i3.e_2 {

    public final String title;

    public final String subtitle;

    public final GeoPoint point;

    public final LocationFix location;

    public final i3.a_2 onConfirm;

    public final i3.e_2 content;

    public final Vehicle vehicle;

    public final i3.a_2 primaryAction;

    public final String message;

    public final Throwable error;

    public final i3.a_2 secondaryAction;

    public final i3.a_2 onDismiss;

    public final O.a_2 badge;

    public final i3.a_2 onClose;

    public final boolean enabled;

    public final int $$changed;

    public final int $$changed1;

    public final int $$default;

    public AlertDialogContent(String title, String subtitle, GeoPoint point, LocationFix location, i3.a_2 onConfirm, i3.e_2 content, Vehicle vehicle, i3.a_2 primaryAction, String message, Throwable error, i3.a_2 secondaryAction, i3.a_2 onDismiss, O.a_2 badge, i3.a_2 onClose, boolean enabled, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.point = point;
        this.location = location;
        this.onConfirm = onConfirm;
        this.content = content;
        this.vehicle = vehicle;
        this.primaryAction = primaryAction;
        this.message = message;
        this.error = error;
        this.secondaryAction = secondaryAction;
        this.onDismiss = onDismiss;
        this.badge = badge;
        this.onClose = onClose;
        this.enabled = enabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Only the first mask gets bit 1 set before G.d_2.Y, while $$changed1 goes through Y as
        // stored. Stored values 2 and 2 therefore give Y(3) and Y(2).
        int changed = G.d_2.Y(this.$$changed | 1);
        G.p_2 composer = (G.p_2) p1;
        int changed1 = G.d_2.Y(this.$$changed1);
        // Arguments follow the field order exactly, with composer, both masks and $$default last.
        // Reordering them would hand values to the wrong parameters.
        AppUiKt.showAlertDialog(this.title, this.subtitle, this.point, this.location, this.onConfirm, this.content, this.vehicle, this.primaryAction, this.message, this.error, this.secondaryAction, this.onDismiss, this.badge, this.onClose, this.enabled, composer, changed, changed1, this.$$default);
        return V2.A_2.a;
    }
}
