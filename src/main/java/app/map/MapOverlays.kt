/*
 * Renders an interactive map in Compose: drawMapContent converts the region centre, route lines
 * and areas to Web Mercator units. It picks road labels for the current camera and passes
 * everything to drawMapLayers inside a Canvas, with overlay controls and an attribution chip on
 * top. Label tiles come from loadLabelTiles, which builds them in batches off the main thread and
 * stores each finished set in lineCache, keyed by region. The shared MapCamera is both read and
 * written: the canvas stores its size in it, gestures move it, and its zoom and centre drive label
 * placement and the camera callbacks.
 */
@file:JvmName("MapOverlays")
@file:JvmMultifileClass

package app.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.GeoBounds
import app.geo.GeoPoint
import app.geo.TileSet as MapRegion
import app.geo.VehicleStore as MarkerIconStore
import app.support.RiderSupport.translate
import app.resources.ResourceLookup
import traffic.Polyline as RouteLine
import traffic.Vehicle as MapMarker
import app.map.BandBounds as LabelTile
import app.map.TextPoints as LabelPlacement
import app.map.RouteStyle as MapColors
import map.MapSettings as AppearanceSettings
import app.util.brandName
import app.util.roadRank
import map.MapSettings
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Anchor point of each marker icon, as fractions of the icon's width and height.
val anchorOffsets: Map<String, Pair<Float, Float>> = mapOf(
    "closure" to (0.5f to 0.5417f),
    "destination" to (0.15f to 0.8929f),
    "incident" to (0.5f to 0.5417f),
    "me" to (0.5f to 0.5f),
    "pickup" to (0.5f to 0.9286f),
    "pin" to (0.5f to 0.9286f),
    "stop" to (0.5f to 0.5f),
)

/**
 * Holds the finished label tiles for each region. Weak keys let an entry go once its region is no
 * longer referenced elsewhere, and the synchronized wrapper guards access from more than one
 * thread.
 */
val lineCache: MutableMap<MapRegion, List<LabelTile>> = Collections.synchronizedMap(WeakHashMap())

/**
 * Derived values are remembered against the inputs they read. Route paths are rebuilt only when
 * lines or origin change, and label placement is redone only when tiles, camera zoom or centre,
 * canvas size or label paint change.
 */
@Composable
fun drawMapContent(
    controller: MapCamera,
    region: MapRegion?,
    lines: List<RouteLine>,
    markers: List<MapMarker>,
    modifier: Modifier,
    areas: List<MapArea>,
    animateMarkers: Boolean,
    focusBounds: GeoBounds?,
    selectedId: String?,
    onCameraIdle: ((MapCamera) -> Unit)?,
    onCameraChanged: (MapCamera) -> Unit,
    onMapClicked: (GeoPoint) -> Unit,
    selectMode: Boolean = true,
    contentPadding: PaddingValues,
    onLabelsReady: () -> Unit,
) {
    val context = LocalContext.current
    // Reading the settings flow as state recomposes this function when the setting changes, which
    // rekeys colors and both label paints.
    val darkMode = MapSettings.value.collectAsState()
    val renderState = if (isDarkMode(darkMode)) MapRenderState.DARK else MapRenderState.LIGHT
    val brandColor = remember {
        // A missing brand_primary resource gives id 0, and a resolved colour of 0 also counts as
        // absent, so MapColors then receives null. With no key, the lookup runs once for the
        // lifetime of this composition.
        val id = ResourceLookup.getIdentifier(context, "color", "brand_primary")
        val color = if (id == 0) 0 else context.getColor(id)
        if (color != 0) color else null
    }
    val colors = remember(isDarkMode(darkMode)) {
        MapColors(
            if (isDarkMode(darkMode)) ColorPalettes.DarkPalette else ColorPalettes.LightPalette,
            brandColor,
            isDarkMode(darkMode),
        )
    }
    val density = LocalDensity.current
    val markerIcons = remember { MarkerIconStore() }
    // The tap handler is installed once through pointerInput(Unit), so it calls through this
    // holder to reach the newest onMapClicked.
    val currentOnMapClicked = rememberUpdatedState(onMapClicked)
    // Bumped after each marker icon load; the Canvas reads it, so a bump redraws the map once the
    // new icons are ready.
    val markerVersion = remember { mutableLongStateOf(0L) }
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }
    // Kept across recompositions and handed to drawMapLayers.
    val iconCache = remember { HashMap<String, ImageBitmap?>() }

    // Web Mercator position of the region's centre, used as the projection origin.
    val origin = remember(region) {
        // x maps longitude -180..180 to 0..1, and y is the Mercator term of the centre latitude,
        // clamped to ±85.0511 so the log stays finite. A region centred on lon 0, lat 0 gives
        // (0.5, 0.5), which is also the value used without a region.
        val bounds = region?.bounds
        val x = if (bounds != null) ((bounds.west + bounds.east) / 2 + 180) / 360 else 0.5
        val y = if (bounds != null) {
            val sin = Math.sin(Math.max(-85.0511, Math.min(85.0511, (bounds.south + bounds.north) / 2)) * Math.PI / 180)
            0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)
        } else {
            0.5
        }
        MapOrigin(x, y)
    }

    // Starts empty and takes each partial list that loadLabelTiles reports. A new region or origin
    // cancels the running load and starts another.
    val labelTiles = produceState<List<LabelTile>>(emptyList(), region, origin) {
        loadLabelTiles(region, origin, controller) { value = it }
    }

    val labelPaint = remember(isDarkMode(darkMode), density) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = with(density) { 12.sp.toPx() }
            color = renderState.labelColor.toInt()
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
    val labelHaloPaint = remember(isDarkMode(darkMode), density) {
        // Copies size, typeface, flags and colour from the text paint, then turns the copy into a
        // 3 dp stroke with rounded joins in the halo colour.
        Paint(labelPaint).apply {
            color = renderState.haloColor.toInt()
            style = Paint.Style.STROKE
            strokeWidth = with(density) { 3.dp.toPx() }
            strokeJoin = Paint.Join.ROUND
        }
    }

    // canvasSize is a key, so a resize, which also updates controller.width and height, recomputes
    // placement.
    val placedLabels = remember(
        labelTiles.value,
        controller.zoom,
        controller.centerX,
        controller.centerY,
        canvasSize.value,
        labelPaint,
    ) {
        // No labels are placed before the canvas has a width, or below zoom 15.
        if (controller.width > 0 && !(controller.zoom < 15.0)) {
            // scale is 1 at zoom 16, 0.5 at zoom 15 and 2 at zoom 17. Dividing screen distances by
            // it gives the units of the tile bounds test.
            val scale = Math.pow(2.0, controller.zoom - 16.0)
            // left and top are the screen position of the origin, so the visible box in tile units
            // runs from -left/scale to (width - left)/scale, and likewise down. Only tiles
            // touching that box contribute labels.
            val left = controller.width / 2.0 - origin.worldSize * (controller.centerX - origin.x) * scale
            val top = controller.height / 2.0 - origin.worldSize * (controller.centerY - origin.y) * scale
            val right = ((controller.width - left) / scale).toFloat()
            val bottom = ((controller.height - top) / scale).toFloat()
            val labels = labelTiles.value.asSequence()
                .filter { it.intersects((-left / scale).toFloat(), (-top / scale).toFloat(), right, bottom) }
                .flatMap { it.labels.asSequence() }
            val toScreen = { x: Double, y: Double -> controller.project(x, y) }
            val viewWidth = controller.width
            val viewHeight = controller.height
            val zoom = controller.zoom
            val measureText = { text: String -> labelPaint.measureText(text) }
            if (!(zoom < 15.0)) {
                // Lower-ranked roads are labelled only from zoom 16 on.
                val maxRank = if (zoom < 16.0) 2 else 3
                val candidates = ArrayList<RankedLabel>()
                for (label in labels) {
                    val name = label.name.trim()
                    if (name.isEmpty()) {
                        continue
                    }
                    val rank = roadRank(label.type)
                    if (rank <= maxRank) {
                        // Longest stretch of the road that stays on screen.
                        var current = ArrayList<Offset>()
                        var currentLength = 0f
                        var bestLength = 0f
                        var best: List<Offset> = emptyList()
                        // A point counts as visible when it lies inside the canvas, edges
                        // included. A visible point extends the current run and its length. The
                        // first hidden point closes the run, which becomes best only if it has at
                        // least two points and is longer, so bestLength always holds the longest
                        // length seen.
                        for (i in label.xs.indices) {
                            val point = toScreen(label.xs[i], label.ys[i])
                            if (!(point.x < 0f) && !(point.y < 0f) && !(point.x > viewWidth) && !(point.y > viewHeight)) {
                                if (current.isNotEmpty()) {
                                    currentLength += Math.hypot(
                                        (point.x - current.last().x).toDouble(),
                                        (point.y - current.last().y).toDouble(),
                                    ).toFloat()
                                }
                                current.add(point)
                            } else {
                                if (current.size > 1 && currentLength > bestLength) {
                                    best = current
                                } else {
                                    // A losing run is dropped; copying bestLength here keeps the
                                    // next line from lowering the best length.
                                    currentLength = bestLength
                                }
                                current = ArrayList()
                                bestLength = currentLength
                                currentLength = 0f
                            }
                        }
                        // The run still open at the last point competes under the same rule.
                        // Example: runs of 120 px and then 40 px keep the 120 px run.
                        var path: List<Offset> = current
                        if (current.size <= 1 || !(currentLength > bestLength)) {
                            path = best
                            currentLength = bestLength
                        }
                        ArrayList<Offset>()
                        // The stretch must fit the text plus 24 px, e.g. an 80 px name needs at
                        // least 104 px. Since text width is never negative, passing this test
                        // implies a path of two or more points, so first() and last() exist.
                        if (!(currentLength < measureText(name) + 24f)) {
                            // Keep the text reading left to right.
                            if (path.first().x > path.last().x) {
                                path = path.reversed()
                            }
                            candidates.add(RankedLabel(rank, LabelPlacement(name, path, currentLength)))
                        }
                    }
                }
                // The sort is stable, so lower ranks are placed first and equal ranks keep the
                // order they were found in.
                candidates.sortWith(compareBy<RankedLabel> { it.rank })
                val placed = ArrayList<LabelPlacement>()
                val seen = HashSet<String>()
                val anchors = ArrayList<Offset>()
                for (candidate in candidates) {
                    if (placed.size >= 24) {
                        break
                    }
                    val placement = candidate.placement
                    // Names are compared ignoring case, so a name is placed at most once.
                    if (seen.add(placement.text.lowercase())) {
                        val points = placement.points
                        // Point halfway along the label's path.
                        val anchor = run {
                            // Walks the path to half of its stored length. With segments of 50 and
                            // 70 px (length 120), it needs 60: it passes the first segment with 10
                            // left and lands 10/70 of the way along the second. points.last()
                            // covers rounding left over at the end.
                            var distance = placement.length / 2f
                            for (i in 1 until points.size) {
                                val from = points[i - 1]
                                val to = points[i]
                                val segment = Math.hypot((to.x - from.x).toDouble(), (to.y - from.y).toDouble()).toFloat()
                                if (segment >= distance && segment > 0f) {
                                    return@run Offset(
                                        (to.x - from.x) * distance / segment + from.x,
                                        (to.y - from.y) * distance / segment + from.y,
                                    )
                                }
                                distance -= segment
                            }
                            points.last()
                        }
                        // A label whose midpoint is within 100 px of one already placed is
                        // skipped. Its name is released, so a later candidate with the same name
                        // can still be placed.
                        if (anchors.any {
                                Math.hypot((it.x - anchor.x).toDouble(), (it.y - anchor.y).toDouble()).toFloat() < 100f
                            }
                        ) {
                            seen.remove(placement.text.lowercase())
                            continue
                        }
                        anchors.add(anchor)
                        placed.add(placement)
                    }
                }
                placed
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    val currentOnLabelsReady = rememberUpdatedState(onLabelsReady)
    // Keyed on emptiness, so it runs each time the tile list turns from empty to non-empty,
    // calling the newest onLabelsReady.
    LaunchedEffect(labelTiles.value.isNotEmpty()) {
        if (labelTiles.value.isNotEmpty()) {
            currentOnLabelsReady.value()
        }
    }

    // The attribution chip shows first, and any touch on the map swaps it for the brand chip.
    // Tapping the brand chip, or a change in whether the region has attribution, brings the
    // attribution back through the effect below.
    val showAttribution = remember { mutableStateOf(true) }
    val brandTaps = remember { mutableIntStateOf(0) }
    LaunchedEffect(region?.attribution != null, brandTaps.intValue) {
        showAttribution.value = true
    }

    // Starts empty with room for one path per area and is replaced when areas or origin change;
    // this function adds nothing to it.
    val areaPaths = remember(areas, origin) { ArrayList<Path>(areas.size) }

    val linePaths = remember(lines, origin) {
        // Converts each line to the same 0..1 Mercator units as origin before origin.addToPath
        // builds its Path. A line with no points yields an empty Path, so the result matches lines
        // index for index.
        lines.map { line ->
            val xs = DoubleArray(line.points.size) { (line.points[it].lon + 180) / 360 }
            val ys = DoubleArray(line.points.size) {
                val sin = Math.sin(Math.max(-85.0511, Math.min(85.0511, line.points[it].lat)) * Math.PI / 180)
                0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)
            }
            val path = Path()
            if (xs.isNotEmpty()) {
                origin.addToPath(xs, ys, path)
            }
            path
        }
    }

    LaunchedEffect(markers, animateMarkers) {
        markerIcons.load(markers, animateMarkers)
        // The Canvas reads this counter, so incrementing it after loading redraws with the new
        // icons.
        markerVersion.longValue++
    }

    LaunchedEffect(focusBounds) {
        if (focusBounds != null) {
            controller.fitBounds(focusBounds)
        }
    }

    // Runs on first composition and whenever centreX or centreY changes, calling both callbacks
    // together. A zoom change that keeps the centre does not rerun it.
    LaunchedEffect(controller.centerX, controller.centerY) {
        onCameraChanged(controller)
        onCameraIdle?.invoke(controller)
    }

    Box(modifier.clipToBounds()) {
        Canvas(
            Modifier.fillMaxSize()
                .onSizeChanged { size ->
                    controller.width = size.width
                    controller.height = size.height
                    canvasSize.value = size
                }
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // requireUnconsumed = false lets this handler see every first touch, even
                        // though the transform and tap detectors below watch the same touches.
                        awaitFirstDown(requireUnconsumed = false)
                        showAttribution.value = false
                    }
                }
                .pointerInput(Unit) {
                    detectTransformGestures { centroid, pan, zoom, _ ->
                        controller.transform(centroid, pan, zoom)
                    }
                }
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        currentOnMapClicked.value(controller.toGeoPoint(offset))
                    }
                }
                .semantics { }
        ) {
            // Reading markerVersion.longValue here ties redraws to marker icon loads.
            drawMapLayers(
                renderState,
                controller,
                origin,
                placedLabels,
                markers,
                markerIcons,
                selectedId,
                markerVersion.longValue,
                labelTiles.value,
                labelPaint,
                labelHaloPaint,
                areas,
                lines,
                areaPaths,
                linePaths,
                colors,
                iconCache,
                context,
            )
        }
        // The overlay controls take their colours from LocalMapColors, which is supplied here.
        CompositionLocalProvider(LocalMapColors provides colors) {
            MapOverlayControls(darkMode, controller, focusBounds)
        }
        val attribution = region?.attribution
        if (attribution != null) {
            // Both chips share this bottom-end placement, which respects contentPadding and the
            // rounded clip.
            val chipModifier = Modifier.align(Alignment.BottomEnd)
                .padding(contentPadding)
                .padding(4.dp)
                .clip(RoundedCornerShape(4.dp))
            if (showAttribution.value) {
                Text(
                    attribution,
                    chipModifier
                        .background(colors.surface.copy(alpha = 0.9f))
                        .clickable(onClickLabel = translate("licenses.title"), role = Role.Button) {
                            openLicenses(context)
                        }
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = colors.onSurface,
                    fontSize = 11.sp,
                )
            } else {
                Text(
                    translate("brand.slogan", "brand" to brandName()),
                    chipModifier
                        .background(colors.brandBrush)
                        .clickable(onClickLabel = translate("licenses.osm.title"), role = Role.Button) {
                            // Counting taps rekeys the effect that shows the attribution again.
                            brandTaps.intValue++
                        }
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = colors.onBrand,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Reading value during composition subscribes the caller to changes of the setting.
 */
fun isDarkMode(state: State<Boolean>): Boolean = state.value

/**
 * Resolves a drawable by name and keeps its bitmap in cache. If a name resolves to no bitmap, null
 * is stored, but getOrPut treats a stored null as absent, so that name is resolved again on the
 * next call.
 */
fun loadDrawable(cache: HashMap<String, ImageBitmap?>, context: Context, name: String): ImageBitmap? =
    cache.getOrPut(name) {
        val id = ResourceLookup.getIdentifier(context, "drawable", name)
        var icon: ImageBitmap? = null
        if (id != 0) {
            try {
                val drawable = context.resources.getDrawable(id, null)
                icon = (drawable as BitmapDrawable).bitmap.asImageBitmap()
            } catch (e: Resources.NotFoundException) {
            }
        }
        icon
    }

/**
 * A 44 dp square with 10 dp corners. Clipping before background makes the fill follow the rounded
 * shape, and the icon is drawn centred at 20 dp.
 */
@Composable
fun MapIconButton(icon: String, contentDescription: String, onClick: () -> Unit) {
    Box(
        Modifier.size(44.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(mapColors.surface)
            .border(1.dp, mapColors.outline, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        MapIcon(icon, contentDescription, 20.dp, mapColors.icon)
    }
}

// Loads the road label tiles of a region in batches, reporting the tiles gathered so far after each batch.
suspend fun loadLabelTiles(
    region: MapRegion?,
    origin: MapOrigin,
    controller: MapCamera,
    onUpdate: (List<LabelTile>) -> Unit,
) {
    // Without a region, the caller is told there are no tiles.
    if (region == null) {
        onUpdate(emptyList())
        return
    }
    // A region that was already finished is reported in a single update.
    val cached = lineCache[region]
    if (cached != null) {
        onUpdate(cached)
        return
    }
    // Preparation runs on Dispatchers.Default and yields an index, the features to convert, and
    // the size of the first batch.
    val (index, features, firstBatch) = withContext(Dispatchers.Default) {
        prepareLabelTiles(region, origin, controller)
    }
    val tiles = ArrayList<LabelTile>(features.size)
    var start = 0
    while (start < features.size) {
        // After the first batch, batches hold 64 features. Example: 150 features with firstBatch
        // 10 give batches of 10, 64, 64 and 12, i.e. four updates; a firstBatch of 0 is raised to
        // 1.
        val batchSize = if (start == 0) Math.max(1, firstBatch) else 64
        val batch = features.subList(start, Math.min(features.size, batchSize + start))
        tiles.addAll(withContext(Dispatchers.Default) { buildLabelTiles(batch, index, origin) })
        start += batch.size
        // Each update gets a fresh copy, so later addAll calls never alter a list the caller
        // already holds.
        onUpdate(ArrayList(tiles))
    }
    // Only a fully built list is cached. If the coroutine is cancelled part way, nothing is stored
    // and the next load starts over.
    lineCache[region] = tiles
}

/**
 * Places the icon so the point at its anchor fractions lands on position. Example: a 28×28 icon
 * with the "pin" anchor (0.5, 0.9286) at (100, 200) is drawn from about (86, 174).
 */
fun DrawScope.drawAnchoredIcon(icon: ImageBitmap, position: Offset, rotation: Float?, anchor: Pair<Float, Float>) {
    val left = position.x - anchor.first * icon.width
    val top = position.y - anchor.second * icon.height
    if (rotation == null) {
        drawImage(icon, Offset(left, top))
        return
    }
    // rotate takes degrees and pivots on position, so the icon turns about its anchor point.
    rotate(rotation, position) {
        drawImage(icon, Offset(left, top))
    }
}
