/*
 * Draws the three choices of a photo-source sheet as localized buttons in a fixed order: camera,
 * file, then cancel. Drawing happens inside g(...), which receives the composer and the change
 * flags. Each button's click action is an object read back through composer.L(). It is replaced,
 * and the new one stored with composer.f0, only when its compared inputs report a change or L()
 * returns G.l_2.a. The shared sheetState goes into all three actions, and the camera and file
 * actions also carry their launchers and state holders.
 */
package app.screens;

import android.content.Context;

import app.support.RiderSupport;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;

/**
 * Every input is a final field set once by the constructor, so changing any of them requires
 * building a new instance.
 */
public final class PhotoSourceSheet implements i3.f_2 {
    public final Context context;
    public final G.d0_2 photoState;
    public final d.i_2 cameraLauncher;
    public final G.d0_2 pendingState;
    public final d.i_2 permissionLauncher;
    public final d.i_2 fileLauncher;
    public final boolean pickerFlag;
    public final G.d0_2 sheetState;

    public PhotoSourceSheet(Context context, G.d0_2 photoState, d.i_2 cameraLauncher, G.d0_2 pendingState, d.i_2 permissionLauncher, d.i_2 fileLauncher, boolean pickerFlag, G.d0_2 sheetState) {
        this.context = context;
        this.photoState = photoState;
        this.cameraLauncher = cameraLauncher;
        this.pendingState = pendingState;
        this.permissionLauncher = permissionLauncher;
        this.fileLauncher = fileLauncher;
        this.pickerFlag = pickerFlag;
        this.sheetState = sheetState;
    }

    @Override
    public final Object g(Object receiver, Object composerObj, Object changedObj) {
        G.p_2 composer = (G.p_2) composerObj;
        int flags = ((Number) changedObj).intValue();
        // Drawing is skipped, and composer.Q() is called instead, only when flags & 17 equals 16
        // and composer.C() is true. For example, flags 17 gives 17 & 17 = 17, so the buttons are
        // drawn whatever C() returns.
        if ((flags & 17) != 16 || !composer.C()) {
            String localizedString = RiderSupport.getLocalizedString("su.photo.camera");
            composer.V(1095782647);
            // Bitwise | runs every check even after one returns true, so all five inputs reach the
            // composer on each pass. sheetState is not among the compared inputs.
            boolean changed = composer.i(this.context) | composer.g(this.photoState) | composer.i(this.cameraLauncher) | composer.g(this.pendingState) | composer.i(this.permissionLauncher);
            G.d0_2 sheetState = this.sheetState;
            G.d0_2 pendingState = this.pendingState;
            G.d0_2 photoState = this.photoState;
            Context context = this.context;
            Object remembered = composer.L();
            // A new ClickAction is built only on a reported change or when L() returns G.l_2.a;
            // otherwise the object L() returned is reused.
            if (changed || remembered == G.l_2.a) {
                remembered = new ClickAction(context, this.permissionLauncher, sheetState, this.cameraLauncher, photoState, pendingState);
                composer.f0(remembered);
            }
            i3.a_2 onCamera = (i3.a_2) remembered;
            composer.q(false);
            ComposeWidgets.Button(localizedString, onCamera, null, ButtonStyle.PRIMARY, "camera", false, false, true, composer, 12610560, 100);
            String localizedString2 = RiderSupport.getLocalizedString("su.photo.file");
            composer.V(1095790521);
            // pickerFlag is compared through composer.h and the launcher through composer.i. A
            // change in either yields a fresh PickerAction.
            boolean changed2 = composer.i(this.fileLauncher) | composer.h(this.pickerFlag);
            Object remembered2 = composer.L();
            if (changed2 || remembered2 == G.l_2.a) {
                remembered2 = new PickerAction(this.fileLauncher, this.pickerFlag, this.sheetState);
                composer.f0(remembered2);
            }
            i3.a_2 onFile = (i3.a_2) remembered2;
            composer.q(false);
            ComposeWidgets.Button(localizedString2, onFile, null, null, "upload", false, false, true, composer, 12607488, 108);
            String localizedString3 = RiderSupport.getLocalizedString("common.cancel");
            composer.V(1095797459);
            Object remembered3 = composer.L();
            // No inputs are compared here, so the ToggleAction is created only when L() returns
            // G.l_2.a and is reused from then on.
            if (remembered3 == G.l_2.a) {
                remembered3 = new ToggleAction(this.sheetState, 24);
                composer.f0(remembered3);
            }
            i3.a_2 onCancel = (i3.a_2) remembered3;
            composer.q(false);
            ComposeWidgets.Button(localizedString3, onCancel, null, ButtonStyle.GHOST, null, false, false, true, composer, 12586032, 116);
        } else {
            composer.Q();
        }
        // Both the drawing path and the skipped path return the same Unit value.
        return V2.A_2.a;
    }
}
