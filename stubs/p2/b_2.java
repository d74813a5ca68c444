/*
 * p2.b_2 is an R8-merged bucket (libmap.md): T is Compose's Int.sp (the app's RiderSupport.sp), e the app's map
 * composable: e hands on to the app's map, app.map.MapOverlays.CityMap (its restart scope is app.map.ScreenContent);
 * b the app's placement tracking, y the back dispatcher's addCallback.
 */
package p2;

import G.p_2;
import app.map.MapCamera;
import app.support.RiderSupport;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static long T(int value) {
        return RiderSupport.sp(value);
    }

    public static void e(String cityId, List markers, List lines, String mode, S.o_2 modifier, List areas, MapCamera camera,
            W2.u_2 selection, String markerKind, i3.c_2 onCenter, i3.c_2 onMoving, i3.c_2 onCameraMove, r.T_2 padding,
            p_2 composer, int changed, int changed1, int defaults) {
        composer = composer.X(-1184316412);
        app.map.MapOverlays.CityMap(cityId, markers, lines, modifier, areas, camera, null, markerKind, onCenter, onMoving,
                onCameraMove, padding, composer, 0, 0);
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new app.map.ScreenContent(cityId, markers, lines, mode, modifier, areas, camera, selection, markerKind,
                    onCenter, onMoving, onCameraMove, padding, changed, changed1, defaults);
        }
    }

    /** rememberSaveable(inputs, saver, init) with the key left to the composition. */
    public static Object h0(Object[] inputs, androidx.compose.runtime.saveable.Saver saver, kotlin.jvm.functions.Function0 init,
            p_2 composer, int changed, int mask) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, saver, null, (kotlin.jvm.functions.Function0<Object>) init, composer,
                0, mask | 4);
    }

    /** The app's placement tracking (RiderSupport.reportPlacement). */
    public static void b(app.session.AppSession session, G.d0_2 shown, app.screens.PlacementRoutes routes, String detail, String kind) {
        RiderSupport.reportPlacement(session, shown, routes, detail, kind);
    }

    /** OnBackPressedDispatcher.addCallback(owner) { onBack(this) }. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void y(androidx.activity.OnBackPressedDispatcher dispatcher, androidx.lifecycle.LifecycleOwner owner,
            kotlin.jvm.functions.Function1 onBack) {
        dispatcher.addCallback(owner, new c.w_2(true) {
            @Override
            public void handleOnBackPressed() {
                onBack.invoke(this);
            }
        });
    }
}
