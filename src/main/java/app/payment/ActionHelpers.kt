/*
 * Renders a rider's home flow in Compose. `render` reads a shared state object (`m.home`) and, on
 * each composition, picks exactly one view: a locating spinner, a city-unavailable scaffold, a
 * place search, a map pin picker, the quote screen, or the map with a bottom sheet. Navigation
 * between views happens by writing a step name into `state.stepState`. `PlacePicker` owns the
 * query, result, cursor and error state for a search and fills it through `searchPlaces`, which
 * tries the search endpoint first and uses autocomplete when search returns 404. `Core.instance`
 * must be set before any of these composables run.
 */
@file:JvmName("RiderScreens")

package app.payment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.AppSession as Core
import app.session.SessionReady as RemoteConfig
import app.payment.CityStore as HomeState
import app.geo.GeoPoint as LatLng
import app.screens.SharedLambda
import app.screens.ActionTask
import app.home.HomeModel
import app.home.PinPicker
import app.home.PromoBanner
import app.home.QuickActions
import app.home.SheetFooter
import app.home.SheetHandle
import i18n.FormatUtils
import app.support.RiderSupport.tr
import app.json.asJsonObject
import app.json.jsonArray
import app.json.jsonDouble
import app.json.jsonInt
import app.json.jsonObject
import app.json.jsonObjectOf
import app.json.jsonString
import traffic.Vehicle as MapMarker
import app.map.MapView
import traffic.TrafficUtils.latLngAt
import traffic.TrafficUtils.latLngOf
import api.ApiException
import app.permissions.rememberPermissionRequest
import app.ride.quote.QuoteScreen
import app.rider.CityUnavailable
import app.rider.HeaderAction
import app.rider.MenuActions
import app.rider.PickupConfirmAction
import app.screens.RideSheetContent
import androidx.compose.runtime.currentComposer
import app.rider.SosButton
import app.rider.parsePlaces
import app.map.Button as AppButton
import app.map.Dialog as AppDialog
import app.map.Icon as AppIcon
import app.map.Screen as AppScaffold
import app.map.Banner
import app.map.ButtonStyleType as BannerType
import app.map.ButtonStyle as ButtonVariant
import app.map.ErrorText as ErrorMessage
import app.map.SpaceL
import app.map.SpaceM
import app.map.SpaceS
import app.map.Spinner
import app.map.appColors
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** Icon names for POI categories. */
@JvmField
val poiCategories: Map<String, String> =
    mapOf(
        "HOSPITAL" to "hospital",
        "CLINIC" to "hospital",
        "PHARMACY" to "health",
        "AIRPORT" to "airport",
        "STADIUM" to "stadium",
        "SUPERMARKET" to "shopping",
        "SHOPPING_CENTER" to "shopping",
        "MARKET" to "shopping",
        "BANK" to "bank",
        "ATM" to "bank",
        "TERMINAL" to "navigation",
        "POLICE" to "shield",
        "HOTEL" to "home",
        "PARK" to "zone",
        "SCHOOL" to "users",
        "UNIVERSITY" to "users",
    )

/** Icon names for saved place kinds. */
@JvmField
val savedPlaceKinds: Map<String, String> =
    mapOf(
        "HOME" to "home",
        "WORK" to "work",
        "FAVORITE" to "favorite",
        "RECENT" to "history",
        "POI" to "pin",
        "STREET" to "pin",
        "ADDRESS" to "pin",
        "INTERSECTION" to "pin",
        "SAVED" to "favorite",
    )

/**
 * Row for one place. The inner row takes the remaining width and is the only clickable part, so a
 * `trailing` composable sits outside the tap target and does not trigger `onClick`. The minimum
 * height is 44 + 8 = 52 dp, the same size `render` uses for its round buttons.
 */
@Composable
fun PlaceRow(
    icon: String,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    Row(
        Modifier.weight(1f)
            .heightIn(min = 44.dp + 8.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = SpaceS),
        horizontalArrangement = Arrangement.spacedBy(SpaceM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // A null content description marks the icon as decorative, so the title text is what gets
      // announced.
      AppIcon(icon, null, 22.dp, appColors().iconTint)
      Column(Modifier.weight(1f)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        // The subtitle line is left out entirely when it is null or empty, rather than drawn as a
        // blank line.
        if (!subtitle.isNullOrEmpty()) {
          Text(subtitle, color = appColors().subtle, fontSize = 13.sp)
        }
      }
    }
    trailing?.invoke()
  }
}

/**
 * The checks below run in a fixed order, and each matching branch returns early. Locating without
 * a city comes first, then a missing city, then the search, searchPickup and pickDest steps, then
 * the pickup pin picker, then the quote screen. Only when none of these match is the map home
 * drawn. Reordering the checks changes which screen wins when several conditions hold at once.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun render(
    m: HomeModel,
    onRequested: (String) -> Unit,
    onMenu: () -> Unit,
    onSafety: (LatLng?) -> Unit,
    onAgreement: () -> Unit,
    overlayOpen: Boolean,
    onScreen: (String) -> Unit,
) {
  // Fails fast with IllegalStateException when the session core was never initialised.
  val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
  val state = m.home
  // Two separate permission launchers are used. The location one also receives `firstAsk`, so the
  // state can tell the first request apart from later ones.
  val requestPermission = rememberPermissionRequest { granted: Boolean ->
    state.onPermissionResult(core, granted)
  }
  // Remembered so that it survives recompositions. It is reset only when this composable leaves
  // the composition.
  val firstAsk = remember { mutableStateOf(true) }
  val requestLocation = rememberPermissionRequest { granted: Boolean ->
    state.onLocationPermission(core, granted, firstAsk)
  }
  val locateMe: (Boolean) -> Unit = { prompt -> state.locate(core, prompt, requestLocation, firstAsk) }
  // Keyed on Unit, so `state.start` runs once each time `render` enters the composition, not on
  // every recomposition.
  LaunchedEffect(Unit) { state.start(core, requestPermission) }

  val city = state.cityInfo
  // The spinner is shown only while no city is known yet. Once city info exists, locating no
  // longer blocks the rest of the flow.
  if (state.locating && city == null) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spinner()
        Text(tr("rider.pickup.locating"), color = appColors().muted)
      }
    }
    return
  }
  if (city == null) {
    // The title comes from the `brand` field when the session state is a `RemoteConfig`.
    // Otherwise, or when the field is absent, the title is "ridehub".
    val brand = jsonString((core.state.value as? RemoteConfig)?.config, "brand")
    AppScaffold(
        brand ?: "ridehub",
        null,
        actions = { MenuActions(onMenu, onSafety) },
        content = { CityUnavailable(state, core, locateMe) },
    )
    return
  }

  // An empty string is used when the city object or its `city_id` is missing, so the pickers still
  // get a non-null id.
  val cityId = jsonString(jsonObject(city, "city"), "city_id") ?: ""
  val center = latLngAt(jsonObject(city, "city"), "center")
  val location = state.userLocation.value
  val myPoint = if (location != null) LatLng(location.lng, location.lat) else null
  val pickup = state.pickup
  val pickupPoint = latLngAt(pickup, "point")
  // Both a pickup and service info are required. While this is false, the pickup pin picker acts
  // as the default screen, and the sheet shows only a spinner.
  val pickupReady = pickup != null && state.serviceInfo != null

  if (state.step == "search") {
    // The search is centred on the pickup, then on the city centre, and falls back to coordinates
    // 0,0 when neither is known.
    PlacePicker(
        cityId,
        pickupPoint ?: center ?: LatLng(0.0, 0.0),
        state.places.value,
        onBack = { state.back() },
        onChoose = { applyPlace(state, it) },
        onPlacesChanged = { state.reloadPlaces(core) },
        onPickOnMap = { state.stepState.value = "pickDest" },
    )
    return
  }
  if (state.step == "searchPickup") {
    // The preference order is pickup, then the device location, then the city centre, then 0,0.
    val near = pickupPoint ?: myPoint ?: center ?: LatLng(0.0, 0.0)
    val places = state.places.value
    // The "use current location" action is offered only when a location fix exists. With a null
    // callback, the picker has no such entry.
    val useCurrent: (() -> Unit)? =
        if (location != null) {
          { ActionTask(state, core, location, cityId).a() }
        } else {
          null
        }
    PlacePicker(
        cityId,
        near,
        places,
        onBack = { state.back(pickupReady) },
        onChoose = { state.choosePickup(core, it, cityId) },
        onPlacesChanged = { state.reloadPlaces(core) },
        pickup = true,
        onPickOnMap = { state.stepState.value = "pickPickup" },
        onUseCurrent = useCurrent,
    )
    return
  }
  if (state.step == "pickDest") {
    val focus = state.destination.value?.point ?: pickupPoint ?: center ?: LatLng(0.0, 0.0)
    val busy = state.locationBusy
    val pickupMarker =
        if (pickupPoint != null) {
          // While choosing a destination on the map, the current pickup is shown as a marker. Its
          // label is the pickup address, or the generic pickup label.
          MapMarker("pickup", "pickup", jsonString(pickup, "address") ?: tr("rider.pickup"), pickupPoint)
        } else {
          null
        }
    PinPicker(
        "destination",
        cityId,
        focus,
        location,
        onBack = { state.back() },
        onConfirm = SharedLambda(state, 1) as (LatLng, String?) -> Unit,
        marker = pickupMarker,
        onSearch = { state.stepState.value = "search" },
        onLocate = { locateMe(true) },
        busy = busy,
    )
    return
  }
  // `&&` binds tighter than `||`. This screen therefore shows when the step is pickPickup, or when
  // no ready pickup exists and the user has not dismissed the picker, whatever the current step.
  if (state.step == "pickPickup" || !pickupReady && !state.pickupDismissed) {
    val needsPickup = !pickupReady
    val focus = pickupPoint ?: myPoint ?: center ?: LatLng(0.0, 0.0)
    val busy = state.locationBusy
    // A notice appears only without a ready pickup. It is the denied-permission text when location
    // permission was denied, and otherwise the location-off text.
    val notice =
        if (!pickupReady) {
          if (core.permissions.locationDenied) tr("rider.location.denied") else tr("loc.off")
        } else {
          null
        }
    val error = state.error.value
    // Menu and safety entries are given only when no ready pickup exists, because this picker then
    // stands in for the home screen that normally holds them.
    val menu = if (!pickupReady) onMenu else null
    val safety: (() -> Unit)? =
        if (!pickupReady) {
          { onSafety(null) }
        } else {
          null
        }
    val cities = state.cities.value
    // City switcher only when more than one city is available
    val header: (@Composable () -> Unit)? =
        if ((cities?.size ?: 0) > 1) {
          { CityChip(city, state) }
        } else {
          null
        }
    PinPicker(
        "pickup",
        cityId,
        focus,
        location,
        onBack = { state.back() },
        onConfirm = { point: LatLng, label: String? -> state.setPickupAt(core, point, label, cityId) },
        onSearch = { state.stepState.value = "searchPickup" },
        notice = notice,
        error = error,
        onMenu = menu,
        onSafety = safety,
        header = header,
        onLocate = { locateMe(needsPickup) },
        busy = busy,
    )
    return
  }
  // The `!!` below rely on this check having seen a non-null destination and service info in the
  // same pass.
  if (state.step == "quote" && state.destination.value != null && state.serviceInfo != null && pickup != null) {
    QuoteScreen(
        city,
        state.serviceInfo!!,
        pickup,
        state.destination.value!!,
        m.paymentMethodId,
        { m.selectPaymentMethod(it) },
        { state.back() },
        onRequested,
        onAgreement,
        { onSafety(pickupPoint) },
    )
    return
  }

  // Keyed on `location` and `pickup`, the inputs from which `myPoint` and `pickupPoint` are
  // derived, so the list is rebuilt only when either changes.
  val markers = remember(location, pickup) {
    val list = ArrayList<MapMarker>()
    if (myPoint != null) {
      list.add(MapMarker("me", "me", tr("rider.pickup.here"), myPoint))
    }
    if (pickupPoint != null) {
      list.add(MapMarker("pickup", "pickup", jsonString(pickup, "address") ?: tr("rider.pickup"), pickupPoint))
    }
    val zone = jsonObject(pickup, "zone")
    // Alternative pickup points of the zone, except the chosen one
    jsonArray(zone, "pickup_points").forEachIndexed { index, item ->
      val point = latLngOf(item)
      val chosen = jsonInt(zone, "chosen_index")
      if ((chosen == null || index != chosen) && point != null) {
        list.add(MapMarker("zp$index", "pin", jsonString(zone, "name"), point))
      }
    }
    list
  }
  // Saved chips get every place whose kind is not RECENT, in list order. The recent list takes the
  // first three RECENT entries in the same order.
  val saved = state.places.value.filter { jsonString(it, "kind") != "RECENT" }
  val recent = state.places.value.filter { jsonString(it, "kind") == "RECENT" }.take(3)
  val rowHeight = 44.dp
  // 44 + 8 = 52 dp, which matches the minimum height in `PlaceRow`.
  val buttonSize = rowHeight + 8.dp
  val iconSize = 24.dp
  val smallIconSize = 20.dp
  val pinIconSize = 22.dp

  Column(Modifier.fillMaxSize()) {
    Box(Modifier.weight(1f).fillMaxWidth()) {
      // The focus list always has one element, which is null when there is no pickup, location or
      // city centre.
      val focus = listOf(pickupPoint ?: myPoint ?: center)
      val mapKey =
          if (pickupPoint != null) String.format("%.4f%.4f", pickupPoint.lat, pickupPoint.lng) else "c"
      val recenter = remember { G.d0_2.of(mutableStateOf<Any?>(false)) }
      MapView(cityId, markers, focus, mapKey + state.step, Modifier.fillMaxSize(), location, recenter)
      Row(Modifier.fillMaxWidth().padding(SpaceM), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(buttonSize)
                .clip(CircleShape)
                .background(appColors().surface)
                .clickable(onClick = onMenu),
            contentAlignment = Alignment.Center,
        ) {
          AppIcon("menu", tr("common.menu"), iconSize)
        }
        Spacer(Modifier.weight(1f))
        SosButton({ onSafety(pickupPoint) }, null)
      }
      Box(
          Modifier.align(Alignment.BottomEnd)
              .padding(SpaceM)
              .size(buttonSize)
              .clip(CircleShape)
              .background(appColors().surface)
              .clickable(enabled = !state.locationBusy, onClick = { ActionTask(i3.a_2 { locateMe(true) }, location, null, recenter).a() }),
          contentAlignment = Alignment.Center,
      ) {
        // A progress indicator replaces the locate icon while the request is busy.
        if (state.locationBusy) {
          CircularProgressIndicator(Modifier.size(22.dp), appColors().primary, 2.dp)
        } else {
          AppIcon("current-location", tr("pick.me"), iconSize, appColors().primary)
        }
      }
      // Quick actions are active only when no overlay is open and a pickup is ready.
      QuickActions(!overlayOpen && pickupReady, cityId, onScreen, { onSafety(pickupPoint) }, { m.openShortcut(it) })
    }
    Column(
        Modifier.fillMaxWidth()
            .heightIn(max = 420.dp)
            .background(appColors().surface)
            .verticalScroll(rememberScrollState())
            .padding(SpaceL),
        verticalArrangement = Arrangement.spacedBy(SpaceM),
    ) {
      // Without both a pickup and service info, the sheet shows only a spinner and any error.
      if (pickup != null && state.serviceInfo != null) {
        SheetHandle()
        Row(
            Modifier.fillMaxWidth()
                .heightIn(min = 56.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(appColors().surfaceVariant)
                .clickable(onClick = { state.stepState.value = "search" })
                .padding(horizontal = SpaceL),
            horizontalArrangement = Arrangement.spacedBy(SpaceM),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          AppIcon("destination", null, pinIconSize, appColors().destination)
          Text(tr("rider.where"), Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Medium)
          AppIcon("search", null, smallIconSize, appColors().muted)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpaceM),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          AppIcon("pickup", null, pinIconSize, appColors().primary)
          Column(Modifier.weight(1f)) {
            Text(tr("rider.pickup"), color = appColors().textSecondary, fontSize = 12.sp)
            Text(jsonString(pickup, "address") ?: tr("rider.pickup.here"))
          }
          AppButton(
              tr("rider.pickup.change"),
              { state.stepState.value = "pickPickup" },
              variant = ButtonVariant.GHOST,
          )
        }
        val zone = jsonObject(pickup, "zone")
        // A missing walk distance counts as 0, which never reaches the 25 m threshold below.
        val walkDistance = jsonDouble(pickup, "walk_distance_m") ?: 0.0
        // At most one of these banners shows, in this order. A zone banner comes first. Otherwise
        // a walk banner appears at 25 m or more, rounded to 5 m: 37 m becomes 7.4, rounds to 7 and
        // shows 35, while 38 m becomes 40. Otherwise a confirmation warning appears when
        // `needs_confirmation` is "true".
        if (zone != null) {
          val zoneText = tr("rider.pickup.zone", "name" to (jsonString(zone, "name") ?: ""))
          val instructions = jsonString(zone, "instructions")?.let { " \u2014 $it" } ?: ""
          Banner(zoneText + instructions, BannerType.INFO)
        } else if (walkDistance >= 25.0) {
          // Walking distance rounded to 5 m
          Banner(
              tr("rider.pickup.walk", "m" to FormatUtils.formatNumber(Math.round(walkDistance / 5) * 5.0)),
              BannerType.INFO,
          )
        } else if (jsonString(pickup, "needs_confirmation") == "true") {
          Banner(tr("rider.pickup.confirm"), BannerType.WARN, action = { PickupConfirmAction(state) })
        }
        // The risk warning is independent of the banner chain above and can appear alongside any
        // of them.
        val risk = jsonString(pickup, "risk_message")
        if (risk != null) {
          Banner(risk, BannerType.WARN)
        }
        ErrorMessage(state.error.value, null)
        // Saved places appear as wrapping chips. HOME and WORK get translated labels through
        // `labelForPlace`.
        if (saved.isNotEmpty()) {
          FlowRow(
              horizontalArrangement = Arrangement.spacedBy(SpaceS),
              verticalArrangement = Arrangement.spacedBy(SpaceS),
          ) {
            saved.forEach { place ->
              AppButton(labelForPlace(place), { applyPlace(state, place) }, variant = ButtonVariant.GHOST)
            }
          }
        }
        for (place in recent) {
          Row(
              Modifier.fillMaxWidth()
                  .heightIn(min = rowHeight)
                  .clickable(onClick = { applyPlace(state, place) }),
              horizontalArrangement = Arrangement.spacedBy(SpaceM),
              verticalAlignment = Alignment.CenterVertically,
          ) {
            AppIcon("history", null, smallIconSize, appColors().muted)
            Column(Modifier.weight(1f)) {
              Text(jsonString(place, "label") ?: "")
              val address = jsonString(place, "address")
              // The address is shown as a second line only when it exists and differs from the
              // label.
              if (address != null && address != jsonString(place, "label")) {
                Text(address, color = appColors().textSecondary, fontSize = 13.sp)
              }
            }
          }
        }
        // A count of 1 uses the singular text and counts above 1 the formatted plural. Zero or
        // negative counts show the "none" text.
        val nearby = state.nearbyCount
        if (nearby != null) {
          val count = nearby.toInt()
          Text(
              when {
                count == 1 -> tr("rider.nearby.one")
                count > 0 -> tr("rider.nearby", "n" to FormatUtils.formatNumber(count.toDouble()))
                else -> tr("rider.nearby.none")
              },
              color = appColors().textSecondary,
              fontSize = 13.sp,
          )
        }
        SheetFooter()
        PromoBanner(cityId, "HOME_BOTTOM_BANNER", onAction = { m.openBanner(it) })
      } else {
        Spinner()
        Text(tr("rider.pickup.locating"), color = appColors().muted)
        ErrorMessage(state.error.value, null)
      }
    }
  }
}

/**
 * Places without a parseable `location` are ignored and leave the step unchanged. The label
 * prefers a non-empty address over the place label. The destination is set before the step
 * switches to quote, so the quote check finds it on the next composition.
 */
fun applyPlace(state: HomeState, place: JsonObject) {
  val point = latLngAt(place, "location") ?: return
  val label = jsonString(place, "address")?.takeIf { it.isNotEmpty() }
      ?: jsonString(place, "label")
  state.setDestination(Destination(label, jsonString(place, "poi_id"), null, point))
  state.stepState.value = "quote"
}

/**
 * `BackHandler` routes the system back gesture to the same `onBack` as the header. All search
 * state is local to this composable and is lost when it leaves the composition.
 */
@Composable
fun PlacePicker(
    cityId: String,
    near: LatLng,
    places: List<JsonObject>,
    onBack: () -> Unit,
    onChoose: (JsonObject) -> Unit,
    onPlacesChanged: () -> Unit,
    pickup: Boolean = false,
    onPickOnMap: () -> Unit,
    onUseCurrent: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null,
) {
  val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
  BackHandler(onBack = onBack)
  val query = remember { mutableStateOf("") }
  val results = remember { mutableStateOf<List<JsonObject>?>(null) }
  val cursor = remember { mutableStateOf<String?>(null) }
  val searching = remember { mutableStateOf(false) }
  val loadingMore = remember { mutableStateOf(false) }
  val error = remember { mutableStateOf<Throwable?>(null) }
  val placeToSave = remember { mutableStateOf<JsonObject?>(null) }
  // The effect is keyed on the query text, so each change cancels the previous search coroutine
  // before it can write stale results. Error and cursor are reset each time, and a blank query
  // clears the results to null, meaning no search is active. Only ApiException is caught and
  // stored; any other exception propagates.
  LaunchedEffect(query.value) {
    error.value = null
    cursor.value = null
    if (query.value.isBlank()) {
      results.value = null
      return@LaunchedEffect
    }
    searching.value = true
    try {
      val (items, next) = searchPlaces(core, cityId, near, query.value, null)
      results.value = items
      cursor.value = next
    } catch (e: ApiException) {
      error.value = e
    } finally {
      searching.value = false
    }
  }
  // Loads the next page of results while a cursor is available
  val loadMore = {
    val next = cursor.value
    if (next != null && !loadingMore.value) {
      loadingMore.value = true
      // The query is captured so that a page arriving after the user has typed something else can
      // be recognised and discarded.
      val pageQuery = query.value
      core.scope.launch {
        try {
          val (items, more) = searchPlaces(core, cityId, near, pageQuery, next)
          // New items are appended after the pages already loaded; null results count as empty.
          // A page whose query or cursor is no longer current is dropped.
          if (query.value == pageQuery && cursor.value == next) {
            results.value = results.value.orEmpty() + items
            cursor.value = more
          }
        } catch (e: ApiException) {
          error.value = e
        } finally {
          loadingMore.value = false
        }
      }
    }
  }
  val title = if (pickup) tr("rider.pickup.search") else tr("rider.dest.search")
  AppScaffold(
      title,
      onBack,
      actions = { onSkip?.let { HeaderAction(onClick = it) } },
      content = {
        PlaceSearchList(
            pickup = pickup,
            onUseCurrent = onUseCurrent,
            onPickOnMap = onPickOnMap,
            onChoose = onChoose,
            onLoadMore = loadMore,
            places = places,
            query = query,
            results = results,
            searching = searching,
            error = error,
            cityId = cityId,
            placeToSave = placeToSave,
            cursor = cursor,
            loadingMore = loadingMore,
            core = core,
            onPlacesChanged = onPlacesChanged,
        )
      },
  )
  // The save dialog stays open while a place is pending. Dismissing it clears `placeToSave`.
  val toSave = placeToSave.value
  if (toSave != null) {
    AppDialog(
        tr("rider.places.save"),
        { placeToSave.value = null },
        content = { RideSheetContent(toSave, core, i3.a_2 { onPlacesChanged() }, G.d0_2.of(placeToSave)).g(r.t_2.b, G.p_2.of(currentComposer), 0) },
    )
  }
}

/** Searches places; falls back to autocomplete when the search endpoint is missing (404). */
@Throws(ApiException::class)
suspend fun searchPlaces(
    core: Core,
    cityId: String,
    point: LatLng,
    query: String,
    cursor: String?,
): Pair<List<JsonObject>, String?> {
  // Asks for up to 15 results near the point in the current UI language, passing the cursor for
  // later pages. An empty or missing `next_cursor` becomes null, which tells `PlacePicker` that no
  // more pages exist.
  try {
    val response = core.api.call(
        "GET /v1/geo/search",
        query = mapOf(
            "q" to query,
            "city_id" to cityId,
            "lat" to point.lat,
            "lng" to point.lng,
            "lang" to FormatUtils.language.value.code,
            "limit" to 15,
            "cursor" to cursor,
        ))
    val obj = asJsonObject(response)
    val results = jsonArray(obj, "results")
    val next = jsonString(obj, "next_cursor")
    return Pair(results, if (next.isNullOrEmpty()) null else next)
  } catch (e: ApiException) {
    // Only a 404 falls through to autocomplete. Any other API error is rethrown to the caller.
    if (e.status != 404) throw e
  }
  // Autocomplete returns no cursor, so paging ends after this single result set.
  val response = core.api.call(
      "GET /v1/geo/autocomplete",
      query = mapOf(
          "q" to query,
          "city_id" to cityId,
          "lat" to point.lat,
          "lng" to point.lng,
          "lang" to FormatUtils.language.value.code,
      ))
  return Pair(parsePlaces(response), null)
}

/**
 * Builds a JSON object holding just the `lat` and `lng` fields of the point.
 */
fun LatLng.toCoordinatesMap(): JsonObject = jsonObjectOf("lat" to lat, "lng" to lng)

/**
 * HOME and WORK get translated names. Any other kind uses the place's own label, or an empty
 * string when there is none.
 */
fun labelForPlace(p: JsonObject): String =
    when (jsonString(p, "kind")) {
      "HOME" -> tr("rider.places.home")
      "WORK" -> tr("rider.places.work")
      else -> jsonString(p, "label").orEmpty()
    }
