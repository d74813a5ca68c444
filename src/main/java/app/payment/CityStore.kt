/*
 * Keeps the rider's city, location fix, pickup and screen step as Compose state, and drives the
 * network and location work that fills them. initialize restores the bootstrap saved in
 * preferences, then races a recent or fresh fix against the city list to choose a city, and
 * afterwards keeps waiting for a fix. resolveCity maps a fix to a city through the resolve
 * endpoint and may submit a GPS pickup. saveCity is the common path for a new bootstrap: it
 * persists the bootstrap under "city.boot" and the city id under "city", which the next startup
 * reads back. Work runs in coroutines on the session scope through helper objects adapted by the
 * private launch and async overloads at the end.
 */
package app.payment

import androidx.compose.runtime.mutableStateOf
import api.ApiException
import app.geo.GeoPoint
import app.json.asJsonObject
import app.json.jsonFormat
import app.json.jsonObjectOf
import app.json.objectField
import app.json.stringField
import location.LocationFix as Response
import app.screens.SafetyActionHandler
import app.screens.SemanticsLambda2
import app.screens.ThemeDefaultsProvider
import app.session.AppSession
import app.payment.Destination as RouteStyle
import app.support.RiderSupport.tr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import traffic.TrafficUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject

class CityStore {
    /**
     * Holds the city bootstrap; its "city" object carries the city_id that saveCity,
     * restoreCachedCity and resolveCity read. current, cityInfo and serviceInfo read this same
     * state.
     */
    val selectedCityState = mutableStateOf<JsonObject?>(null)
    val selectedCity: JsonObject?
        get() = selectedCityState.value

    @JvmField val cityList = mutableStateOf<List<JsonObject>?>(null)

    /**
     * Starts true and only finishLoading sets it false, so true means the startup lookup is still
     * running; locating reads it.
     */
    val readyState = mutableStateOf(true)
    val ready: Boolean
        get() = readyState.value

    val cityError get() = error

    val location = mutableStateOf<Response?>(null)

    /**
     * Holds the pickup: pickup reads it and confirmPickup rewrites it. initialize sends a GPS
     * pickup only while it is null or its source is "GPS".
     */
    val cachedCityState = mutableStateOf<JsonObject?>(null)
    val cachedCity: JsonObject?
        get() = cachedCityState.value

    val resolvedCityState = mutableStateOf<JsonObject?>(null)
    val resolvedCity: JsonObject?
        get() = resolvedCityState.value

    val refreshingState = mutableStateOf(false)
    val refreshing: Boolean
        get() = refreshingState.value

    val pendingCity = mutableStateOf<JsonObject?>(null)

    /**
     * Raised by each selectCity call; the new value goes to PickupResolver together with that
     * pickup.
     */
    var requestId: Int = 0

    val retriesState = mutableStateOf<Int?>(null)
    val retries: Int?
        get() = retriesState.value

    val errorState = mutableStateOf<RouteStyle?>(null)

    /**
     * Screen step: the code here sets "home" and "pickPickup", and resolveCity leaves "pickPickup"
     * as it is when it switches city.
     */
    val modeState = mutableStateOf("home")
    val mode: String
        get() = modeState.value

    @JvmField val screen = modeState
    @JvmField var dirty: Boolean = false

    val fetchingState = mutableStateOf(false)

    /**
     * Cancels the location updates started by startTimeout; setEnabled(false) and the next
     * startTimeout call invoke it.
     */
    @JvmField var pendingJob: (() -> Unit)? = null
    val fetching: Boolean
        get() = fetchingState.value

    fun loadCities(core: AppSession) {
        core.scope.launch(block = PlacesFetcher(this, core))
    }

    fun beginFetch(core: AppSession, force: Boolean) {
        // While a fetch is in flight, further calls return at once, so repeated requests start a
        // single lookup.
        if (fetching) return
        fetchingState.value = true
        core.scope.launch(block = LocationLookup(core, this, force))
    }

    fun updateLocation(core: AppSession, f: Response, updatePickup: Boolean) {
        // The fix is stored before the resolve starts, so location already holds it while
        // CityResolver runs.
        location.value = f
        core.scope.launch(block = CityResolver(core, f, this, updatePickup))
    }

    suspend fun loadCityBootstrap(core: AppSession, cityId: String) {
        val body = core.apiClient.request("GET /v1/geo/cities/{id}/bootstrap", mapOf("id" to cityId))
            .let { asJsonObject(it) } ?: return
        saveCity(core, body)
        // After a city is loaded this way, the resolved city, the pickup and the error are cleared
        // and the step returns to home, so none of them carry over from the city shown before.
        resolvedCityState.value = null
        cachedCityState.value = null
        setErrorState(null)
        modeState.value = "home"
    }

    fun selectCity(core: AppSession, pickup: JsonObject) {
        val id = ++requestId
        setRefreshing(true)
        pendingCity.value = null
        core.scope.launch(block = PickupResolver(core, pickup, id, this))
    }

    fun restoreCachedCity(core: AppSession) {
        // Runs only before a city is chosen. A missing pref, malformed JSON or a bootstrap without
        // city.city_id each return with no change.
        if (selectedCity != null) return
        val json = core.prefs.getString("city.boot") ?: return
        val cached = runCatching { asJsonObject(jsonFormat.parseToJsonElement(json)) }.getOrNull() ?: return
        val cityId = stringField(objectField(cached, "city"), "city_id") ?: return
        // The cached bootstrap is shown at once and loading ends; CityBootstrapper then runs with
        // the id and the cached copy.
        selectedCityState.value = cached
        finishLoading()
        core.scope.launch(block = CityBootstrapper(core, cityId, cached, this))
    }

    fun setErrorState(style: RouteStyle?) {
        errorState.value = style
    }

    fun setRefreshing(value: Boolean) {
        refreshingState.value = value
    }

    fun finishLoading() {
        readyState.value = false
    }

    fun saveCity(core: AppSession, bootstrap: JsonObject) {
        selectedCityState.value = bootstrap
        // The city list is fetched only while cityList is still null.
        if (cityList.value == null) core.scope.launch { CitiesLoader(core).send().onSuccess { cityList.value = it } }
        val cityId = stringField(objectField(bootstrap, "city"), "city_id")
        val prefs = core.prefs
        if (cityId != null) {
            prefs.putString("city", cityId)
            core.scope.launch(block = RoadNetworkLoader(core, cityId, bootstrap))
        }
        // The whole bootstrap is saved so that restoreCachedCity can show it on the next start;
        // applyBootstrap writes the same key.
        prefs.putString("city.boot", bootstrap.toString())
    }

    fun initialize(core: AppSession) {
        // Restoring first lets the selectedCity checks below skip the list lookup when a cached
        // city exists.
        restoreCachedCity(core)
        cityError.value = null
        core.scope.launch {
            try {
                // The location request starts at once and runs alongside the steps below.
                val locationJob = async(block = TimedRequest(core))
                var lastFix: Response? = core.locationProvider.lastKnownLocation()
                // a fix older than ten minutes is not used
                if (lastFix == null || System.currentTimeMillis() - lastFix.time >= 600000L) lastFix = null
                // A recent fix replaces the pickup only when none is set. Example: a fix taken
                // nine minutes ago is used; one taken exactly 600000 ms ago is dropped.
                if (lastFix != null) resolveCity(this@CityStore, core, lastFix, cachedCity == null)
                var freshFix: Response? = null
                if (selectedCity == null) {
                    val citiesJob = async(block = CitiesLoader(core))
                    // The fresh fix is awaited only when there is no recent one, and for at most
                    // 2500 ms; on timeout freshFix stays null, and the same job is awaited again
                    // after loading ends.
                    if (lastFix == null) freshFix = withTimeoutOrNull(2500L, ScopeResultLoader(locationJob))
                    if (freshFix != null) resolveCity(this@CityStore, core, freshFix, true)
                    // A fix that resolved a city makes the list unneeded, so its request is
                    // cancelled.
                    if (selectedCity != null) {
                        citiesJob.cancel()
                    } else {
                        // getOrThrow sends a failed list request to the catch below.
                        val list = citiesJob.await().getOrThrow()
                        cityList.value = list
                        val savedCityId = core.prefs.getString("city")
                        // With exactly one city, that city is taken whatever the saved id is.
                        // Otherwise the city matching the "city" pref is taken, or none. Example:
                        // [A] picks A; [A, B] with saved id B picks B; an empty list picks
                        // nothing.
                        val city: JsonObject? = if (list.size != 1) list.firstOrNull { stringField(it, "city_id") == savedCityId }
                            else list[0]
                        val cityId = if (city != null) stringField(city, "city_id") else null
                        if (cityId != null) loadCityBootstrap(core, cityId)
                    }
                }
                // Loading ends here, before the slower fix is awaited.
                finishLoading()
                if (freshFix == null) {
                    val located = locationJob.await().getOrNull()
                    if (located != null) {
                        // A fix with the same time as the last known one was already resolved
                        // above and is skipped.
                        if (lastFix == null || located.time != lastFix.time) {
                            updateLocation(core, located, cachedCity == null || stringField(cachedCity, "source") == "GPS")
                        }
                    } else if (location.value == null) {
                        // When no fix came back and none is stored, timed location updates are
                        // requested instead.
                        startTimeout(this@CityStore, core)
                    }
                }
            } catch (e: Exception) {
                // The error is surfaced only when no city, cached or resolved, could be shown.
                if (selectedCity == null) cityError.value = e
            } finally {
                // Runs on every exit, including cancellation, so ready never stays true after this
                // coroutine ends.
                finishLoading()
            }
        }
    }

    val pickupRequest = mutableStateOf<JsonObject?>(null)
    @JvmField val current = selectedCityState
    /**
     * initialize and locate write an exception or null into its value; cityError returns this same
     * object.
     */
    @JvmField val error: G.l0_2 = G.d_2.L(null, G.X_2.i)
    val places = mutableStateOf<List<JsonObject>>(emptyList())
    var pickupDismissed: Boolean = false

    /**
     * The getters below read the same states under other names: locating reads ready, destination
     * reads errorState and nearbyCount reads retries.
     */
    val cityInfo: JsonObject?
        get() = selectedCity
    val locating: Boolean
        get() = ready
    val userLocation
        get() = location
    val pickup: JsonObject?
        get() = cachedCity
    /** The city's service settings come with its bootstrap. */
    val serviceInfo: JsonObject?
        get() = selectedCity
    val stepState
        get() = modeState
    val step: String
        get() = mode
    val destination
        get() = errorState
    val cities
        get() = cityList
    val locationBusy: Boolean
        get() = fetching
    val nearbyCount: Int?
        get() = retries

    fun currentCity(): JsonObject? = selectedCity

    /**
     * Unlike saveCity, it neither records the "city" id nor fetches the city list nor starts
     * RoadNetworkLoader.
     */
    fun applyBootstrap(core: AppSession, bootstrap: JsonObject) {
        selectedCityState.value = bootstrap
        core.prefs.putString("city.boot", bootstrap.toString())
    }

    fun setDestination(destination: RouteStyle?) = setErrorState(destination)

    fun setTarget(destination: RouteStyle?) = setErrorState(destination)

    fun reloadPlaces(core: AppSession) = loadCities(core)

    fun submitLocation(core: AppSession, pickup: JsonObject) {
        // Clears the flag that back sets when leaving without a pickup, then resolves the new
        // pickup.
        pickupDismissed = false
        selectCity(core, pickup)
    }

    /** A place the rider chose on the map: its resolve request ({point, source, poi_id, city_id}) sets the pickup. */
    fun setDestination(core: AppSession, request: JsonObject) = selectCity(core, request)

    /** The location switch: on locates the rider, off stops the location updates. */
    fun setEnabled(core: AppSession, enabled: Boolean) {
        if (enabled) {
            beginFetch(core, true)
        } else {
            // Invoking the cancel function from startTimeout stops the updates; clearing it means
            // a later call does not invoke it again.
            pendingJob?.invoke()
            pendingJob = null
        }
    }

    fun applyToggle(core: AppSession, enabled: Boolean) = setEnabled(core, enabled)

    val isLocating: Boolean
        get() = fetching

    @JvmField val selected = location

    fun activeTrip(): Response? = location.value

    fun start(core: AppSession, fix: Response, updatePickup: Boolean) = updateLocation(core, fix, updatePickup)

    /**
     * Leaves the current step for home, or for the pickup pin when the pickup is not ready yet; leaving without a
     * pickup keeps the pickup pin closed.
     */
    fun back(pickupReady: Boolean = true) {
        // Example: back(false) from "home" moves to "pickPickup"; a second back(false) there falls
        // through to "home".
        if (!pickupReady && mode != "pickPickup") {
            modeState.value = "pickPickup"
            return
        }
        if (pickup == null) pickupDismissed = true
        modeState.value = "home"
    }

    /** First composition, once per store (LoadTripCoroutine): with the location permission the city is found at once, else it is asked for. */
    suspend fun start(core: AppSession, requestPermission: () -> Unit) {
        // The launch belongs to coroutineScope, so start suspends until LoadTripCoroutine
        // finishes; requestPermission is wrapped before it is handed over.
        @Suppress("UNCHECKED_CAST")
        coroutineScope { launch(block = LoadTripCoroutine(this@CityStore, core, i3.a_2 { requestPermission() }, null) as suspend CoroutineScope.() -> Unit) }
    }

    fun onPermissionResult(core: AppSession, granted: Boolean) {
        // Either answer restarts the full startup and reloads the city list.
        core.permissions.locationDenied = !granted
        initialize(core)
        loadCities(core)
    }

    fun onLocationPermission(core: AppSession, granted: Boolean, firstAsk: androidx.compose.runtime.MutableState<Boolean>) {
        // Marks the first ask as used, so locate reports a denial next time instead of asking
        // again.
        firstAsk.value = false
        core.permissions.locationDenied = !granted
        if (granted) beginFetch(core, true)
    }

    /** Locate-me: fetches a fix, asking for the permission once when [prompt] is set. */
    fun locate(core: AppSession, prompt: Boolean, requestLocation: () -> Unit, firstAsk: androidx.compose.runtime.MutableState<Boolean>) {
        // Checks run in order: permission first, then the one-time ask, then the denial message.
        // Without prompt and without permission nothing happens.
        when {
            core.permissions.hasLocationPermission() -> beginFetch(core, true)
            prompt && firstAsk.value -> requestLocation()
            prompt -> error.value = IllegalStateException(tr("rider.location.denied"))
        }
    }

    fun setPickupAt(core: AppSession, point: GeoPoint, label: String?, cityId: String) {
        modeState.value = "home"
        submitLocation(core, jsonObjectOf("point" to point.toCoordinatesMap(), "city_id" to cityId, "source" to "PIN", "address" to label))
    }

    fun choosePickup(core: AppSession, place: JsonObject, cityId: String) {
        // A searched place may carry its point under "location" or "point"; with neither, the call
        // returns before the step changes.
        val point = TrafficUtils.latLngAt(place, "location") ?: TrafficUtils.latLngAt(place, "point") ?: return
        modeState.value = "home"
        submitLocation(core, jsonObjectOf("point" to point.toCoordinatesMap(), "city_id" to cityId, "source" to "SEARCH",
            "address" to stringField(place, "address"), "place_id" to stringField(place, "place_id")))
    }

    /** The rider accepted a pickup that needed confirmation. */
    fun confirmPickup() {
        val current = pickup ?: return
        // JsonObject cannot be changed in place, so a copy with needs_confirmation set to false
        // replaces the pickup; with no pickup nothing happens.
        cachedCityState.value = JsonObject(current + ("needs_confirmation" to kotlinx.serialization.json.JsonPrimitive(false)))
    }

    companion object {
        @Throws(ApiException::class)
        suspend fun resolveCity(store: CityStore, core: AppSession, fix: Response, updatePickup: Boolean): Boolean {
            store.location.value = fix
            val response = try {
                core.apiClient.request("GET /v1/geo/cities/resolve", query = mapOf("lat" to fix.lat, "lng" to fix.lng))
                    .let { asJsonObject(it) }
            } catch (e: ApiException) {
                // Only a "NETWORK" error propagates, ending initialize in its catch; any other API
                // error counts as no city, and the call returns false.
                if (e.code == "NETWORK") throw e
                null
            }
            val cityId = stringField(objectField(response, "city"), "city_id") ?: return false
            // The city is saved only when its id differs from the current one, so a fix inside the
            // current city keeps its bootstrap and step.
            if (cityId != stringField(objectField(store.selectedCity, "city"), "city_id")) {
                store.saveCity(core, response!!)
                store.setErrorState(null)
                if (store.mode != "pickPickup") store.modeState.value = "home"
            }
            if (updatePickup) {
                val point = GeoPoint(fix.lng, fix.lat).toCoordinatesMap()
                // Accuracy is rounded to whole metres, so 12.6 becomes 13.
                val round = Math.round(fix.accuracy)
                store.selectCity(
                    core,
                    jsonObjectOf("point" to point, "accuracy_m" to round, "source" to "GPS", "city_id" to cityId)
                )
            }
            // True means a city was found, whether or not it changed.
            return true
        }

        fun startTimeout(cityStore: CityStore, cityError: AppSession) {
            // Earlier updates are stopped before new ones start.
            cityStore.pendingJob?.invoke()
            // The ref lets the update handler and the delayed stop reach the cancel function,
            // which requestUpdates returns only after the handler has been built.
            val cancelRef = Ref.ObjectRef<() -> Any?>()
            cancelRef.element = ThemeDefaultsProvider(17)
            val cancel = cityError.locationProvider.requestUpdates(
                2000L,
                SafetyActionHandler(cancelRef, cityStore, cityError, 8),
                SemanticsLambda2(22)
            )
            cancelRef.element = cancel
            cityStore.pendingJob = cancel
            // stop the location updates after three minutes
            cityError.scope.launch {
                delay(180000L)
                // Invokes whatever the ref holds at that moment, which is the cancel function
                // stored above.
                cancelRef.element()
            }
        }
    }
}

/**
 * Each overload runs a helper object as the body of a new coroutine on the given scope, by calling
 * its invoke or send.
 */
private fun CoroutineScope.launch(block: PlacesFetcher) = launch { block() }
private fun CoroutineScope.launch(block: LocationLookup) = launch { block.invoke() }
private fun CoroutineScope.launch(block: CityResolver) = launch { block() }
private fun CoroutineScope.launch(block: PickupResolver) = launch { block.invoke(this) }
private fun CoroutineScope.launch(block: CityBootstrapper) = launch { block.invoke() }
private fun CoroutineScope.launch(block: RoadNetworkLoader) = launch { block.invoke() }
private fun CoroutineScope.async(block: TimedRequest): Deferred<Result<Response>> = async { block.invoke() }
private fun CoroutineScope.async(block: CitiesLoader): Deferred<Result<List<JsonObject>>> = async { block.send() }
/**
 * Returns null when the block does not finish within timeMillis.
 */
private suspend fun withTimeoutOrNull(timeMillis: Long, block: ScopeResultLoader): Response? =
    withTimeoutOrNull(timeMillis) { block.invoke() as Response? }
