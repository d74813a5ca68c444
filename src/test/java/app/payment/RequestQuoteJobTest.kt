package app.payment

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import api.ApiException
import app.geo.GeoPoint
import app.json.ApiResponses
import app.json.jsonObjectOf
import app.json.obj
import app.session.AppSession
import app.session.SessionGuest
import backend.StandInServer
import config.AppConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestQuoteJobTest {
  /**
   * Started once per test instance, since JUnit makes a new instance for each test.
   */
  private val server = StandInServer.launch(port = 0)

  @After
  fun stop() {
    AppSession.instance = null
    server.shutdown()
  }

  @Test
  fun aRejectedQuoteShowsTheServersCodeAndKeepsThePreviousQuoteUntilTheNextAttemptClearsIt() {
    val session = AppSession.init(RuntimeEnvironment.getApplication(), AppConfig(apiBase = server.baseUrl))
    val end = System.currentTimeMillis() + 10_000
    // Idling the main looper on each pass lets work queued on it run while waiting, up to 10 s.
    while (session.sessionState.value !is SessionGuest) {
      assertTrue("timed out waiting for guest", System.currentTimeMillis() < end)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    val registered = runBlocking {
      session.apiClient.call("POST /v1/auth/register/rider",
        body = jsonObjectOf("phone" to "+59899111444", "password" to "secret-pass", "first_name" to "Rita", "consents" to emptyList<Any>()))
    }
    // Installs the registered rider's tokens so later calls run as that rider.
    session.apiClient.updateSession(registered.obj("tokens"))

    val pickup = jsonObjectOf("point" to jsonObjectOf("lat" to -34.915, "lng" to -56.185))
    // GeoPoint takes longitude first here, matching the lng and lat of the pickup.
    val destination = Destination(GeoPoint(-56.185, -34.9), "Av. Italia 1234")
    val quote = mutableStateOf<Any?>(null)
    val loading = mutableStateOf<Any?>(null)
    val error = mutableStateOf<Any?>(null)
    val promo = mutableStateOf<Any?>("")
    val payment = mutableStateOf<Any?>(PaymentItem("CASH", "cash", "Cash"))
    val quotedAt = mutableStateOf<Any?>(null)
    val quoteLoading = mutableStateOf<Any?>(true)
    fun requestQuote() = runBlocking { RequestQuoteJob(session, pickup, destination, quotedAt, loading, error, promo, payment, quote, quoteLoading) }

    requestQuote()
    val first = quote.value
    assertNotNull(ApiResponses.string(first, "quote_id"))
    assertNull(error.value)
    assertEquals(false, quoteLoading.value)
    val firstAt = quotedAt.value

    promo.value = "NOPE"
    // Reset to true so the check below can show that the failed call leaves it untouched.
    quoteLoading.value = true
    requestQuote()
    assertEquals("PROMO_INVALID", (error.value as ApiException).code)
    // assertSame shows the failed call kept the very same quote object.
    assertSame(first, quote.value)
    assertSame(firstAt, quotedAt.value)
    assertEquals(true, quoteLoading.value)
    assertEquals(false, loading.value)

    promo.value = ""
    requestQuote()
    assertNull(error.value)
    assertTrue(ApiResponses.string(quote.value, "quote_id") != ApiResponses.string(first, "quote_id"))

    runBlocking {
      // UNDISPATCHED runs the job up to its first suspension before cancel is called, so the
      // cancellation lands mid-request.
      launch(start = CoroutineStart.UNDISPATCHED) {
        RequestQuoteJob(session, pickup, destination, quotedAt, loading, error, promo, payment, quote, quoteLoading)
      }.cancel()
    }
    assertNull("a cancelled ask shows no error", error.value)
  }
}
