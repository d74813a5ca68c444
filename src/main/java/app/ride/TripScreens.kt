/*
 * Provides the Compose building blocks for the ride and trip screens: route summaries, trip cards,
 * number plates, the trip PIN, the bottom-sheet frame and the mid-trip reroute flow. Trip data
 * arrives as raw JsonObject and is read through the private text and address helpers, which turn
 * missing or mistyped fields into null so each caller can supply its own fallback.
 * RerouteOrTripContent keeps its state in remembered values: the picked destination decides
 * whether the confirm dialog, the map pin picker or the place search is shown. Picking a place
 * fills that state, and confirming runs a remembered action that sends the reroute request.
 */
package app.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.GeoPoint
import app.home.PinPicker
import app.map.Dialog
import app.map.Hint
import app.map.rememberAction
import app.payment.Destination
import app.payment.PlacePicker
import app.screens.ScreenLambda2
import app.screens.SharedLambda
import app.screens.SemanticsLambda
import app.screens.TransferAndRouteRequest
import app.session.AppSession
import app.support.RiderSupport.translate
import androidx.compose.runtime.currentComposer
import java.util.UUID
import traffic.TrafficUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object TripScreens {
    /** Set once the first "map ready" startup timing is logged. */
    @JvmField @Volatile var pendingRefresh: Boolean = false

    /** elapsedRealtime when the first screen was shown; 0 until then. */
    @JvmField @Volatile var lastTimestamp: Long = 0L

    /** True when this process started cold for the first screen. */
    @JvmField @Volatile var enabled: Boolean = false

    /** The home's popup trigger (StateSyncJob): true when it starts the campaign popup, which then stands for a "window" message. */
    @JvmField @Volatile var instance: app.screens.FlagProvider? = null

    /**
     * Passes all four arguments unchanged to l3.border and returns its result.
     */
    @JvmStatic
    fun border(modifier: S.o_2, width: Float, color: Long, shape: Shape): S.o_2 = l3.border(modifier, width, color, shape)

    /** Pickup and destination, one under the other, each with its marker colour. */
    @JvmStatic
    @Composable
    fun RouteSummaryRow(pickup: String, destination: String) {
        // Pickup is a green circle and destination a red square, so the two points differ by shape
        // as well as colour.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            RoutePoint(Color(0xFF0B9E64), CircleShape, pickup)
            RoutePoint(Color(0xFFD32F2F), RectangleShape, destination)
        }
    }

    /**
     * Draws a 10dp marker clipped to the given shape, a 10dp gap, then the text on one line, so a
     * long address ends in an ellipsis instead of wrapping.
     */
    @Composable
    private fun RoutePoint(color: Color, shape: Shape, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).clip(shape).background(color))
            Spacer(Modifier.width(10.dp))
            Text(text, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    /** One past or current trip in a list: route, status and amount; tapping opens it. */
    @JvmStatic
    @Composable
    fun TripCard(trip: JsonObject, onOpen: (Any?) -> Any?) {
        // clip comes before clickable in the chain, so the press ripple stays inside the 12dp
        // rounded corners; a tap hands the whole trip object to onOpen and ignores what it
        // returns.
        Surface(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { onOpen(trip) },
            tonalElevation = 1.dp,
        ) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A trip without a pickup or dropoff object, or one without an address, shows the
                // translated generic label.
                RouteSummaryRow(
                    address(trip, "pickup") ?: translate("rider.pickup"),
                    address(trip, "dropoff") ?: translate("rider.dest"),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // The status is humanised, for example "DRIVER_ARRIVED" becomes "driver
                    // arrived" and then "Driver arrived"; a missing or JSON-null status shows an
                    // empty string.
                    Text(text(trip, "status")?.lowercase()?.replace('_', ' ')?.replaceFirstChar { it.uppercase() } ?: "", fontSize = 12.sp)
                    // The final total wins over the quoted one; with neither present, the amount
                    // text is left out entirely.
                    val amount = text(trip, "final_total") ?: text(trip, "quoted_total")
                    if (amount != null) {
                        // trim drops the trailing space when currency is missing, so "12.50 " is
                        // shown as "12.50".
                        Text("$amount ${text(trip, "currency") ?: ""}".trim(), fontWeight = FontWeight.Bold, fontSize = 14.sp)
                    }
                }
            }
        }
    }

    /** A vehicle's number plate, boxed like a plate. */
    @JvmStatic
    @Composable
    fun licensePlate(plate: String) {
        // Padding comes last in the modifier chain, so the outline and white fill sit 8dp by 2dp
        // outside the monospaced text.
        Text(
            plate.uppercase(),
            Modifier.border(1.5.dp, Color(0xFF202020), RoundedCornerShape(4.dp))
                .background(Color.White, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color(0xFF202020),
            fontFamily = FontFamily.Monospace,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            letterSpacing = 1.sp,
        )
    }

    /** The live-ride screen (LiveRideScreen) under the name ContentLambda calls: the trip store, menu and help. */
    @JvmStatic
    @Composable
    fun screen(store: app.trip.TripState, onMenu: () -> Any?, onHelp: () -> Any?) = LiveRideScreen(store, { onMenu() }, { onHelp() })

    /** The trip's PIN for the rider to tell the driver, large and spaced; read out digit by digit. */
    @JvmStatic
    @Composable
    fun PinCode(pin: String) {
        // clearAndSetSemantics drops the semantics of the hint and the digit text inside, so
        // accessibility services get only what the SemanticsLambda block sets for the pin.
        Column(Modifier.clearAndSetSemantics { SemanticsLambda(pin, 4).i(y0.j_2.of(this)) }) {
            Hint(translate("rtrip.pin"))
            // Puts a space between characters, so "4821" is shown as "4 8 2 1".
            Text(pin.toList().joinToString(" "), fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Bold, fontSize = 28.sp)
        }
    }

    /**
     * A new destination for [trip] while it runs: search a place (or pin it on the map), then replace the
     * destination or add it as a stop (ScreenLambda2's reroute sheet, POST /v1/rider/trips/{id}/route).
     * [onRerouted] gets the trip as the server answers it, [onDone] runs after the request, [onClose] leaves.
     */
    @JvmStatic
    @Composable
    fun RerouteOrTripContent(trip: JsonObject, onClose: () -> Any?, onRerouted: (Any?) -> Any?, onDone: () -> Any?) {
        // This screen fails at once if the session singleton has not been set up.
        val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
        // The value of destination picks the branch below: null shows the search or the map, a
        // Destination shows the confirm dialog.
        val destination = remember { G.d_2.L(null, G.X_2.i) }
        val replacing = remember { G.d_2.L(true, G.X_2.i) }
        val onMap = remember { mutableStateOf(false) }
        // Remembered once, so every request sent from this sheet while it stays composed carries
        // the same command id.
        val commandId = remember { UUID.randomUUID().toString() }
        // rememberUpdatedState lets the remembered action, built only once, still call the latest
        // onRerouted and onDone passed on recomposition.
        val rerouted = rememberUpdatedState(onRerouted)
        val done = rememberUpdatedState(onDone)
        val cityId = text(trip, "city_id") ?: ""
        // The vehicle's position is preferred and the pickup point is the fallback; both can be
        // absent, leaving here null.
        val here = TrafficUtils.latLngAt(trip, "vehicle_position") ?: TrafficUtils.latLngAt(trip["pickup"] as? JsonObject, "point")
        // The map starts on the dropoff point, then on here, and finally on 0,0. The value is
        // remembered, so later changes to trip do not move it.
        val focus = remember { mutableStateOf(TrafficUtils.latLngAt(trip["dropoff"] as? JsonObject, "point") ?: here ?: GeoPoint(0.0, 0.0)) }
        @Suppress("UNCHECKED_CAST")
        val status = rememberAction(remember {
            // Each run of this block builds a fresh TransferAndRouteRequest with the same
            // commandId and the trip's id, or an empty id when trip_id is missing.
            i3.c_2 { continuation ->
                val request = TransferAndRouteRequest(core, commandId, text(trip, "trip_id") ?: "", mutableStateOf(null))
                // The states are read when the route runs, so it uses the destination and replace
                // choice current at confirm time. Viewed as a plain function, a suspend () -> Unit
                // takes its continuation as its one argument, which is what the cast below relies
                // on.
                val route: suspend () -> Unit = {
                    request.route({ rerouted.value(it) }, { done.value() }, destination as MutableState<Destination?>, replacing as MutableState<Boolean>)
                }
                (route as (Any?) -> Any?)(continuation)
            }
        })
        // The branches are checked in order: a picked destination wins over map mode, and map mode
        // wins over search.
        val picked = destination.value as Destination?
        when {
            // Dismissing the dialog only clears destination, so the rider returns to whichever of
            // the map or search was open before.
            picked != null -> Dialog(translate("rider.dest"), { destination.value = null }, actions = {}) {
                ScreenLambda2(picked, status, trip, replacing, destination).invoke(this, G.p_2.of(currentComposer), 0)
            }
            // Back and search both clear onMap and return to PlacePicker. Locate recentres only
            // when here is known.
            onMap.value -> PinPicker(
                "destination", cityId, focus.value, app.home.HomeModel.instance?.home?.userLocation?.value,
                onBack = { onMap.value = false },
                onConfirm = SharedLambda(destination, 2) as (GeoPoint, String?) -> Unit,
                onSearch = { onMap.value = false },
                onLocate = { if (here != null) focus.value = here },
                busy = false,
            )
            else -> PlacePicker(
                cityId, focus.value, emptyList(), { onClose() },
                { place ->
                    TrafficUtils.latLngAt(place, "location")?.let {
                        // A place without a location point is ignored. The address falls back to
                        // the label, and "search" records where the pick came from.
                        destination.value = Destination(text(place, "address") ?: text(place, "label"), text(place, "poi_id"), "search", it)
                    }
                },
                {}, onPickOnMap = { onMap.value = true },
            )
        }
    }

    /** The sheet at the bottom of the trip screens: rounded top, a grab handle, then [content]. */
    @JvmStatic
    @Composable
    fun BottomSheetContainer(content: @Composable () -> Unit) {
        // Only the top corners are rounded, so the sheet sits flush against the bottom edge.
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 8.dp,
        ) {
            // There is no top padding because the handle's own 8dp vertical padding spaces the
            // top.
            Column(Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
                Box(
                    Modifier.align(Alignment.CenterHorizontally).padding(vertical = 8.dp).width(36.dp).height(4.dp)
                        .clip(RoundedCornerShape(2.dp)).background(Color(0x33000000)),
                )
                content()
            }
        }
    }

    /**
     * Returns null when the key is missing, holds an object or array, or is JSON null; a number
     * comes back as its literal text.
     */
    private fun text(json: JsonObject, key: String): String? = (json[key] as? JsonPrimitive)?.contentOrNull

    /**
     * Returns null when the key is missing or not an object, and otherwise the nested "address"
     * text.
     */
    private fun address(trip: JsonObject, key: String): String? = (trip[key] as? JsonObject)?.let { text(it, "address") }
}
