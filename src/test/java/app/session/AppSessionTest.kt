/*
 * Runs AppSession against a local test server from first launch to a signed-in state. A new device
 * boots to SessionGuest. Registering, storing the returned tokens and bootstrapping again lead to
 * SessionReady with the realtime connection up. A profile PATCH then has to come back as an
 * AccountChanged frame on the event bus. Work finishes on other threads and on the main looper, so
 * every wait goes through waitUntil.
 */
package app.session

import android.os.Looper
import app.json.jsonObjectOf
import app.json.obj
import backend.StandInServer
import config.AppConfig
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import realtime.ConnectionState
import realtime.RealtimeEnvelope

@RunWith(RobolectricTestRunner::class)
class AppSessionTest {
  /**
   * Port 0 lets the server pick a free port, and baseUrl then gives the address it chose.
   */
  private val server = StandInServer.launch(port = 0)

  @After
  fun stop() {
    // The session scope is cancelled first, which stops its coroutines, the frame collector
    // included. Idling the looper then runs the tasks already posted, and only after that does the
    // server shut down.
    AppSession.instance?.scope?.cancel()
    AppSession.instance = null
    shadowOf(Looper.getMainLooper()).idle()
    server.shutdown()
  }

  /**
   * Checks every 20 ms for up to 10 s. Each round idles the Robolectric main looper, because
   * posted main-thread work only runs when the test asks for it. A timeout fails with the given
   * description.
   */
  private fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
      assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
  }

  @Test
  fun bootstrapIsGuestForANewDeviceAndReadyWithRealtimeOnceSignedIn() {
    val session = AppSession.init(RuntimeEnvironment.getApplication(), AppConfig(apiBase = server.baseUrl))
    waitUntil("guest") { session.sessionState.value is SessionGuest }
    assertTrue(session.isDevToolsEnabled())

    val registered = runBlocking {
      session.apiClient.call(
        "POST /v1/auth/register/rider",
        body = jsonObjectOf("phone" to "+59899111222", "password" to "secret-pass", "first_name" to "Rita", "consents" to emptyList<Any>()),
      )
    }
    session.apiClient.updateSession(registered.obj("tokens"))
    // The tokens are stored before the bootstrap reruns, so this run bootstraps as the registered
    // user.
    session.launchBootstrap()
    waitUntil("ready") { session.sessionState.value is SessionReady }
    // The user values are JSON elements whose toString keeps the quotes, and trim strips them.
    assertEquals("Rita", (session.sessionState.value as SessionReady).user["first_name"].toString().trim('"'))
    waitUntil("realtime connected") { session.realtimeConnection.state.value == ConnectionState.CONNECTED }

    val frames = mutableListOf<RealtimeEnvelope>()
    // The collector starts before the PATCH so it cannot miss the frame the PATCH triggers.
    session.scope.launch { session.realtimeConnection.eventBus.events.collect { frames += it } }
    runBlocking { session.apiClient.call("PATCH /v1/me/profile", body = jsonObjectOf("first_name" to "Rita B")) }
    waitUntil("AccountChanged frame") { frames.any { it.type == "AccountChanged" } }
  }
}
