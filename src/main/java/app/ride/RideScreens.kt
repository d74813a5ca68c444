/*
 * Composes the rider's screens for each stage of a trip: searching for a driver, the trip under
 * way, the finished trip with payment, tip and rating, the cancelled trip, an account not yet
 * approved, and the idle home's extras. The live and finished screens share RideColumn for the
 * scrolling body and RideHeader for the top row; RideSounds starts the jobs tied to state changes,
 * and FinishCheck asks whether the trip ended. Server calls run inside rememberAction or
 * rememberLoadStatus, so each button has its own busy and error status.
 */
package app.ride

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.home.HomeModel
import app.map.Card
import app.ui.rememberLoadStatus
import app.payment.ActiveTripContent
import app.payment.AmountLambdas
import app.payment.LoadScreenJob
import app.payment.PaymentDoneContent
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.ClockTicker
import app.payment.FetchPendingRatings
import app.payment.FinishAnswerSender
import app.payment.SearchContent
import app.payment.TripFinishedJob
import app.payment.TripStatusUpdateJob
import app.screens.RideSheetContent
import app.screens.RiderActionCoroutine
import app.screens.RiderActionsJob
import app.screens.ScreenComposable
import app.screens.ScreenContentLambda
import app.trip.TripState
import app.json.bool
import app.json.getLong
import app.json.getStringList
import app.json.jsonObjectOf
import app.json.obj
import app.json.str
import app.map.Button
import app.map.ButtonStyle
import app.map.Dialog
import app.map.ErrorText
import app.map.Hint
import app.map.Icon
import app.map.Label
import app.map.MapView
import app.map.RatingBar
import app.map.SpaceL
import app.map.SpaceM
import app.map.Spinner
import app.map.Title
import app.map.rememberAction
import app.session.AppSession
import app.screens.ChatRepository
import app.screens.ChatScreenKt
import app.screens.EffectHandler
import app.screens.SafetyComponents
import androidx.compose.runtime.rememberCoroutineScope
import app.support.RiderSupport.tr
import app.ui2.ComposeHelpers
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import traffic.TrafficUtils
import traffic.Vehicle as MapMarker

/** A trip state that is still under way (not null, empty, COMPLETED or CANCELLED). */
fun isLiveRide(state: String?): Boolean = TrafficUtils.isActive(state)

/**
 * Scrolling body used by the live, searching and completed screens.
 */
@Composable
private fun RideColumn(content: @Composable ColumnScope.() -> Unit) {
  // Scrolling lets long panels fit, since the live screen puts this column under a 260 dp map.
  Column(
      Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(SpaceL),
      verticalArrangement = Arrangement.spacedBy(SpaceM),
      content = content,
  )
}

/**
 * Top row: optional menu button, the title or a spacer, and the safety button, which is always
 * present.
 */
@Composable
private fun RideHeader(title: String?, onMenu: (() -> Unit)?, onHelp: () -> Unit) {
  Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    if (onMenu != null) Button(tr("common.menu"), onMenu, style = ButtonStyle.GHOST, icon = "menu")
    // The weighted spacer keeps the safety button at the right edge when there is no title.
    if (title != null) Title(title, Modifier.weight(1f)) else Spacer(Modifier.weight(1f))
    Button(tr("safety.title"), onHelp, style = ButtonStyle.GHOST, icon = "shield")
  }
}

/**
 * A missing place or address gives the translated fallback key; for example, a pickup without an
 * address shows tr("rider.pickup").
 */
private fun address(place: JsonObject?, fallback: String) = place.str("address") ?: tr(fallback)

/**
 * The trip under way: the map, then the first commit's live-trip panel (ActiveTripContent: driver and car, the
 * distance and ETA, banners, PIN, chat and call, change pickup, payment, cancel until the trip starts), the safety
 * check-in (SafetyOverlay), and the dialogs the panel opens (chat, cancel); the trip's chat syncs while the trip is on screen.
 */
@Composable
fun LiveRideScreen(store: TripState, onMenu: () -> Unit, onHelp: () -> Unit) {
  // Nothing is drawn until the store holds a ride; a ride without trip_id also draws nothing.
  val ride = store.ride.collectAsState().value ?: return
  val error by store.error.collectAsState()
  val state = ride.str("state")
  val tripId = ride.str("trip_id") ?: return
  // The dialog flags are keyed on tripId, so a new trip starts with all of them closed.
  val cancelOpen = remember(tripId) { G.d_2.L(false, G.X_2.i) }
  val chatOpen = remember(tripId) { G.d_2.L(false, G.X_2.i) }
  val rerouteOpen = remember(tripId) { G.d_2.L(false, G.X_2.i) }
  val driver = ride.obj("driver")
  val vehicle = ride.obj("vehicle")
  val core = AppSession.instance ?: return
  val scope = rememberCoroutineScope()
  // One chat per trip, given this screen's coroutine scope, which is cancelled when the screen
  // leaves the composition.
  val chat = remember(tripId) { ChatRepository(core, tripId, driver.str("first_name"), scope) }
  G.d_2.c(chat, remember(chat) { EffectHandler(chat, 0) }, G.p_2.of(currentComposer))
  // RideSounds and FinishCheck run before the reroute branch, so they keep running while the
  // reroute screen is shown.
  RideSounds(ride)
  FinishCheck(store, ride)
  if (rerouteOpen.value == true) {
    // The reroute screen replaces everything; closing or finishing clears the flag, and a trip it
    // hands back goes into the store.
    return TripScreens.RerouteOrTripContent(ride, { rerouteOpen.value = false }, { store.update(it as JsonObject) }, { rerouteOpen.value = false })
  }
  Column(Modifier.fillMaxSize()) {
    val car = TrafficUtils.latLngAt(ride, "vehicle_position")
    val pickup = TrafficUtils.latLngAt(ride.obj("pickup"), "point")
    val dropoff = TrafficUtils.latLngAt(ride.obj("dropoff"), "point")
    // A point that latLngAt cannot read yields null, and listOfNotNull drops that marker.
    val markers = listOfNotNull(
        car?.let { MapMarker("car", "car", vehicle.str("license_plate"), it) },
        pickup?.let { MapMarker("pickup", "pickup", address(ride.obj("pickup"), "rider.pickup"), it) },
        dropoff?.let { MapMarker("destination", "destination", address(ride.obj("dropoff"), "rider.dest"), it) },
    )
    // Before the trip starts, the map frames car and pickup; once IN_PROGRESS, it frames car and
    // destination.
    val focus = if (state == "IN_PROGRESS") listOf(car, dropoff) else listOf(car, pickup)
    // The key joins trip id and state, for example "t1ACCEPTED" then "t1IN_PROGRESS", so it
    // changes with each state; a ride without city_id passes an empty id.
    MapView(ride.str("city_id") ?: "", markers, focus, tripId + state, Modifier.fillMaxWidth().height(260.dp))
    RideColumn {
      RideHeader(null, onMenu, onHelp)
      val inTrip = state == "IN_PROGRESS"
      val eta = ride.obj("eta")
      val position = ride.obj("vehicle_position")
      // The location age counts only when the position is STALE; a fresh position or a missing age
      // gives 0.
      val stale = if (position.str("freshness") == "STALE") getLong(position, "location_age_s") ?: 0L else 0L
      // eta_s is rounded up to whole minutes: 61 s gives (61+59)/60 = 2. A missing ETA gives empty
      // text, and the call channel falls back to the trip id.
      ActiveTripContent(
          ride, ride, state == "DRIVER_ARRIVED", driver, inTrip, tr(if (inTrip) "rtrip.riding" else "rtrip.coming"), vehicle,
          getLong(eta, "distance_m")?.toDouble(), getLong(eta, "eta_s")?.let { tr("common.min", "n" to (it + 59) / 60) } ?: "",
          eta, null, G.d0_2.of(mutableStateOf(stale.toInt())), driver, driver.str("first_name") ?: "", chat,
          driver.str("call_channel_id") ?: tripId, chatOpen, rerouteOpen, ride, cancelOpen,
      ).invoke(G.p_2.of(currentComposer), 0)
      // The store's last error, shown under the panel.
      ErrorText(error)
    }
  }
  SafetyComponents.SafetyOverlay(ride, { onHelp() }, G.p_2.of(currentComposer), 0)
  if (chatOpen.value == true) {
    ChatScreenKt.ChatDialog(chat, ride, driver.str("first_name"), i3.a_2 { chatOpen.value = false }, G.p_2.of(currentComposer), 0)
  }
  // The cancel reasons come from the ride; the flag tells whether paid waiting began; choosing a
  // reason cancels through the store.
  if (cancelOpen.value == true) {
    ComposeHelpers.cancelTripDialog(getStringList(ride, "cancel_reasons"), ride.str("paid_wait_started_at") != null,
        i3.a_2 { cancelOpen.value = false }, i3.e_2 { reason, _ -> store.cancelTrip(reason as String?) }, G.p_2.of(currentComposer), 0)
  }
}

/** Looking for a driver (SearchContent): time left, drivers notified, route; the search can be extended once near its end, or stopped. */
@Composable
fun SearchingScreen(
    request: JsonObject,
    cancelledByDriver: Boolean,
    onCancel: (String?) -> Unit,
    onMenu: () -> Unit,
    onHelp: () -> Unit,
) {
  // Unlike the live screen, a missing session throws instead of drawing nothing.
  val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
  val created = instant(request.str("created_at"))
  val expires = instant(request.str("expires_at"))
  val clock = remember { G.d_2.K(System.currentTimeMillis()) }
  // Keyed on Unit, so the ticker starts once each time this screen enters the composition and
  // moves the clock forward.
  LaunchedEffect(Unit) { ClockTicker(clock).invoke() }
  val extend = rememberAction {
    core.apiClient.request("POST /v1/rider/requests/{id}/extend", mapOf("id" to request.str("ride_request_id")))
  }
  // Stopping the search gives no reason.
  val cancel = rememberAction { onCancel(null) }
  val notice = remember { G.d_2.L(null, G.X_2.i) }
  RideColumn {
    RideHeader(null, onMenu, onHelp)
    // Total is expires minus created, left is expires minus now: created 12:00:00, expires
    // 12:05:00 and now 12:03:30 give 300000 ms and 90000 ms. A missing time gives 0.
    SearchContent(
        cancelledByDriver,
        if (created != null && expires != null) expires - created else 0,
        if (expires != null) expires - clock.longValue else 0,
        getLong(request, "notified_drivers") ?: 0,
        request.obj("pickup"),
        request.obj("dropoff"),
        cancel.status,
        extend.status,
        request.bool("can_extend"),
        notice,
    ).invoke(G.p_2.of(currentComposer), 0)
  }
}

/**
 * Parses an ISO-8601 instant to epoch milliseconds; missing or malformed text gives null instead
 * of throwing.
 */
private fun instant(text: String?) = text?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

/** A first-commit coroutine body (b3.i_2), started in [scope]. */
@Suppress("UNCHECKED_CAST")
private fun CoroutineScope.run(job: b3.i_2) = launch(block = job as suspend CoroutineScope.() -> Unit)

/** The trip's sounds: a change into DRIVER_ARRIVED, IN_PROGRESS or COMPLETED (TripStatusUpdateJob), the rider being asked whether the trip ended here (TripFinishedJob). */
@Composable
private fun RideSounds(ride: JsonObject) {
  val core = AppSession.instance ?: return
  val id = ride.str("trip_id") ?: return
  val state = ride.str("state")
  // Keyed on the trip id, so each trip starts with no last state.
  val last = remember(id) { G.d_2.L(null, G.X_2.i) }
  // Relaunched for each new state; LaunchedEffect cancels the previous job first.
  LaunchedEffect(id, state) { run(TripStatusUpdateJob(last, null, state, id, core)) }
  val asked = ride.str("asked_rider_at")
  // Runs only while asked_rider_at is set, once per distinct ask time.
  if (asked != null) LaunchedEffect(id, asked) { run(TripFinishedJob(core, id, ride, null)) }
}

/** Near the destination the server asks whether the trip ended here; the answer (FinishAnswerSender) may end it. */
@Composable
private fun FinishCheck(store: TripState, ride: JsonObject) {
  val core = AppSession.instance ?: return
  val id = ride.str("trip_id") ?: return
  // Once answered or dismissed, the question stays closed for this trip even while the ride still
  // carries asked_rider_at.
  val answered = remember(id) { mutableStateOf(false) }
  // Shown only while IN_PROGRESS and asked_rider_at is set.
  if (answered.value || ride.str("state") != "IN_PROGRESS" || ride.str("asked_rider_at") == null) return
  // Yes stores the trip the call returns; no discards it. answered is set only after the send
  // returns, so a throwing send leaves the dialog open.
  val yes = rememberAction { FinishAnswerSender({ store.update(it) }, core, id, 1).invoke(); answered.value = true }
  val no = rememberAction { FinishAnswerSender({ }, core, id, 0).invoke(); answered.value = true }
  Dialog(
      tr("rtrip.riding"),
      { answered.value = true },
      actions = { ScreenContentLambda(yes.status, 10, no.status).g(r.t_2.b, G.p_2.of(currentComposer), 0) },
  ) {
    RideSheetContent(ride.obj("vehicle_position"), ride, yes.status, no.status).g(r.t_2.b, G.p_2.of(currentComposer), 0)
  }
}

/**
 * The trip is over: the payment card (PaymentDoneContent: paid, cash due, failed with a retry per card ("POST
 * /v1/rider/trips/{id}/payment/retry") or cash instead ("/payment/cash"), the receipt), kept current by the
 * trip's PaymentState frames and trip events (LoadScreenJob, which also loads the payment methods); a tip (AmountLambdas) and a rating for the driver.
 */
@Composable
fun CompletedRideScreen(ride: JsonObject, onDone: () -> Unit, onHelp: () -> Unit) {
  val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
  val tripId = ride.str("trip_id")
  val stars = remember(tripId) { mutableStateOf(0) }
  // Starts true when the ride already carries a rating, which hides the stars.
  val rated = remember(tripId) { mutableStateOf(ride.obj("rating") != null) }
  // rated turns true only after the post returns, so a failed post keeps the stars and shows
  // rate.error.
  val rate = rememberAction {
    core.apiClient.request(
        "POST /v1/rider/trips/{id}/rating", mapOf("id" to tripId), body = jsonObjectOf("stars" to stars.value))
    rated.value = true
  }
  val methods = remember { mutableStateOf<Any?>(null) }
  val nextAction = remember(tripId) { mutableStateOf<Any?>(null) }
  val reloaded = remember(tripId) { mutableStateOf<Any?>(false) }
  val version = remember(tripId) { mutableStateOf<Any?>(0) }
  val methodId = remember(tripId) { mutableStateOf<Any?>(null) }
  val receiptOpen = remember(tripId) { mutableStateOf<Any?>(false) }
  // Without a trip id, the job is not started.
  LaunchedEffect(tripId) { LoadScreenJob(this, core, tripId ?: return@LaunchedEffect, reloaded, version, methods, nextAction) }
  // Retries with the card chosen in methodId; the returned trip replaces the home store's trip,
  // and an answer without a trip changes nothing.
  val retry = rememberLoadStatus {
    val paid = core.apiClient.request("POST /v1/rider/trips/{id}/payment/retry", mapOf("id" to tripId),
        body = jsonObjectOf("payment_method_id" to methodId.value))
    HomeModel.instance?.store?.update((paid as JsonObject).obj("trip") ?: return@rememberLoadStatus)
  }
  val cash = rememberLoadStatus {
    HomeModel.instance?.store?.update(core.apiClient.request("POST /v1/rider/trips/{id}/payment/cash", mapOf("id" to tripId)) as JsonObject)
  }
  val payment = ride.obj("payment")
  val currency = ride.str("currency")
  // Fare prefers final_total, then quoted_total, then 0.
  val fare = getLong(ride, "final_total") ?: getLong(ride, "quoted_total") ?: 0L
  @Suppress("UNCHECKED_CAST")
  val cards = ArrayList((methods.value as List<JsonObject>?).orEmpty().filter { it.str("type") == "CARD" })
  RideSounds(ride)
  RideColumn {
    RideHeader(tr("rtrip.receipt"), null, onHelp)
    TripScreens.RouteSummaryRow(address(ride.obj("pickup"), "rider.pickup"), address(ride.obj("dropoff"), "rider.dest"))
    Card {
      PaymentDoneContent(
          (payment.str("method_type") ?: ride.str("payment_method_type")) == "CASH", getLong(payment, "amount") ?: fare, currency,
          payment, fare, cards, retry, cash, null, LocalContext.current, tripId, ride, G.d0_2.of(mutableStateOf(payment != null)),
          G.d0_2.of(methodId), G.d0_2.of(receiptOpen),
      ).invoke(r.t_2.b, G.p_2.of(currentComposer), 0)
    }
    AmountLambdas(ride, fare, currency, 0, 0).invoke(G.p_2.of(currentComposer), 0)
    if (rated.value) {
      Hint(tr("rate.thanks"))
    } else {
      Label(ride.obj("driver").str("first_name") ?: "")
      RatingBar(stars.value) { stars.value = it }
      ErrorText(rate.error)
      // Submit stays disabled until at least one star is chosen.
      Button(tr("rate.submit"), { rate.run() }, style = ButtonStyle.PRIMARY, loading = rate.busy, enabled = stars.value > 0, fillWidth = true)
    }
    // Primary once rated, ghost while the rating is still open.
    Button(tr("trip.home"), onDone, style = if (rated.value) ButtonStyle.PRIMARY else ButtonStyle.GHOST, fillWidth = true)
  }
}

/** The trip was cancelled (ComposeHelpers.tripCancelledScreen). */
@Composable
fun CancelledRideScreen(ride: JsonObject, onHome: () -> Unit) =
  ComposeHelpers.tripCancelledScreen(ride, i3.a_2 { onHome() }, G.p_2.of(currentComposer), 0)

/** The account cannot ride yet (pending approval or a new agreement): says so and checks again on request. */
@Composable
fun PendingApprovalScreen(info: JsonObject, onRefresh: () -> Unit) {
  Box(Modifier.fillMaxSize().padding(SpaceL), contentAlignment = Alignment.Center) {
    Column(verticalArrangement = Arrangement.spacedBy(SpaceM)) {
      // With a first name, shows the waiting text, a dot, then the name.
      Title(info.str("first_name")?.let { "${tr("support.waiting")} · $it" } ?: tr("support.waiting"))
      Text(info.str("status_message") ?: tr("support.status"))
      Button(tr("common.retry"), onRefresh, style = ButtonStyle.PRIMARY, fillWidth = true)
    }
  }
}

/**
 * What the idle home adds when nothing else is on screen: the one-time notification-permission prompt, the
 * campaign popup, and the pending rating of the last trip ("GET /v1/me/ratings/pending").
 */
@Composable
fun IdleHomeExtras(visible: Boolean, menu: MutableState<String?>? = null) {
  // The gate and popup get visible themselves and are composed even when hidden; only the rating
  // dialog below is skipped.
  app.ui2.ComposeHelpers.NotificationPermissionGate(0, G.p_2.of(currentComposer), visible)
  app.popups.CampaignPopup(visible, menu)
  if (!visible) return
  val core = AppSession.instance ?: return
  val pending = remember { mutableStateOf<Any?>(null) }
  // Fetches once each time this enters the composition.
  LaunchedEffect(Unit) { FetchPendingRatings(core, pending) }
  // No dialog until a pending trip arrives.
  val trip = pending.value as JsonObject? ?: return
  val id = trip.str("trip_id")
  // Stars, tags and comment are keyed on the trip, so a new pending trip starts blank.
  val stars = remember(trip) { G.d_2.J(0) }
  val tags = remember(trip) { G.d_2.L(emptyList<String>(), G.X_2.i) }
  val comment = remember(trip) { G.d_2.L("", G.X_2.i) }
  // pending is cleared only after RiderActionsJob returns, so a failed submit keeps the dialog.
  val submit = rememberAction {
    @Suppress("UNCHECKED_CAST")
    RiderActionsJob(0, core, id, mutableStateOf(""), mutableStateOf(""), mutableStateOf(false), comment as MutableState<String>,
        mutableStateOf(0), stars, tags as MutableState<List<String>>)
    pending.value = null
  }
  // Later clears the dialog only when the call reports false.
  val later = rememberAction { RiderActionCoroutine(core, id, { shown: Boolean -> if (!shown) pending.value = null }, 2).invoke() }
  // Dismissing the dialog runs the same call as later.
  Dialog(tr("rate.submit"), { later.run() }, actions = {}) {
    ScreenComposable(trip.obj("driver").str("first_name") ?: "", stars, tags, getStringList(trip, "rating_tags"), trip, comment, submit.status, later.status)
        .g(r.t_2.b, G.p_2.of(currentComposer), 0)
  }
}
