/*
 * Composable content for an attach menu. It draws three menu items (gallery, photo, video) and
 * then a closing note. Each item's click handler is kept across recompositions and rebuilt only
 * when one of its checked inputs changes. The gallery item wraps the gallery launcher and the
 * visible state in a LaunchAction. The photo and video items each build a CameraAttachAction from
 * the same nine values, differing only in mode 0 or 1. The state objects come from the caller, so
 * the handlers change the caller's menu, video-mode and capture state directly.
 */
package app.screens;

import android.content.Context;
import app.map.AppTheme;
import app.map.ComposeWidgets;
import app.support.RiderSupport;

/**
 * Instances are built with captured values; g is the composable body, called with a scope, the
 * composer and the change flags.
 */
public final class AttachMenuContent implements i3.f_2 {
   public final d.i_2 galleryLauncher;
   public final Context context;
   public final G.d0_2 captureState;
   public final d.i_2 photoLauncher;
   /**
    * Passed to both camera actions as their index, and shown as the "s" value in the video label
    * and in the note.
    */
   public final int maxSeconds;
   public final kotlinx.serialization.json.JsonObject item;
   public final d.i_2 videoLauncher;
   public final d.i_2 permissionLauncher;
   public final G.d0_2 menuVisible;
   public final G.d0_2 videoMode;

   public AttachMenuContent(d.i_2 galleryLauncher, Context context, G.d0_2 captureState, d.i_2 photoLauncher, int maxSeconds, kotlinx.serialization.json.JsonObject item, d.i_2 videoLauncher, d.i_2 permissionLauncher, G.d0_2 menuVisible, G.d0_2 videoMode) {
      this.galleryLauncher = galleryLauncher;
      this.context = context;
      this.captureState = captureState;
      this.photoLauncher = photoLauncher;
      this.maxSeconds = maxSeconds;
      this.item = item;
      this.videoLauncher = videoLauncher;
      this.permissionLauncher = permissionLauncher;
      this.menuVisible = menuVisible;
      this.videoMode = videoMode;
   }

   @Override
   public final Object g(Object scope, Object composerArg, Object changedArg) {
      G.p_2 composer = (G.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Skips drawing when the change flags masked with 17 equal 16 and the composer reports it
      // may skip; otherwise every item and the note are drawn.
      if ((changed & 17) == 16 && composer.C()) {
         composer.Q();
      } else {
         String galleryLabel = RiderSupport.translate("chat.attach.gallery");
         composer.V(2078597576);
         d.i_2 gallery = this.galleryLauncher;
         boolean galleryChanged = composer.i(gallery);
         Object galleryRemembered = composer.L();
         G.X_2 empty = G.l_2.a;
         G.d0_2 visible = this.menuVisible;
         // The gallery handler is recreated only when the gallery launcher changed or nothing has
         // been remembered in this slot yet.
         if (galleryChanged || galleryRemembered == empty) {
            galleryRemembered = new LaunchAction(gallery, visible, 0);
            composer.f0(galleryRemembered);
         }

         i3.a_2 onGallery = (i3.a_2) galleryRemembered;
         composer.q(false);
         ComposeWidgets.MenuItem("upload", galleryLabel, onGallery, null, composer, 6, 8);
         String photoLabel = RiderSupport.translate("chat.attach.photo");
         composer.V(2078604132);
         Context context = this.context;
         boolean contextChanged = composer.i(context);
         G.d0_2 state = this.captureState;
         // Each check is combined with | rather than || so that every check runs on every pass,
         // even after one has already reported a change.
         boolean photoChanged = contextChanged | composer.g(state);
         d.i_2 photo = this.photoLauncher;
         photoChanged = photoChanged | composer.i(photo);
         int seconds = this.maxSeconds;
         photoChanged = photoChanged | composer.e(seconds);
         kotlinx.serialization.json.JsonObject item = this.item;
         photoChanged = photoChanged | composer.i(item);
         d.i_2 video = this.videoLauncher;
         photoChanged = photoChanged | composer.i(video);
         d.i_2 permission = this.permissionLauncher;
         photoChanged = photoChanged | composer.i(permission);
         Object photoRemembered = composer.L();
         if (photoChanged || photoRemembered == empty) {
            // Mode 0 makes the action hide the menu, clear video mode and then either start
            // capture or ask for the camera permission.
            CameraAttachAction photoAction = new CameraAttachAction(this.context, this.permissionLauncher, visible, this.videoMode, this.photoLauncher, this.maxSeconds, this.item, this.videoLauncher, this.captureState, 0);
            composer.f0(photoAction);
            photoRemembered = photoAction;
         }

         i3.a_2 onPhoto = (i3.a_2) photoRemembered;
         composer.q(false);
         kotlin.Pair[] videoArgs = new kotlin.Pair[1];
         ComposeWidgets.MenuItem("camera", photoLabel, onPhoto, null, composer, 6, 8);
         Integer videoSeconds = seconds;
         videoArgs[0] = new kotlin.Pair("s", videoSeconds);
         String videoLabel = RiderSupport.translate("chat.attach.video", videoArgs);
         composer.V(2078607491);
         // These are the same inputs as the photo handler, checked again so that the video handler
         // keeps its own remembered slot.
         boolean firstChanged = composer.i(context) | composer.g(state) | composer.i(photo) | composer.e(seconds);
         boolean videoChanged = composer.i(item) | firstChanged | composer.i(video) | composer.i(permission);
         Object videoRemembered = composer.L();
         if (videoChanged || videoRemembered == empty) {
            // Mode 1 sets video mode to true and passes true to capture, instead of false as for
            // the photo item.
            CameraAttachAction videoAction = new CameraAttachAction(this.context, this.permissionLauncher, visible, this.videoMode, this.photoLauncher, this.maxSeconds, this.item, this.videoLauncher, this.captureState, 1);
            composer.f0(videoAction);
            videoRemembered = videoAction;
         }

         i3.a_2 onVideo = (i3.a_2) videoRemembered;
         composer.q(false);
         ComposeWidgets.MenuItem("video-recording", videoLabel, onVideo, null, composer, 6, 8);
         kotlin.Pair[] noteArgs = new kotlin.Pair[1];
         Integer noteSeconds = seconds;
         noteArgs[0] = new kotlin.Pair("s", noteSeconds);
         // The trailing note is drawn as plain text at size 13 in the theme's secondary text
         // color, after all three items.
         D.D0_2.b(RiderSupport.translate("chat.attach.note", noteArgs), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
      }

      return V2.A_2.a;
   }
}
