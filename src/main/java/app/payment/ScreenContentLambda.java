/*
 * Draws one of three pieces of map and sheet UI, picked by kind, each time h is called with a
 * composer and changed flags. Kind 0 shows a ghost delete button. Kind 1 shows a padded column of
 * map controls: a day or night toggle, zoom in, zoom out and an optional fit-route row. Any other
 * kind shows a bottom sheet around MapSheetContent. Every branch skips drawing when the flags
 * allow it, and each click callback lives in the composer's remembered slot, rebuilt only when one
 * of its inputs reports a change.
 */
package app.payment;

import app.support.RiderSupport;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.map.MapCamera;
import app.map.MapOverlays;
import app.map.MapSheetContent;
import app.map.ZoomButtonAction;
import app.screens.ActionCallback2;
import app.screens.DispatchLambda;
import app.session.AppSession;

public final class ScreenContentLambda implements i3.e_2 {
    public final int kind;
    /**
     * For kind 0, owner, handler and state are the AppSession, the done action and the JSON
     * source. For kind 1 they are the day/night Boolean state, the MapCamera and a GeoBounds route
     * or null. For kind 2 they are the sheet state, the sheet properties and the mutable state
     * given to MapSheetContent.
     */
    public final Object owner;
    public final Object handler;
    public final Object state;

    public ScreenContentLambda(D.s_2 sheetState, D.J0_2 sheetProperties, G.d0_2 mutableState) {
        this.kind = 2;
        O.a_2 content = ThemeLambdas.content;
        this.owner = sheetState;
        this.handler = sheetProperties;
        this.state = mutableState;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Compared with composer.L() below: a slot equal to G.l_2.a gets a new callback even when
        // no input changed.
        G.X_2 empty = G.l_2.a;
        kotlin.Unit unit = V2.A_2.a;
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) obj;
                // When the low two bits of the flags are 2 and composer.C() is true, Q() is called
                // and nothing is drawn. For example, flags 6 give 6 & 3 = 2 and may skip, while
                // flags 7 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    String label = RiderSupport.getLocalizedString("common.delete");
                    composer.V(2107591881);
                    AppSession core = (AppSession) this.owner;
                    boolean changed = composer.i(core);
                    i3.a_2 onDone = (i3.a_2) this.handler;
                    // The non-short-circuit | runs the change check for core, onDone and source
                    // every time, even after one of them has already reported a change.
                    boolean changedAction = changed | composer.g(onDone);
                    kotlinx.serialization.json.JsonObject source = (kotlinx.serialization.json.JsonObject) this.state;
                    boolean changedAll = changedAction | composer.i(source);
                    Object remembered = composer.L();
                    if (changedAll || remembered == empty) {
                        remembered = new ActionCallback2(source, core, onDone, 13);
                        composer.f0(remembered);
                    }
                    i3.a_2 onClick = (i3.a_2) remembered;
                    composer.q(false);
                    // Draws a ghost-style button with the trash icon and the localized
                    // "common.delete" label. Its click runs ActionCallback2 mode 13 with source,
                    // core and onDone.
                    ComposeWidgets.Button(label, onClick, null, ButtonStyle.GHOST, "trash", false, false, false, composer, 27648, 228);
                }
                return unit;
            }
            case 1: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    S.o_2 filled = androidx.compose.foundation.layout.b_2.a.a(S.b_2.i);
                    float spacing = 8;
                    S.o_2 padded = androidx.compose.foundation.layout.a_2.f(filled, spacing);
                    // The column fills the space, is padded by 8 and puts 8 between its rows.
                    r.s_2 columnPolicy = r.q_2.a(r.i_2.g(spacing), S.b_2.p, composer, 6);
                    int keyHash = composer.P;
                    G.p0_2 locals = composer.n();
                    S.o_2 modifier = S.a_2.c(composer, padded);
                    r0.k_2.b.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    // When composer.O_3 is set, the layout node is created through m(factory);
                    // otherwise i0() is called. The measure policy, locals and modifier are then
                    // set, and the key hash is set only when O_3 is set or the remembered value
                    // differs.
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, r0.j_2.f, columnPolicy);
                    G.d_2.V(composer, r0.j_2.e, locals);
                    r0.h_2 setKeyHash = r0.j_2.g;
                    if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(keyHash))) {
                        B.m_2.o(keyHash, composer, keyHash, setKeyHash);
                    }
                    G.d_2.V(composer, r0.j_2.d, modifier);
                    G.d0_2 mutableState = (G.d0_2) this.owner;
                    // Icon and label follow the same Boolean: true gives "sun" with "map.toDay",
                    // and false gives "moon" with "map.toNight".
                    String dayNightIcon = ((Boolean) mutableState.getValue()).booleanValue() ? "sun" : "moon";
                    String dayNightLabel = ((Boolean) mutableState.getValue()).booleanValue() ? RiderSupport.getLocalizedString("map.toDay") : RiderSupport.getLocalizedString("map.toNight");
                    composer.V(-1145790083);
                    boolean stateChanged = composer.g(mutableState);
                    Object toggle = composer.L();
                    if (stateChanged || toggle == empty) {
                        toggle = new MenuStateSetter(mutableState, 20);
                        composer.f0(toggle);
                    }
                    i3.a_2 onToggle = (i3.a_2) toggle;
                    composer.q(false);
                    MapOverlays.attributionRow(dayNightIcon, dayNightLabel, onToggle, composer, 0);
                    String zoomInLabel = RiderSupport.getLocalizedString("map.zoomIn");
                    composer.V(-1145787438);
                    MapCamera controller = (MapCamera) this.handler;
                    boolean controllerChanged = composer.i(controller);
                    Object zoomIn = composer.L();
                    if (controllerChanged || zoomIn == empty) {
                        // Zoom in and zoom out are separate ZoomButtonAction modes, 0 and 1. Each
                        // is remembered in its own group and rebuilt only when the camera reports
                        // a change.
                        zoomIn = new ZoomButtonAction(controller, 0);
                        composer.f0(zoomIn);
                    }
                    i3.a_2 callback = (i3.a_2) zoomIn;
                    composer.q(false);
                    MapOverlays.attributionRow("plus", zoomInLabel, callback, composer, 6);
                    String zoomOutLabel = RiderSupport.getLocalizedString("map.zoomOut");
                    composer.V(-1145783085);
                    boolean controllerChangedAgain = composer.i(controller);
                    Object zoomOut = composer.L();
                    if (controllerChangedAgain || zoomOut == empty) {
                        zoomOut = new ZoomButtonAction(controller, 1);
                        composer.f0(zoomOut);
                    }
                    i3.a_2 callback2 = (i3.a_2) zoomOut;
                    composer.q(false);
                    MapOverlays.attributionRow("minus", zoomOutLabel, callback2, composer, 6);
                    // This group is opened and closed whether or not a route exists. The fit row
                    // inside it is drawn only for a non-null route, with a DispatchLambda mode 17
                    // rebuilt when camera or route changes.
                    composer.V(-1145779784);
                    app.geo.GeoBounds route = (app.geo.GeoBounds) this.state;
                    if (route != null) {
                        String fitLabel = RiderSupport.getLocalizedString("map.fit");
                        composer.V(-1145777477);
                        boolean routeChanged = composer.i(controller) | composer.g(route);
                        Object fit = composer.L();
                        if (routeChanged || fit == empty) {
                            fit = new DispatchLambda(controller, 17, route);
                            composer.f0(fit);
                        }
                        i3.a_2 onFit = (i3.a_2) fit;
                        composer.q(false);
                        MapOverlays.attributionRow("route", fitLabel, onFit, composer, 6);
                    }
                    composer.q(false);
                    // Closes the column node begun above.
                    composer.q(true);
                }
                return unit;
            }
            default: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    O.a_2 content = ThemeLambdas.content;
                    G.d0_2 mutableState = (G.d0_2) this.state;
                    // O.f_2.b wraps MapSheetContent over the mutable state, and D.H_2.a then shows
                    // the sheet with owner's sheet state and handler's properties.
                    O.a_2 sheetContent = O.f_2.b(638756067, new MapSheetContent(mutableState), composer);
                    D.J0_2 sheetProperties = (D.J0_2) this.handler;
                    D.H_2.a((D.s_2) this.owner, null, sheetProperties, sheetContent, composer, 3072);
                }
                return unit;
            }
        }
    }

    /**
     * The int becomes kind directly, and the three objects become owner, handler and state. They
     * must have the types that kind's branch in h casts them to, or h throws ClassCastException.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.handler = obj2;
        this.state = obj3;
    }
}
