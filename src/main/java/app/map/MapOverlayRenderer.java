/*
 * Draws one map frame onto a Compose draw scope. The layers go in this order: the background, road
 * bands from the visible tiles, text labels along paths, route polylines, vehicle and place
 * markers, and last a selected-place icon at the screen center. Bands and routes are drawn after
 * the canvas transform is set from the camera center, origin and zoom, with stroke widths divided
 * by the zoom scale. Labels and markers are placed in screen coordinates. Nothing is drawn when
 * the clock value is negative.
 */
package app.map;

import G.a1_2;

import traffic.Polyline;
import traffic.Vehicle;
import app.geo.GeoPoint;
import app.geo.VehicleFix;
import app.geo.VehicleStore;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapOverlayRenderer implements i3.c_2 {
    public final MapRenderState state;

    public final MapCamera $camera;

    public final MapOrigin $origin;

    public final List $labels;

    public final List $markers;

    public final VehicleStore $vehicleStore;

    public final String $selectedId;

    public final G.j0_2 $clock;

    public final G.d0_2 $tiles;

    public final Paint $textPaint;

    public final Paint $linePaint;

    public final W2.u_2 $pathStyles;

    public final List $routes;

    /**
     * Matched to $routes by index; a route with no path at its index is skipped.
     */
    public final List routeLayers;

    public final RouteStyle $routeStyle;

    public final HashMap $iconCache;

    public final Context $context;

    public MapOverlayRenderer(MapRenderState mapRenderState, MapCamera mapCamera, MapOrigin mapOrigin, List labels,
            List markers, VehicleStore vehicleStore, String selectedId, G.j0_2 clock, G.d0_2 tiles, Paint textPaint,
            Paint linePaint, W2.u_2 pathStyles, List routes, List list, List layers, RouteStyle routeStyle,
            HashMap iconCache, Context context) {
        this.state = mapRenderState;
        this.$camera = mapCamera;
        this.$origin = mapOrigin;
        this.$labels = labels;
        this.$markers = markers;
        this.$vehicleStore = vehicleStore;
        this.$selectedId = selectedId;
        this.$clock = clock;
        this.$tiles = tiles;
        this.$textPaint = textPaint;
        this.$linePaint = linePaint;
        this.$pathStyles = pathStyles;
        this.$routes = routes;
        this.routeLayers = layers;
        this.$routeStyle = routeStyle;
        this.$iconCache = iconCache;
        this.$context = context;
    }

    @Override
    public final Object i(Object o) {
        a1_2 tiles = this.$tiles;
        Iterable routes = this.$routes;
        List layers = this.routeLayers;
        RouteStyle routeStyle = this.$routeStyle;
        b0.d_2 drawScope = (b0.d_2) o;
        // Reading the clock ties the frame to it; a negative value skips the whole frame,
        // background included.
        if (this.$clock.g() >= 0L) {
            MapRenderState state = this.state;
            b0.d_2.R(drawScope, Z.M_2.d(state.background), 0L, 0L, 126);
            MapCamera mapCamera = this.$camera;
            // The scale is 1 at zoom 16, 2 at zoom 17 and 0.5 at zoom 15. The line scale just
            // below is 1 at zoom 14; at zoom 10 it would be 0.0625, so it is raised to 0.45; at
            // zoom 16 it would be 4, so it is capped at 2.2.
            double scale = Math.pow(2.0, mapCamera.zoom() - 16.0);
            // Stroke widths follow the zoom level, within limits.
            float lineScale = (float) Math.max(0.45, Math.min(2.2, Math.pow(2.0, mapCamera.zoom() - 14)));
            MapOrigin origin = this.$origin;
            double originScale = origin.scale;
            // This places the camera center at the middle of the view. For example, with width
            // 1000 and centerX equal to origin.x, translateX is 500.
            float translateX = (float) (mapCamera.width / 2.0 - (mapCamera.centerX() - origin.x) * originScale * scale);
            float translateY = (float) (mapCamera.height / 2.0 - (mapCamera.centerY() - origin.y) * originScale * scale);
            float zoomScale = (float) scale;
            D1.b_2 drawContext = drawScope.Z();
            // savedSize is passed back in the finally block, so the state changed below is put
            // back even if drawing throws.
            long savedSize = drawContext.k();
            drawContext.h().d();
            try {
                M2.c_2 transform = (M2.c_2) drawContext.f;
                transform.L(translateX, translateY);
                transform.H(zoomScale, zoomScale, 0L);
                // Base widths by level: level 0 is the widest at 5.0 and level 2 the narrowest at
                // 2.2.
                float[] bandWidths = new float[3];
                bandWidths[0] = 5.0F;
                bandWidths[1] = 3.6F;
                bandWidths[2] = 2.2F;
                // Visible area in map units, widened so strokes at the edges are not cut off.
                float margin = 12.0F / zoomScale;
                // The 12-pixel margin shrinks in map units as zoom grows: at zoomScale 2 it is 6
                // map units.
                float left = -translateX / zoomScale - margin;
                float top = -translateY / zoomScale - margin;
                float right = (mapCamera.width - translateX) / zoomScale + margin;
                float bottom = (mapCamera.height - translateY) / zoomScale + margin;
                Iterable bands = (List) tiles.getValue();
                ArrayList visibleBands = new ArrayList<>();
                for (Object band : bands) {
                    // Bands whose bounds miss this rectangle are never stroked.
                    if (((BandBounds) band).intersects(left, top, right, bottom)) {
                        visibleBands.add(band);
                    }
                }
                // Levels are drawn from the highest index down, so level 0 is painted last and
                // lies on top. Level 2 is only drawn from zoom 13 up.
                int[] levels = mapCamera.zoom() < 13.0 ? new int[]{1, 0} : new int[]{2, 1, 0};
                for (int level : levels) {
                    // Level 0 uses its own base colors; the other levels share one casing and one
                    // fill color.
                    long casingColor = Z.M_2.d(level != 0 ? state.casingColor : state.baseCasingColor);
                    long fillColor = Z.M_2.d(level != 0 ? state.fillColor : state.baseFillColor);
                    float bandWidth = bandWidths[level];
                    // Dividing by zoomScale cancels the canvas scale, so widths stay fixed on
                    // screen. For example, at level 0 with lineScale 1 and zoomScale 2, the casing
                    // is 6.6 / 2 = 3.3 map units, which is 6.6 pixels, and the fill is 2.5 units.
                    b0.h_2 casingStroke = new b0.h_2((bandWidth + 1.6F) * lineScale / zoomScale, 0.0F, 1, 1, null, 18);
                    b0.h_2 fillStroke = new b0.h_2(bandWidth * lineScale / zoomScale, 0.0F, 1, 1, null, 18);
                    int size = visibleBands.size();
                    // Every casing of the level is drawn before any fill, so fills cover casings
                    // where bands meet.
                    for (int index = 0; index < size; index++) {
                        b0.d_2.q0(drawScope, ((BandBounds) visibleBands.get(index)).palette[level], casingColor, casingStroke, 52);
                    }
                    int size1 = visibleBands.size();
                    for (int index = 0; index < size1; index++) {
                        b0.d_2.q0(drawScope, ((BandBounds) visibleBands.get(index)).palette[level], fillColor, fillStroke, 52);
                    }
                }
            } finally {
                l.F_2.g(drawContext, savedSize);
            }
            List labels = this.$labels;
            // With no labels, no canvas is fetched and no text is measured.
            if (!labels.isEmpty()) {
                Z.t_2 canvas = drawScope.Z().h();
                Paint paint = this.$textPaint;
                // This pushes the text down by 0.35 of its size relative to the path, which is 7
                // pixels for a text size of 20.
                float textOffset = paint.getTextSize() * 0.35F;
                for (TextPoints textPoints : (List<TextPoints>) labels) {
                    Path path = new Path();
                    Iterator it = textPoints.points.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            W2.m_2.X();
                            throw null;
                        }
                        long point = ((Y.c_2) next).a;
                        float pointX = Y.c_2.e(point);
                        // The first point starts the path and each later point adds a straight
                        // segment.
                        if (index == 0) {
                            path.moveTo(pointX, Y.c_2.f(point));
                        } else {
                            path.lineTo(pointX, Y.c_2.f(point));
                        }
                        index = nextIndex;
                    }
                    float measureText = paint.measureText(textPoints.text);
                    // This centers the text along the label's length: a size of 200 and a text
                    // width of 80 give an offset of 60.
                    float startOffset = (textPoints.size - measureText) / 2.0F;
                    // The same text is drawn twice at the same place, first with the line paint
                    // and then with the text paint, so the text paint ends up on top.
                    Z.e_2.a(canvas).drawTextOnPath(textPoints.text, path, startOffset, textOffset, this.$linePaint);
                    Z.e_2.a(canvas).drawTextOnPath(textPoints.text, path, startOffset, textOffset, paint);
                }
            }
            // Routes get a second draw block with the same translation and scale as the bands.
            D1.b_2 routeContext = drawScope.Z();
            long routeSize = routeContext.k();
            routeContext.h().d();
            try {
                M2.c_2 transform = (M2.c_2) routeContext.f;
                transform.L(translateX, translateY);
                transform.H(zoomScale, zoomScale, 0L);
                Iterator it3 = routes.iterator();
                int i4 = 0;
                while (it3.hasNext()) {
                    Object next = it3.next();
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        W2.m_2.X();
                        throw null;
                    }
                    Polyline polyline = (Polyline) next;
                    Z.L_2 routePath = (Z.L_2) W2.l_2.h0(i4, layers);
                    if (routePath != null) {
                        // A visible route first gets a stroke 3 units wider in the outline color,
                        // then its own stroke on top.
                        boolean outlined = polyline.visible;
                        float width = polyline.width;
                        if (outlined) {
                            b0.d_2.q0(drawScope, routePath, routeStyle.outlineColor,
                                    new b0.h_2((3.0F + width) * lineScale / zoomScale, 0.0F, 1, 1, null, 18), 52);
                        }
                        float[] dashPattern = polyline.dashPattern;
                        Z.l_2 dashEffect;
                        // Dash lengths scale like the widths. A pattern of [10, 5] with lineScale
                        // 1 and zoomScale 4 becomes [5, 2.5] map units, which is still 20 and 10
                        // pixels on screen. A route without a pattern is drawn solid.
                        if (dashPattern != null) {
                            int length = dashPattern.length;
                            float[] scaledPattern = new float[length];
                            for (int index = 0; index < length; index++) {
                                scaledPattern[index] = dashPattern[index] * lineScale * 2.0F / zoomScale;
                            }
                            dashEffect = new Z.l_2(new DashPathEffect(scaledPattern, 0.0F));
                        } else {
                            dashEffect = null;
                        }
                        long color = Z.M_2.d(polyline.color);
                        b0.d_2.q0(drawScope, routePath, Z.w_2.b(polyline.opacity, color),
                                new b0.h_2(width * lineScale / zoomScale, 0.0F, 1, 1, dashEffect, 2), 52);
                    }
                    i4 = i5;
                }
            } catch (Throwable throwable) {
                l.F_2.g(routeContext, routeSize);
                throw throwable;
            }
            routeContext.h().a();
            routeContext.x(routeSize);
            // Read once, so every vehicle is looked up at the same moment.
            long now = System.currentTimeMillis();
            // Markers are drawn in the order the Holder(1) comparator gives, and later ones are
            // painted over earlier ones.
            Iterator vehicles = W2.l_2.r0(this.$markers, new Holder(1)).iterator();
            Map anchors = (Map) MapOverlays.getAnchorOffsets();
            HashMap iconCache = this.$iconCache;
            Context context = this.$context;
            while (vehicles.hasNext()) {
                Vehicle vehicle = (Vehicle) vehicles.next();
                Double heading = vehicle.heading;
                // A missing heading counts as 0.
                double rotation = heading != null ? heading : 0.0;
                String label = vehicle.label;
                GeoPoint position = vehicle.position;
                double x;
                double y;
                // Web Mercator projection onto the 0..1 range.
                if (j3.j_2.a(label, "vehicle")) {
                    // The vehicle store's position at this moment wins over the reported position,
                    // for x, y and heading alike.
                    VehicleFix fix = this.$vehicleStore.positionAt(now, vehicle.id);
                    if (fix != null) {
                        x = fix.x;
                    } else {
                        x = (position.longitude + 180) / 360;
                    }
                    if (fix != null) {
                        y = fix.y;
                    } else {
                        // The latitude is clamped to ±85.0511 so that sin never reaches ±1 and the
                        // log stays finite. For example, latitude 0 gives y 0.5 and longitude 0
                        // gives x 0.5.
                        double sin = Math.sin(Math.max(-85.0511, Math.min(85.0511, position.latitude)) * Math.PI / 180);
                        y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
                    }
                    rotation = fix != null ? fix.heading : rotation;
                } else {
                    x = (position.longitude + 180) / 360;
                    double sin = Math.sin(Math.max(-85.0511, Math.min(85.0511, position.latitude)) * Math.PI / 180);
                    y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
                }
                long screenPoint = mapCamera.toScreen(x, y);
                // Markers more than 60 pixels outside the view on any side are skipped.
                if (!(Y.c_2.e(screenPoint) < -60.0F) && !(Y.c_2.f(screenPoint) < -60.0F)
                        && !(Y.c_2.e(screenPoint) > Y.f_2.d(drawScope.d()) + 60.0F)
                        && !(Y.c_2.f(screenPoint) > Y.f_2.b(drawScope.d()) + 60.0F)) {
                    String iconName;
                    if (j3.j_2.a(label, "vehicle")) {
                        String status = vehicle.status;
                        // A simulated vehicle shows as "simulated" unless its status is "stale" or
                        // "mine", and a null status becomes "available". For example, a moto with
                        // a null status gets map_vehicle_moto_available, while a simulated moto
                        // gets map_vehicle_car_simulated.
                        if (vehicle.simulated && !j3.j_2.a(status, "stale") && !j3.j_2.a(status, "mine")) {
                            status = "simulated";
                        } else if (status == null) {
                            status = "available";
                        }
                        String kind = "moto";
                        if (!j3.j_2.a(vehicle.vehicleType, "moto") || status.equals("simulated")) {
                            kind = "car";
                        }
                        iconName = "map_vehicle_" + kind + "_" + status;
                    } else {
                        iconName = B.m_2.s("map_", label);
                    }
                    androidx.compose.ui.graphics.ImageBitmap icon = MapOverlays.loadDrawable(iconCache, context, iconName);
                    // A marker whose icon cannot be loaded is skipped.
                    if (icon != null) {
                        // Only vehicles are rotated; other markers are drawn upright.
                        Float iconRotation = j3.j_2.a(label, "vehicle") ? Float.valueOf((float) rotation) : null;
                        kotlin.Pair anchor = (kotlin.Pair) anchors.get(label);
                        // With no anchor entry for the label, the icon is centered on its point.
                        if (anchor == null) {
                            anchor = new kotlin.Pair(Float.valueOf(0.5F), Float.valueOf(0.5F));
                        }
                        MapOverlays.drawIcon(drawScope, icon, screenPoint, iconRotation, anchor);
                    }
                }
            }
            String selectedId = this.$selectedId;
            // The selected icon is drawn last, over every marker.
            if (selectedId != null) {
                androidx.compose.ui.graphics.ImageBitmap icon = MapOverlays.loadDrawable(iconCache, context, "map_".concat(selectedId));
                if (icon != null) {
                    long center = l3.a_2.f(Y.f_2.d(drawScope.d()) / 2.0F, Y.f_2.b(drawScope.d()) / 2.0F);
                    kotlin.Pair anchor = (kotlin.Pair) anchors.get(selectedId);
                    if (anchor == null) {
                        // By default the point 93% of the way down the icon sits on the view
                        // center.
                        anchor = new kotlin.Pair(Float.valueOf(0.5F), Float.valueOf(0.93F));
                    }
                    MapOverlays.drawIcon(drawScope, icon, center, null, anchor);
                }
            }
            return V2.A_2.a;
        }
        return V2.A_2.a;
    }
}
