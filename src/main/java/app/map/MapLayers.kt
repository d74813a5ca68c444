/*
 * Draws the in-app city map and its on-map controls. CityMap loads a city's road network through
 * the session, turns it into a TileSet and hands it, with the camera, markers and lines, to
 * drawMapContent, mapping its callbacks onto onMoving, onCenter and onTap. prepareLabelTiles and
 * buildLabelTiles run TileGrouper and BandLayoutCoroutine directly, and drawMapLayers repacks
 * label points for MapOverlayRenderer. MapOverlayControls and MapIcon draw buttons that act on
 * MapCamera and MapSettings. Java callers see the top-level functions as static members of
 * MapOverlays.
 */
@file:JvmName("MapOverlays")
@file:JvmMultifileClass

package app.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.geo.GeoBounds
import app.geo.TileSet
import app.geo.VehicleStore
import app.roads.RoadSegment
import app.screens.DispatchLambda
import app.session.AppSession
import kotlinx.coroutines.CancellationException
import app.support.RiderSupport.translate
import map.MapSettings
import traffic.Polyline
import traffic.Vehicle

/** The roads of a label tile. */
@Suppress("UNCHECKED_CAST")
val BandBounds.labels: List<RoadSegment> get() = items as List<RoadSegment>

val TextPoints.length: Float get() = size

/** Paints one frame of the map (MapOverlayRenderer: ground, roads, labels, routes, markers, selected pin). */
fun DrawScope.drawMapLayers(
    renderState: MapRenderState,
    controller: MapCamera,
    origin: MapOrigin,
    placedLabels: List<TextPoints>,
    markers: List<Vehicle>,
    vehicles: VehicleStore,
    selectedId: String?,
    markerVersion: Long,
    tiles: List<BandBounds>,
    labelPaint: Paint,
    haloPaint: Paint,
    @Suppress("UNUSED_PARAMETER") areas: List<MapArea>,
    lines: List<Polyline>,
    areaPaths: List<Path>,
    linePaths: List<Path>,
    colors: RouteStyle,
    iconCache: HashMap<String, ImageBitmap?>,
    context: Context,
) {
    // Each placed label's Offsets are packed into longs by packOffset before the renderer gets
    // them; text and size stay the same.
    val labels = placedLabels.map { label ->
        TextPoints(label.text, label.points.map { Y.c_2(packOffset(it)) }, label.size)
    }
    // areaPaths reach the renderer as given, while each of linePaths is converted first; the
    // renderer then runs its i against this DrawScope.
    MapOverlayRenderer(
        renderState, controller, origin, labels, markers, vehicles, selectedId, G.j0_2(markerVersion),
        G.d_2.L(tiles, structuralEqualityPolicy<Any?>()), labelPaint, haloPaint, W2.u_2.d, lines, areaPaths, linePaths.map { Z.L_2.of(it) },
        colors, iconCache, context,
    ).i(b0.d_2.of(this))
}

/**
 * Uses the same bit layout as MapCamera.toScreen: x's float bits high and y's low, with the mask
 * keeping y's sign bit out of the upper half.
 */
private fun packOffset(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

/** Groups the region's roads into 1024-unit tiles, nearest to the camera first (TileGrouper): (tiles, keys, visible count). */
fun prepareLabelTiles(region: TileSet, origin: MapOrigin, controller: MapCamera): Triple<Map<Long, List<RoadSegment>>, List<Long>, Int> {
    // TileGrouper runs to completion within this call. Its result fields are cast without checks,
    // so any change in their types shows up here as a ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val grouped = TileGrouper(region, origin, controller, null).l(Unit) as V2.q_2
    @Suppress("UNCHECKED_CAST")
    return Triple(grouped.d as Map<Long, List<RoadSegment>>, grouped.e as List<Long>, grouped.f as Int)
}

/** Lays out the road bands of the tiles [keys] (BandLayoutCoroutine). */
fun buildLabelTiles(keys: List<Long>, index: Map<Long, List<RoadSegment>>, origin: MapOrigin): List<BandBounds> {
    // The index is copied into a new HashMap, so the caller's own map is never the one
    // BandLayoutCoroutine receives.
    @Suppress("UNCHECKED_CAST")
    return BandLayoutCoroutine(keys, HashMap(index), origin, null).l(Unit) as List<BandBounds>
}

/**
 * Suspends while loadLabelTiles runs; tiles reach the caller through onUpdate.
 */
suspend fun buildLines(region: TileSet?, origin: MapOrigin, controller: MapCamera, onUpdate: (List<BandBounds>) -> Unit) =
    loadLabelTiles(region, origin, controller, onUpdate)

fun drawIcon(scope: DrawScope, icon: ImageBitmap, position: Long, rotation: Float?, anchor: Pair<Float, Float>) =
    scope.drawAnchoredIcon(icon, Offset(Y.c_2.e(position), Y.c_2.f(position)), rotation, anchor)

/**
 * attributionRow and ActionButton both wrap MapIconButton and discard whatever onClick returns.
 */
@Composable
fun attributionRow(icon: String, contentDescription: String, onClick: () -> Any?) = MapIconButton(icon, contentDescription) { onClick() }

@Composable
fun ActionButton(icon: String, contentDescription: String, onClick: () -> Any?) = MapIconButton(icon, contentDescription) { onClick() }

/** A map control icon drawn in code: sun, moon, plus, minus, route; anything else a dot. */
@Composable
fun MapIcon(icon: String, contentDescription: String, size: Dp, tint: Color) {
    // size(size) makes the canvas square, so the width w scales both axes. The semantics block
    // gives screen readers the description, since a Canvas has no text of its own.
    Canvas(Modifier.size(size).semantics { this.contentDescription = contentDescription }) {
        val w = this.size.width
        val c = center
        // Only this stroke's width, 12% of w, is read, by the plus and minus bars.
        val stroke = Stroke(w * 0.12f, cap = StrokeCap.Round)
        when (icon) {
            "sun" -> {
                drawCircle(tint, w * 0.22f, c)
                for (i in 0 until 8) {
                    // Eight rays at 45-degree steps, starting from the right, each running from
                    // 34% to 48% of w out from the centre.
                    val a = Math.PI * i / 4
                    val dx = Math.cos(a).toFloat()
                    val dy = Math.sin(a).toFloat()
                    drawLine(tint, Offset(c.x + dx * w * 0.34f, c.y + dy * w * 0.34f), Offset(c.x + dx * w * 0.48f, c.y + dy * w * 0.48f), w * 0.08f, StrokeCap.Round)
                }
            }
            "moon" -> {
                val moon = Path().apply {
                    addOval(androidx.compose.ui.geometry.Rect(c, w * 0.42f))
                }
                val bite = Path().apply {
                    addOval(androidx.compose.ui.geometry.Rect(Offset(c.x + w * 0.2f, c.y - w * 0.15f), w * 0.36f))
                }
                // The crescent is the full circle minus a smaller circle shifted right and up.
                drawPath(Path.combine(androidx.compose.ui.graphics.PathOperation.Difference, moon, bite), tint)
            }
            "plus" -> {
                drawLine(tint, Offset(w * 0.15f, c.y), Offset(w * 0.85f, c.y), stroke.width, StrokeCap.Round)
                drawLine(tint, Offset(c.x, w * 0.15f), Offset(c.x, w * 0.85f), stroke.width, StrokeCap.Round)
            }
            "minus" -> drawLine(tint, Offset(w * 0.15f, c.y), Offset(w * 0.85f, c.y), stroke.width, StrokeCap.Round)
            "route" -> {
                drawCircle(tint, w * 0.12f, Offset(w * 0.2f, w * 0.8f))
                drawCircle(tint, w * 0.12f, Offset(w * 0.8f, w * 0.2f))
                drawPath(Path().apply {
                    moveTo(w * 0.2f, w * 0.8f)
                    // An S-shaped curve joins the bottom-left and top-right dots.
                    cubicTo(w * 0.9f, w * 0.75f, w * 0.1f, w * 0.25f, w * 0.8f, w * 0.2f)
                }, tint, style = Stroke(w * 0.08f, cap = StrokeCap.Round))
            }
            else -> drawCircle(tint, w * 0.3f, c)
        }
    }
}

/** Day/night toggle, zoom in/out and "fit" (when there is something to fit), top right of the map. */
@Composable
fun MapOverlayControls(darkMode: State<Boolean>, controller: MapCamera, focusBounds: GeoBounds?) {
    Box(Modifier.fillMaxSize().padding(8.dp)) {
        Column(Modifier.align(Alignment.TopEnd), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Reading darkMode.value here recomposes the column when the mode changes. At night
            // the button shows the sun, because pressing it switches to day.
            val night = darkMode.value
            MapIconButton(if (night) "sun" else "moon", translate(if (night) "map.toDay" else "map.toNight")) {
                MapSettings.set(!night)
            }
            // ZoomButtonAction gets 0 for the zoom-in button and 1 for zoom-out.
            MapIconButton("plus", translate("map.zoomIn")) { ZoomButtonAction(controller, 0).a() }
            MapIconButton("minus", translate("map.zoomOut")) { ZoomButtonAction(controller, 1).a() }
            if (focusBounds != null) {
                // fitBounds always recentres on the bounds, but it only changes the zoom once the
                // camera knows the view size.
                MapIconButton("route", translate("map.fit")) { controller.fitBounds(focusBounds) }
            }
        }
    }
}

/** Opens the map data licence (OpenStreetMap) in the browser. */
fun openLicenses(context: Context) {
    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context such as the
    // application.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.openstreetmap.org/copyright"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no app can open the link, startActivity throws ActivityNotFoundException, which is
    // caught so the tap does nothing.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * The map of city [cityId]: loads its road network through the session, then draws it with the markers and lines;
 * its first tiles log the startup timing (DispatchLambda 15).
 * [onCenter] gets the centre (GeoPoint) when the camera settles, [onMoving] true/false as it moves and settles,
 * [onTap] the tapped point.
 */
@Composable
fun CityMap(
    cityId: String?,
    markers: List<Vehicle>?,
    lines: List<Polyline>?,
    modifier: Modifier,
    areas: List<MapArea>?,
    camera: MapCamera,
    focusBounds: GeoBounds?,
    selectedId: String?,
    onCenter: ((Any?) -> Any?)?,
    onMoving: ((Any?) -> Any?)?,
    onTap: ((Any?) -> Any?)?,
    padding: PaddingValues?,
) {
    // With no session there is no repository, so nothing loads and the map is drawn without a
    // region.
    val repository = AppSession.instance?.roadRepository
    val context = LocalContext.current
    // Keyed on repository and cityId, so switching cities cancels the previous load and starts a
    // new one. Cancellation is rethrown so the effect stops; other failures are dropped, and the
    // map keeps whatever network it already had.
    LaunchedEffect(repository, cityId) {
        if (repository != null && cityId != null) {
            try {
                repository.ensureLoaded(cityId, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
    // collectAsState recomposes on each new network, and remember(network) rebuilds the TileSet
    // only when the network changes.
    val network = repository?.network?.collectAsState()?.value
    val region = remember(network) { network?.let(TileSet::fromNetwork) }
    drawMapContent(
        camera, region, lines.orEmpty(), markers.orEmpty(), modifier, areas.orEmpty(), true, focusBounds, selectedId,
        {
            // When the camera settles, onMoving(false) is sent before onCenter, which gets the
            // geographic point under the view's centre pixel.
            onMoving?.invoke(false)
            onCenter?.invoke(it.toGeoPoint(Offset(it.width / 2f, it.height / 2f)))
        },
        { onMoving?.invoke(true) },
        { onTap?.invoke(it) },
        contentPadding = padding ?: PaddingValues(),
        onLabelsReady = { AppSession.instance?.let { DispatchLambda(context, 15, it).a() } },
    )
}
