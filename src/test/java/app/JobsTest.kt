package app

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import api.ApiException
import app.geo.GeoPoint
import app.json.ApiResponses
import app.json.jsonObjectOf
import app.json.obj
import app.payment.PaymentItem
import app.payment.RequestRide
import app.payment.ReverseGeocodeJob
import app.session.AppSession
import app.session.SessionGuest
import backend.Geo
import backend.GridCity
import backend.StandInServer
import config.AppConfig
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import notify.NotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class JobsTest {
  private val server = StandInServer.launch(port = 0)
  private val app = RuntimeEnvironment.getApplication()

  @After
  fun stop() {
    AppSession.instance?.scope?.cancel()
    AppSession.instance = null
    shadowOf(Looper.getMainLooper()).idle()
    server.shutdown()
  }

  private fun signedIn(): AppSession {
    val session = AppSession.init(app, AppConfig(apiBase = server.baseUrl))
    val end = System.currentTimeMillis() + 10_000
    // Bootstrap results land on the main looper, so it is idled until the guest state appears,
    // failing after 10 s.
    while (session.sessionState.value !is SessionGuest) {
      assertTrue("timed out waiting for guest", System.currentTimeMillis() < end)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    val registered = runBlocking {
      session.apiClient.call(
        "POST /v1/auth/register/rider",
        body = jsonObjectOf("phone" to "+59899111333", "password" to "secret-pass", "first_name" to "Rita", "consents" to emptyList<Any>()),
      )
    }
    session.apiClient.updateSession(registered.obj("tokens"))
    return session
  }

  @Test
  fun requestRideCreatesARequestAndMarksAUsedQuoteStale() {
    val session = signedIn()
    // Builds {"point": {"lat": lat, "lng": -56.185}}, so pickup and dropoff differ only in
    // latitude.
    val point = { lat: Double -> jsonObjectOf("point" to jsonObjectOf("lat" to lat, "lng" to -56.185)) }
    val quote = runBlocking {
      session.apiClient.request("POST /v1/rider/quotes", body = jsonObjectOf("pickup" to point(-34.915), "dropoff" to point(-34.9)))
    } as JsonObject
    val selected = mutableStateOf<PaymentItem?>(PaymentItem("CASH", "cash", "Cash"))
    val stale = mutableStateOf<ApiException?>(null)
    // payTry starts at 0; the stale reply below is expected to move it to 1.
    val payTry = G.i0_2(0)
    val created = mutableListOf<JsonObject>()
    // Each call sends a new random UUID but the same quote, so the second call is a new request on
    // an already used quote.
    fun request() = runBlocking {
      RequestRide(quote, quote, session, mutableStateOf(UUID.randomUUID().toString()), { created += it }, {}, selected, stale, payTry)
    }

    request()
    val id = ApiResponses.string(created.single(), "ride_request_id")!!
    val pending = runBlocking { session.apiClient.request("GET /v1/rider/requests/$id") }
    assertEquals(ApiResponses.string(quote, "quote_id"), ApiResponses.string(pending, "quote_id"))
    // The chosen payment method's "cash" is remembered under the "pay" preference.
    assertEquals("cash", session.prefs.get("pay"))
    assertNull(stale.value)

    // Reusing the quote must yield QUOTE_USED in stale, bump payTry, and leave created with only
    // the first ride.
    request()
    assertEquals("QUOTE_USED", stale.value?.code)
    assertEquals(1, payTry.intValue)
    assertEquals(1, created.size)
  }

  @Test
  fun reverseGeocodeGivesTheAddressOfAPoint() {
    val session = signedIn()
    val address = mutableStateOf<Any?>(null)
    val loading = mutableStateOf<Any?>(null)
    // GeoPoint and Geo below get the same coordinates in opposite order.
    runBlocking { ReverseGeocodeJob(loading, mutableStateOf(GeoPoint(-56.185, -34.915)), address, "gridville", session) }
    assertEquals(GridCity.generated().first().address(Geo(-34.915, -56.185)), address.value)
    // loading is left false once the address is in.
    assertEquals(false, loading.value)
  }

  @Test
  fun chatGoesToTheChatChannelAndExpiredIsDropped() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    NotificationHelper.createChannels(app, false)
    val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
    // The notification tag is "chat:" plus message_id, which is how it is looked up below.
    NotificationHelper.INSTANCE.showNotification(app, "n1", "Driver", "On my way", 1, mapOf("template" to "trip.chat_message", "message_id" to "m1"))
    // expires_at lies in the past, so this one must not be posted at all.
    NotificationHelper.INSTANCE.showNotification(app, "n2", "Old", "Gone", 1, mapOf("template" to "trip.chat_message", "message_id" to "m2", "expires_at" to "2001-01-01T00:00:00Z"))
    assertEquals("chat_v1", manager.getNotification("chat:m1", 1).channelId)
    assertNull(manager.getNotification("chat:m2", 1))
    // Only the unexpired chat notification is posted.
    assertEquals(1, manager.size())
  }
}
