package app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.home.HomeModel
import app.json.ApiResponses
import app.json.jsonObjectOf
import app.session.AppSession
import app.support.RiderSupport.tr
import backend.StandInServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import notify.SoundPrefs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** The trip jobs wired into the ride screens: the search panel, the trip sounds, the finish question, the pending rating, the cancel fee. */
@RunWith(RobolectricTestRunner::class)
abstract class TripJobs {
  /**
   * The server's clock reads this field, so tests move time by changing it instead of waiting;
   * advanceUntil adds to it, and a test may subtract to age a request.
   */
  protected var now = System.currentTimeMillis()
  /**
   * Read only when server is first used, since server is lazy; a subclass must set it before
   * launch, as TripQuoteTest does.
   */
  protected var quoteTtlMs = 120_000L
  /**
   * Lazy so the now and quoteTtlMs a test sets take effect; the clock lambda reads now on every
   * call, so later changes still apply.
   */
  protected val server by lazy { StandInServer.launch(port = 0, stepMs = 2000, quoteTtlMs = quoteTtlMs, clock = { now }) }
  protected val app = RuntimeEnvironment.getApplication()
  /**
   * Set by launch inside onActivity; it holds the running activity only while the test lambda
   * runs.
   */
  protected lateinit var activity: android.app.Activity

  /** Ends the session an earlier test left behind (its scope, and MainActivity would reuse it). */
  @Before
  @After
  fun endSession() {
    // Cancelling the scope before dropping the instance stops work the old session still runs;
    // running both before and after also clears what a failed test left.
    AppSession.instance?.scope?.cancel()
    AppSession.instance = null
    HomeModel.instance = null
  }

  @After
  fun stop() = server.shutdown()

  protected fun signIn(decor: View) {
    pauseFrames()
    val login = waitFor(decor, 30_000) { tr("login.submit") in it }
    assertTrue("login screen: $login", tr("login.submit") in login)
    // Fields are addressed by index: 0 takes the phone, 1 the password.
    type(decor, 0, StandInServer.DEMO_PHONE)
    type(decor, 1, StandInServer.DEMO_PASSWORD)
    click(decor, tr("login.submit"))
  }

  /** Signs the demo rider in from the login screen, at a served point, and waits for the home. */
  protected fun home(decor: View) {
    signIn(decor)
    // Either the pickup title or the change-pickup text counts as the home.
    val texts = waitFor(decor, 30_000) { tr("pick.pickup.title") in it || tr("rider.pickup.change") in it }
    assertTrue("home: $texts", tr("pick.pickup.title") in texts || tr("rider.pickup.change") in texts)
  }

  /** A ride request made on the server for the signed-in rider, then followed by the home as after the quote screen. */
  protected fun requestRide(): String {
    // Calls the API directly rather than driving the quote screen.
    val api = AppSession.instance!!.apiClient
    // Builds a point at the given latitude on a fixed longitude; pickup and dropoff differ only in
    // latitude.
    val point = { lat: Double -> jsonObjectOf("point" to jsonObjectOf("lat" to lat, "lng" to -56.185)) }
    val id = runBlocking {
      val quote = api.request("POST /v1/rider/quotes", body = jsonObjectOf("pickup" to point(-34.915), "dropoff" to point(-34.905)))
      // A fresh random command_id on each call, and the quote_id taken from the quote just
      // returned.
      val body = jsonObjectOf("command_id" to UUID.randomUUID().toString(), "quote_id" to ApiResponses.getString(quote, "quote_id"), "payment_method_type" to "CASH")
      // The non-null assertion fails the test if the response holds no ride_request_id.
      ApiResponses.getString(api.request("POST /v1/rider/requests", body = body), "ride_request_id")!!
    }
    // Hands the id to HomeModel so the app follows the request as it would after the quote screen.
    HomeModel.instance!!.requestRide(id)
    return id
  }

  /** Moves the server's clock in quarter steps, letting the app take each change in, until [done]. */
  protected fun advanceUntil(done: () -> Boolean) {
    // At most 200 steps of 500 ms of server time, 100 s in all; each step also costs the idling
    // plus a 30 ms real sleep.
    repeat(200) {
      // Checked before each step, so a condition already true returns with no tick.
      if (done()) return
      now += 500
      // Ticks under the backend's lock, the same lock the tests take when they edit rides.
      synchronized(server.backend.lock) { server.backend.tick() }
      idle()
      Thread.sleep(30)
    }
    throw AssertionError("the ride did not get there")
  }

  /** Whether SoundPrefs played [key] in this process (its private set of played keys). */
  protected fun played(key: String) =
      (SoundPrefs::class.java.getDeclaredField("recent").apply { isAccessible = true }.get(SoundPrefs.INSTANCE) as Set<*>).contains(key)

  /** The window of the dialog on screen (dialogs are windows of their own). */
  protected fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

  /**
   * Empty when no dialog is showing, so checks on its texts come out false instead of throwing.
   */
  protected fun dialogTexts(): List<String> = dialog()?.let { screenTexts(it) }.orEmpty()

  /**
   * With located false no permission is granted, but the GPS fix below is still set, so the app
   * can see it once permission is given.
   */
  protected fun launch(located: Boolean = true, test: (View) -> Unit) {
    if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // The same latitude and longitude that requestRide uses for the pickup.
    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
      latitude = -34.915; longitude = -56.185; accuracy = 10f; time = System.currentTimeMillis()
    })
    // This is the first use of the lazy server unless the test touched it earlier, so the server
    // starts here with the test's settings.
    startApp(server.baseUrl)
    // use closes the scenario once the test lambda returns.
    ActivityScenario.launch(MainActivity::class.java).use {
      it.onActivity { activity ->
        this.activity = activity
        test(activity.window.decorView)
      }
    }
  }
}

class TripJobsTest : TripJobs() {
  @Test
  fun searchPanelCountsDownAndExtends() = launch { decor ->
    home(decor)
    // Moves the clock back 45 s before the request, so the request is created 45 s in the past by
    // the server's clock.
    now -= 45_000
    requestRide()
    val ride = server.backend.rides.values.single()
    // Matches minutes and two-digit seconds followed by the left text with its time blank, such as
    // 1:15 followed by that suffix.
    val countdown = Regex("\\d+:\\d\\d" + Regex.escape(tr("search.left", "time" to "")))
    val left = { t: List<String> -> t.firstOrNull { countdown.containsMatchIn(it) } }
    var texts = waitFor(decor) { tr("search.title") in it && left(it) != null }
    val first = left(texts)
    assertTrue("search panel with its countdown: $texts", tr("search.title") in texts && first != null)
    // Waits for a different countdown text, which shows it moves, and for the extend button.
    texts = waitFor(decor) { left(it) != first && tr("search.extend") in it }
    assertTrue("the countdown moves, and near its end the search can be extended: $first -> $texts", left(texts) != first && tr("search.extend") in texts)

    click(decor, tr("search.extend"))
    // This wait polls a server field, not screen texts.
    waitFor(decor) { ride.extended }
    assertTrue("extended on the server", ride.extended)
  }

  @Test
  fun tripSoundsFinishAnswerAndPendingRating() = launch { decor ->
    home(decor)
    requestRide()
    val ride = server.backend.rides.values.single()
    // askedRiderMs set means the server has asked the rider whether the trip ended.
    advanceUntil { ride.askedRiderMs != null }
    var texts = waitFor(decor) { tr("rtrip.finish.yes") in dialogTexts() }
    // Rebuilds the prompt from the server's own distance at the current clock and the dropoff
    // address, so the expected text matches what the app formats.
    val away = i18n.FormatUtils.formatDistance(ApiResponses.getLong(ride.vehicleJson(now), "distance_from_destination_m"))
    val asked = tr("rtrip.finish.body", "dist" to away, "dest" to ApiResponses.getString(ride.dropoff, "address"))
    assertTrue("asked with the distance ($asked) whether the trip ended here: ${dialogTexts()}",
        tr("rtrip.finish.note") in dialogTexts() && asked in dialogTexts())
    click(dialog()!!, tr("rtrip.finish.yes"))
    texts = waitFor(decor) { tr("rate.submit") in it }
    assertTrue("the yes ended the trip on the server: $texts", ride.endedHere == true && ride.tripState == "COMPLETED")

    // Keys of the stored played-sounds preferences; each expected key carries the trip_v2 prefix
    // and the trip id.
    val playedOnce = app.getSharedPreferences("mecavo.sounds.played", 0).all.keys
    val trip = ride.tripId
    // The finish key ends with the ask time in Instant's text form.
    for (key in listOf("$trip:DRIVER_ARRIVED", "$trip:IN_PROGRESS", "$trip:COMPLETED", "$trip:finish:" + java.time.Instant.ofEpochMilli(ride.askedRiderMs!!))) {
      assertTrue("sound $key played: $playedOnce", "trip_v2:$key" in playedOnce)
    }

    click(decor, tr("trip.home"))
    // The rating card is a dialog, found by the driver's first name.
    waitFor(decor) { ride.driver.firstName in dialogTexts() }
    val tag = i18n.FormatUtils.enumLabel("tag", "CLEAN_CAR")
    assertTrue("the pending rating of the trip just done, with its tags: ${dialogTexts()}",
        ride.driver.firstName in dialogTexts() && tr("rate.later") in dialogTexts() && tag in dialogTexts())
    // Clicks inside the dialog's own window, since its texts are not under the activity's decor.
    click(dialog()!!, tr("rate.later"))
    waitFor(decor) { ride.ratingDismissed && ride.driver.firstName !in dialogTexts() }
    assertTrue("rated later: dismissed on the server, the card closed", ride.ratingDismissed && ride.driver.firstName !in dialogTexts())
  }

  @Test
  fun tripCancelledInThePaidWaitWarnsOfTheFeeAndShowsIt() = launch { decor ->
    home(decor)
    requestRide()
    val ride = server.backend.rides.values.single()
    // Waits until the server has set paidWaitMs on the ride.
    advanceUntil { ride.paidWaitMs != null }
    click(decor, tr("trip.cancel"))
    expect(decor, tr("trip.cancel.title"), tr("trip.cancel.fee"), tr("trip.cancel.why"))
    click(decor, tr("cancel.DRIVER_LATE"))
    click(decor, tr("trip.cancel.do"))
    // The fee is a fifth of the quoted total in integer division: 1234 gives 246.
    val fee = tr("trip.cancelled.fee", "amount" to i18n.FormatUtils.formatMoney(ride.quotedTotal / 5, ride.city.currency))
    val texts = expect(decor, tr("trip.cancelled.title"), tr("trip.cancelled.RIDER"), fee)
    assertTrue("the fee was charged: $texts", ride.cancellationFee == ride.quotedTotal / 5 && ride.cancelReason == "DRIVER_LATE")
  }

  @Test
  fun tripCancelledByTheDriverSounds() = launch { decor ->
    home(decor)
    requestRide()
    val ride = server.backend.rides.values.single()
    // Any trip state means the request has become a trip, so there is a tripId to cancel.
    advanceUntil { ride.tripState != null }
    // Changes the ride and publishes under the lock, as the ticks do; only the TripState topic is
    // sent.
    synchronized(server.backend.lock) {
      ride.tripState = "CANCELLED"
      ride.cancelActor = "DRIVER"
      server.backend.publish(ride, setOf("TripState"))
    }
    val key = "trip_v2:${ride.tripId}:CANCELLED"
    waitFor(decor) { played(key) }
    assertTrue("the cancellation sound was played", played(key))
  }
}

/** Quote renewal, an app start of its own: after another start in the same JVM the sign-in does not go through
 * (leftover process-wide state, not found), so each of these runs in a class, and so a JVM, of its own. */
class TripQuoteTest : TripJobs() {
  @Test
  fun quoteIsRenewedBeforeItExpires() {
    // Set before launch, since the lazy server reads it on first use; 3 s lets renewal fall within
    // the 20 s wait below.
    quoteTtlMs = 3_000
    launch { decor ->
      home(decor)
      // Opening a saved shortcut as the destination reaches the quote step without typing an
      // address.
      HomeModel.instance!!.openShortcut(jsonObjectOf("location" to jsonObjectOf("lat" to -34.905, "lng" to -56.185), "address" to "Work"))
      val quotes = { server.backend.quotes.size }
      waitFor(decor) { quotes() > 0 }
      // Renewal shows up as the server's quote count growing past this.
      val first = quotes()
      assertTrue("the quote step priced the ride: $first", first > 0 && HomeModel.instance!!.home.step == "quote")
      waitFor(decor, 20_000) { quotes() > first }
      assertTrue("a new quote was asked for before the first expired: $first -> ${quotes()}", quotes() > first)
    }
  }
}

/** The first home without the location permission asks for it; denied, no city is found, under the app's name. An app start of its own (see TripQuoteTest). */
class LocationPermissionTest : TripJobs() {
  @Test
  fun withoutLocationPermissionTheHomeAsksForItRefusedThenGranted() = launch(located = false) { decor ->
    signIn(decor)
    // Reads the last permission request Robolectric recorded; empty until the activity asks.
    val asked = { shadowOf(activity).lastRequestedPermission?.requestedPermissions.orEmpty().toList() }
    waitFor(decor) { Manifest.permission.ACCESS_FINE_LOCATION in asked() }
    assertTrue("location permission asked on the first home: ${asked()}", Manifest.permission.ACCESS_FINE_LOCATION in asked())
    // Answers by calling the activity's result callback with the same result for every permission
    // asked.
    fun answer(result: Int) = shadowOf(activity).lastRequestedPermission!!.let { request ->
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }
    answer(android.content.pm.PackageManager.PERMISSION_DENIED)
    val refused = expect(decor, tr("rider.city.choose"), "Rides", tr("pick.me"))
    assertTrue("refused: no pickup from the device: $refused", tr("rider.pickup.change") !in refused)

    // Kept so the next request can be told apart from it by identity.
    val first = shadowOf(activity).lastRequestedPermission!!
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // Tapping my location asks again now that the refusal has been answered.
    click(decor, tr("pick.me"))
    waitFor(decor) { shadowOf(activity).lastRequestedPermission !== first }
    answer(android.content.pm.PackageManager.PERMISSION_GRANTED)
    val granted = expect(decor, tr("rider.pickup.change"))
    assertTrue("granted: the home with the device's pickup: $granted", granted.any { it.endsWith(", Gridville") })
  }
}

/** Reroute during the trip (the panel's button, ScreenLambda2's sheet): a stop, a new destination, a stop past the server's three. */
class RerouteTest : TripJobs() {
  /**
   * Opens the reroute search, picks the result that starts with the street, and returns the full
   * address shown on the reroute sheet.
   */
  private fun search(decor: View, street: String): String {
    click(decor, tr("rider.pickup.change"))
    expect(decor, tr("rider.dest.map"))
    type(decor, 0, street)
    // Waits for a result row that starts with the street and carries the city followed by a
    // separator before clicking it.
    waitFor(decor) { texts -> texts.any { it.startsWith("$street ") && ", Gridville ·" in it } }
    click(decor, street)
    val texts = expect(decor, tr("reroute.price"), tr("reroute.replace"), tr("reroute.stop"))
    return texts.first { it.startsWith("$street ") && it.endsWith(", Gridville") }
  }

  @Test
  fun stopThenNewDestinationThenTooManyStops() = launch { decor ->
    home(decor)
    requestRide()
    val ride = server.backend.rides.values.single()
    advanceUntil { ride.tripState == "IN_PROGRESS" }
    expect(decor, tr("rtrip.riding"))
    val before = ride.quotedTotal
    val dropoff = ApiResponses.getString(ride.dropoff, "address")
    search(decor, "Calle 9")
    click(decor, tr("reroute.stop"))
    // The dropoff line gains a one-stop suffix once the stop is added.
    expect(decor, "$dropoff · " + tr("offer.stops", "n" to 1))
    assertTrue("a new price: $before -> ${ride.quotedTotal}", ride.quotedTotal != before)
    expect(decor, i18n.FormatUtils.formatMoney(ride.quotedTotal, ride.city.currency))

    val destination = search(decor, "Calle 3")
    click(decor, tr("reroute.replace"))
    // Replacing the destination keeps the stop already added, so the count stays at one.
    expect(decor, "$destination · " + tr("offer.stops", "n" to 1))

    click(decor, tr("rider.pickup.change"))
    expect(decor, tr("rider.dest.map"))
    click(decor, tr("rider.dest.map"))
    val address = { t: List<String> -> t.firstOrNull { it.endsWith(", Gridville") } }
    val dropoffPin = address(waitFor(decor) { tr("pick.dest.confirm") in it && address(it) != null })
    clickIcon(decor, tr("pick.me"))
    val located = waitFor(decor) { address(it).let { a -> a != null && a != dropoffPin } }
    assertTrue("my location moves the trip's pin from the destination ($dropoffPin): $located", address(located) != dropoffPin)
    click(decor, tr("pick.dest.confirm"))
    expect(decor, tr("reroute.price"), tr("reroute.stop"))
    // Adds two copies of the first stop on the server, making three, so adding one more goes past
    // the limit.
    synchronized(server.backend.lock) { repeat(2) { ride.stops += ride.stops[0] } }
    click(decor, tr("reroute.stop"))
    expect(decor, "At most 3 stops")
  }
}
