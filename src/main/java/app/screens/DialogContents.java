/*
 * Draws one of three fixed dialog bodies, picked by the kind stored in each shared instance.
 * invoke first checks the change flags and may skip drawing. Otherwise it draws either a spinner
 * or an icon with a localized text.
 */
package app.screens;

import app.map.ComposeWidgets;
import app.support.RiderSupport;

/**
 * The fixed bodies of the ride dialogs, one shared instance each: INSTANCE a spinner while the ride waits,
 * sosContent the SOS explanation, shareContent the trip-sharing explanation.
 */
public final class DialogContents implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * The instances differ only in kind, so the constructor is private and callers use these three
     * fields.
     */
    public static final DialogContents INSTANCE = new DialogContents(0);
    public static final DialogContents sosContent = new DialogContents(1);
    public static final DialogContents shareContent = new DialogContents(2);

    public final int kind;

    private DialogContents(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changedObj) {
        G.p_2 composer = (G.p_2) composerObj;
        // 17 masks bits 16 and 1; when only 16 is set and composer.C() holds, composer.Q() is
        // called instead of drawing the body.
        if ((((Number) changedObj).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
            return V2.A_2.a;
        }
        // Any kind other than 0 and 1 falls to the share body, so shareContent with kind 2 is
        // served by default.
        switch (kind) {
            case 0:
                ComposeWidgets.Spinner(null, composer, 0, 1);
                break;
            case 1:
                ComposeWidgets.Icon("sos", null, 32f, 0L, null, composer, 0, 24);
                ComposeWidgets.BodyText(RiderSupport.getLocalizedString("safety.sos.body"), null, composer, 0);
                break;
            default:
                ComposeWidgets.Icon("share", null, 32f, 0L, null, composer, 0, 24);
                ComposeWidgets.BodyText(RiderSupport.getLocalizedString("safety.share.sub"), null, composer, 0);
                break;
        }
        return V2.A_2.a;
    }
}
