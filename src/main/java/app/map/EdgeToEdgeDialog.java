/*
 * Full-window dialog that hosts a compose view over a transparent background. The constructor
 * configures the window and blocks cancelling by back key or outside touch. It registers a
 * ScreenCallbackDispatcher wrapping onDismissRequest and adds the secure window flag when asked to
 * or when the host activity has it. It also copies the host's bar colours, contrast enforcement,
 * cutout mode and two controller values, so the dialog matches the screen beneath. Last, the
 * compose view receives what androidx.lifecycle.K_2.d reads from the host.
 */
package app.map;

import app.payment.ScreenCallbackDispatcher;
import app.screens.DismissRequestHandler;
import app.ui.SharedHelpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class EdgeToEdgeDialog extends c.o_2 {

    public final s0.h0_2 composeView;

    public EdgeToEdgeDialog(View host, boolean secureFlag, DismissRequestHandler onDismissRequest) {
        // The dialog uses the host view's context with a light, no-action-bar theme; context below
        // is the dialog's own context, which the compose view is built on.
        super(host.getContext(), android.R.style.Theme_Material_Light_NoActionBar);
        j3.j_2.e(host, "host");
        Context hostContext = host.getContext();
        j3.j_2.d(hostContext, "getContext(...)");
        final Context context = getContext();
        j3.j_2.d(context, "getContext(...)");
        this.composeView = new s0.h0_2(context);
        final Window window = getWindow();
        // Without a window, nothing else is configured and construction fails.
        if (window == null) {
            throw new IllegalStateException("no window");
        } else {
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(android.R.style.Animation_Dialog);
            window.setSoftInputMode(16);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            p2.b_2.y(f, this, new ScreenCallbackDispatcher(onDismissRequest, 12));
            final int i = -1;
            setContentView(composeView, new ViewGroup.LayoutParams(i, i));
            final int i2 = -1;
            window.setLayout(i2, i2);
            final int i4 = 2;
            window.clearFlags(i4);
            a.a_2.L(window, false);
            final Context context2 = host.getContext();
            j3.j_2.d(context2, "getContext(...)");
            Activity activity = SharedHelpers.findActivity(context2);
            // Follow FLAG_SECURE of the hosting activity
            boolean activitySecure = true;
            Window hostWindow;
            WindowManager.LayoutParams hostAttributes;
            if (activity == null || (hostWindow = activity.getWindow()) == null
                    || (hostAttributes = hostWindow.getAttributes()) == null || (hostAttributes.flags & 0x2000) == 0) {
                activitySecure = false;
            }
            if (secureFlag || activitySecure) {
                window.addFlags(8192);
            }
            // Touch filtering follows only the secureFlag argument, not the host activity's flag.
            composeView.setFilterTouchesWhenObscured(secureFlag);
            Context context3 = host.getContext();
            j3.j_2.d(context3, "getContext(...)");
            Activity hostActivity = SharedHelpers.findActivity(context3);
            if (hostActivity != null) {
                Window activityWindow = hostActivity.getWindow();
                if (activityWindow != null) {
                    window.setStatusBarColor(activityWindow.getStatusBarColor());
                    window.setNavigationBarColor(activityWindow.getNavigationBarColor());
                    int sdk = Build.VERSION.SDK_INT;
                    // Contrast enforcement is copied only on API 29 and above, and the cutout mode
                    // only on 28 and above, because those window calls require those levels.
                    if (sdk >= 29) {
                        window.setStatusBarContrastEnforced(activityWindow.isStatusBarContrastEnforced());
                        window.setNavigationBarContrastEnforced(activityWindow.isNavigationBarContrastEnforced());
                    }
                    if (sdk >= 28) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        B0.y_2.n(attributes, activityWindow.getAttributes().layoutInDisplayCutoutMode);
                        window.setAttributes(attributes);
                    }
                    activityWindow.getDecorView();
                    int i17 = Build.VERSION.SDK_INT;
                    j0.c_2 sourceController;
                    // Both windows get a controller from the same SDK tier (35, 30, 26 or older),
                    // and the target takes the two values read from the source through d0 and c0.
                    if (i17 >= 35) {
                        sourceController = new b1.P_2(activityWindow);
                    } else if (i17 >= 30) {
                        sourceController = new b1.O_2(activityWindow);
                    } else if (i17 >= 26) {
                        sourceController = new b1.N_2(activityWindow);
                    } else {
                        sourceController = new b1.M_2(activityWindow);
                    }
                    window.getDecorView();
                    int i19 = Build.VERSION.SDK_INT;
                    j0.c_2 targetController;
                    if (i19 >= 35) {
                        targetController = new b1.P_2(window);
                    } else if (i19 >= 30) {
                        targetController = new b1.O_2(window);
                    } else if (i19 >= 26) {
                        targetController = new b1.N_2(window);
                    } else {
                        targetController = new b1.M_2(window);
                    }
                    targetController.q0(sourceController.d0());
                    targetController.p0(sourceController.c0());
                }
            }
            androidx.lifecycle.K_2.g(composeView, androidx.lifecycle.K_2.d(host));
        }
    }
}
