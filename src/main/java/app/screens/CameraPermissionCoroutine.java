/*
 * Coroutine block that, each time it runs, asks the permission launcher for the camera permission
 * unless the granted state already holds true.
 */
package app.screens;

import app.ui.AppUiKt;

public final class CameraPermissionCoroutine extends b3.i_2 implements i3.e_2 {
   public final d.i_2 permissionLauncher;
   public final G.d0_2 grantedState;

   public CameraPermissionCoroutine(d.i_2 permissionLauncher, G.d0_2 grantedState, Z2.d_2 completion) {
      super(2, completion);
      this.permissionLauncher = permissionLauncher;
      this.grantedState = grantedState;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      // A fresh copy is made through j for each start, and l is run on that copy with unit as the
      // result.
      CameraPermissionCoroutine coroutine = (CameraPermissionCoroutine) this.j((Z2.d_2) completion, coroutineScope);
      kotlin.Unit unit = V2.A_2.a;
      coroutine.l(unit);
      return unit;
   }

   @Override
   public final Z2.d_2 j(Z2.d_2 completion, Object value) {
      return new CameraPermissionCoroutine(this.permissionLauncher, this.grantedState, completion);
   }

   @Override
   public final Object l(Object result) {
      // A failed resume result is thrown here, before the granted state is read.
      AppUiKt.throwIfFailure(result);
      // Ask for the camera permission while it has not been granted
      if (!(Boolean) this.grantedState.getValue()) {
         this.permissionLauncher.a0("android.permission.CAMERA");
      }

      return V2.A_2.a;
   }
}
