/*
 * Calls RealtimeClient internals directly. The tests cover dispatchFrame's version filter,
 * onClosed's failure counting with its reconnect and polling jobs, and connect without and with
 * tokens. The client is built over an ApiClient and a socket factory that both point at a loopback
 * address. It is marked running and has backoffStep preset, and its scope is cancelled after each
 * test.
 */
package realtime

import api.ApiClient
import app.json.jsonObjectOf
import app.session.SessionRef
import app.session.SocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HttpClientFactory
import storage.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class RealtimeClientTest {
  /**
   * A SupervisorJob keeps a failing reconnect or poll coroutine from cancelling the test's
   * collector.
   */
  private val scope = CoroutineScope(SupervisorJob())
  private val http = HttpClientFactory(OkHttpClient())
  private val api = ApiClient(http, PreferenceStore(RuntimeEnvironment.getApplication(), 1), "dev-1", "Pixel", "14", baseUrl = "http://127.0.0.1:9")
  private val client = RealtimeClient(api, object : SessionRef {
    override val socketFactory = SocketFactory(http, Request.Builder().url("http://127.0.0.1:9/ws").build())
  }, scope).also {
    it.running = true
    // the first reconnect is >= 9 s away, so none fires while a test looks at the state
    it.backoffStep = 6
  }

  @After
  fun stop() = scope.cancel()

  /**
   * Checks every 20 ms for up to 10 s. Unlike the session test, it does not idle the main looper.
   */
  private fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
      assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
      Thread.sleep(20)
    }
  }

  @Test
  fun olderVersionsOfTheSameVersionedKeyAreDroppedUnlessFromAPollSnapshot() {
    val seen = mutableListOf<String>()
    // Unconfined dispatch with UNDISPATCHED start makes the collector subscribe before launch
    // returns, so no frame dispatched after it is missed.
    scope.launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
      client.events.collect { synchronized(seen) { seen += "${it.type}/${it.key}/${it.version}" } }
    }
    fun frame(type: String?, key: String, version: Long, snapshot: Boolean = false) =
      client.dispatchFrame(jsonObjectOf("type" to type, "key" to key, "version" to version, "payload" to jsonObjectOf("a" to 1)), snapshot)

    // Trace of the expected list. For t1, v4 after v5 is dropped, while a repeated v5 and a
    // version 0 both pass. t2 is tracked on its own. ChatMessage versions pass in any order, and a
    // frame without a type is dropped. The snapshot v2 passes, and so does v3 after it. A frame
    // with no key or version arrives with an empty key and version 0.
    frame("TripState", "t1", 5)
    frame("TripState", "t1", 4)
    frame("TripState", "t1", 5)
    frame("TripState", "t2", 1)
    frame("TripState", "t1", 0)
    frame("ChatMessage", "c1", 9)
    frame("ChatMessage", "c1", 1)
    frame(null, "t1", 9)
    frame("TripState", "t1", 2, snapshot = true)
    frame("TripState", "t1", 3)
    client.dispatchFrame(jsonObjectOf("type" to "AccountChanged"), false)

    val expected = listOf("TripState/t1/5", "TripState/t1/5", "TripState/t2/1", "TripState/t1/0", "ChatMessage/c1/9", "ChatMessage/c1/1",
      "TripState/t1/2", "TripState/t1/3", "AccountChanged//0")
    waitFor("frames") { synchronized(seen) { seen.size >= expected.size } }
    assertEquals(expected, synchronized(seen) { seen.toList() })
  }

  @Test
  fun threeLocalFailuresSwitchToPollingWhileRemoteAndStaleClosesDoNotCount() {
    val gen = client.generation
    // gen+1 does not match the current generation, so this close changes nothing: the state stays
    // OFFLINE, no failure is counted and nothing is scheduled.
    client.onClosed(gen + 1, 1006, remote = false)
    assertEquals(ConnectionState.OFFLINE, client.state.value)
    assertEquals(0, client.failures)
    assertNull(client.reconnectJob)

    // A remote close of the current socket schedules a reconnect without counting a failure. The
    // next close shows that it also moved the generation on.
    client.onClosed(gen, 1006, remote = true)
    assertEquals(0, client.failures)
    assertEquals(ConnectionState.CONNECTING, client.state.value)
    val pending = client.reconnectJob
    assertNotNull(pending)
    client.onClosed(gen, 1006, remote = false)
    assertEquals("a close of the old socket is stale once its generation moved on", 0, client.failures)

    // While offline, a local close sets OFFLINE and keeps the reconnect job already pending. It
    // still counts as a failure, because two more closes bring the total to three.
    client.isOnline = { false }
    client.onClosed(client.generation, 1006, remote = false)
    assertEquals(ConnectionState.OFFLINE, client.state.value)
    assertSame(pending, client.reconnectJob)
    client.isOnline = { true }
    client.onClosed(client.generation, 1006, remote = false)
    assertEquals(ConnectionState.CONNECTING, client.state.value)
    assertNull(client.pollJob)
    // The third local failure switches to POLLING and starts pollJob, and a later fail() while
    // offline leaves POLLING in place.
    client.onClosed(client.generation, 1006, remote = false)
    assertEquals(3, client.failures)
    assertEquals(ConnectionState.POLLING, client.state.value)
    assertNotNull(client.pollJob)
    client.isOnline = { false }
    client.fail()
    assertEquals(ConnectionState.POLLING, client.state.value)
  }

  @Test
  fun withoutATokenOnlyASignedInClientRetriesAndAFailedRefreshOn4401GoesOffline() {
    // With no tokens, connect gives up even when the state is CONNECTING: the client ends OFFLINE,
    // not connecting, with nothing scheduled.
    client._state.value = ConnectionState.CONNECTING
    runBlocking { client.connect() }
    assertEquals(ConnectionState.OFFLINE, client.state.value)
    assertFalse(client.connecting)
    assertNull(client.reconnectJob)

    // With tokens, the attempt ends OFFLINE with no socket kept, but a reconnect is scheduled.
    api.updateSession(jsonObjectOf("access_token" to "a", "refresh_token" to "r"))
    runBlocking { client.connect() }
    assertEquals(ConnectionState.OFFLINE, client.state.value)
    assertNotNull(client.reconnectJob)
    assertNull(client.socket)

    // Close code 4401 on a connected client leads to a token refresh. Here the refresh fails, and
    // the client goes OFFLINE without counting a failure.
    client._state.value = ConnectionState.CONNECTED
    client.onClosed(client.generation, 4401, remote = false)
    waitFor("offline after the failed refresh") { client.state.value == ConnectionState.OFFLINE }
    assertEquals(0, client.failures)
  }
}
