/*
 * Click handler shared by the attach menu and by list buttons; the mode set by the constructor
 * picks the work done in a. Modes 0 and 1 close the menu, set video mode to false or true, and
 * then either start media capture or ask the permission launcher for the camera permission. Mode 2
 * logs a click, clears the visible state and runs the item's "action" object.
 */
package app.screens;

import android.content.Context;
import app.json.ApiResponses;
import app.session.AppSession;
import app.support.RiderSupport;

public final class CameraAttachAction implements i3.a_2 {
   // 0 = take a photo, 1 = record a video, 2 = button click
   public final int mode;
   public final int index;
   public final kotlinx.serialization.json.JsonObject item;
   /**
    * The next five fields hold different types by mode. The first constructor stores launchers and
    * states in them, the second stores the session, screen, handlers and data, and a casts them
    * back according to the mode.
    */
   public final Object permissionOrSession;
   public final Object launcherOrScreen;
   public final G.d0_2 visibleState;
   public final Object launcherOrAction;
   public final Object videoOrData;
   public final Context context;
   public final Object stateOrNavigate;

   public CameraAttachAction(Context context, d.i_2 permissionLauncher, G.d0_2 visibleState, G.d0_2 videoMode, d.i_2 photoLauncher, int index, kotlinx.serialization.json.JsonObject item, d.i_2 videoLauncher, G.d0_2 captureState, int mode) {
      this.mode = mode;
      this.context = context;
      this.permissionOrSession = permissionLauncher;
      this.visibleState = visibleState;
      this.videoOrData = videoMode;
      this.launcherOrScreen = photoLauncher;
      this.index = index;
      this.item = item;
      this.launcherOrAction = videoLauncher;
      this.stateOrNavigate = captureState;
   }

   /**
    * Always sets mode 2, so the launcher casts of modes 0 and 1 are never applied to these
    * instances.
    */
   public CameraAttachAction(int index, kotlinx.serialization.json.JsonObject item, AppSession session, String screen, G.d0_2 visibleState, i3.c_2 actionHandler, kotlinx.serialization.json.JsonObject data, Context context, i3.c_2 navigate) {
      this.mode = 2;
      this.index = index;
      this.item = item;
      this.permissionOrSession = session;
      this.launcherOrScreen = screen;
      this.visibleState = visibleState;
      this.launcherOrAction = actionHandler;
      this.videoOrData = data;
      this.context = context;
      this.stateOrNavigate = navigate;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0:
            this.visibleState.setValue(Boolean.FALSE);
            ((G.d0_2) this.videoOrData).setValue(Boolean.FALSE);
            // Here and in mode 1, capture starts only when the check returns 0; on any other
            // result the permission request goes out and capture is not started.
            if (U0.a_2.a(this.context, "android.permission.CAMERA") == 0) {
               ChatScreenKt.launchMediaCapture(this.context, (d.i_2) this.launcherOrScreen, this.index, this.item, (d.i_2) this.launcherOrAction, (G.d0_2) this.stateOrNavigate, false);
            } else {
               ((d.i_2) this.permissionOrSession).a0("android.permission.CAMERA");
            }
            break;
         case 1:
            this.visibleState.setValue(Boolean.FALSE);
            ((G.d0_2) this.videoOrData).setValue(Boolean.TRUE);
            if (U0.a_2.a(this.context, "android.permission.CAMERA") == 0) {
               ChatScreenKt.launchMediaCapture(this.context, (d.i_2) this.launcherOrScreen, this.index, this.item, (d.i_2) this.launcherOrAction, (G.d0_2) this.stateOrNavigate, true);
            } else {
               ((d.i_2) this.permissionOrSession).a0("android.permission.CAMERA");
            }
            break;
         default:
            // The label is one-based: index 0 gives "button:1", and index 2 gives "button:3".
            String label = "button:" + (this.index + 1);
            RiderSupport.trackEvent((AppSession) this.permissionOrSession, (String) this.launcherOrScreen, "CLICK", label);
            // Sets null rather than false, unlike modes 0 and 1.
            this.visibleState.setValue(null);
            kotlinx.serialization.json.JsonObject action = ApiResponses.getObject(this.item, "action");
            RiderSupport.runAction((i3.c_2) this.launcherOrAction, (kotlinx.serialization.json.JsonObject) this.videoOrData, this.context, (i3.c_2) this.stateOrNavigate, action);
      }

      return V2.A_2.a;
   }
}
