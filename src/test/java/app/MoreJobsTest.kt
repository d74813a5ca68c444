package app

import app.json.jsonObjectOf
import app.json.str
import app.map.ButtonStyleType
import app.session.AppSession
import app.session.SessionReady
import app.support.RiderSupport.tr
import app.ui.showMessage
import backend.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs wired from the running app: realtime notifications, toasts that go, the campaign popup. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    private val server = StandInServer.launch(port = 0)
    private val account get() = server.backend.accounts.values.first { it.phone == StandInServer.DEMO_PHONE }

    @Before
    fun noToasts() {
        // The toast list is shared state, so it is reset here and not left to carry over between
        // tests.
        screens.Toasts.messages.value = emptyList()
    }

    @Test
    fun realtimeNotificationShowsInTheAppAndAnAccountChangeReloadsTheSession() = riderHome(server) { decor ->
        synchronized(server.backend.lock) { server.backend.notify(account, "promo.weekend", "Weekend", "Two rides for one", emptyMap()) }
        // The notification's title and body appear joined by ". ".
        expect(decor, "Weekend. Two rides for one")

        val session = AppSession.instance!!
        // The change is sent through the session's client rather than the screen, so the new name
        // can reach `sessionState` only if the session reloads.
        runBlocking { session.api.request("PATCH /v1/me/profile", body = jsonObjectOf("first_name" to "Anabel")) }
        waitFor(decor) { (session.sessionState.value as? SessionReady)?.user.str("first_name") == "Anabel" }
        assertEquals("Anabel", (session.sessionState.value as? SessionReady)?.user.str("first_name"))
    }

    @Test
    fun aWarningToastStaysSixSeconds() = riderHome(server) { decor ->
        showMessage("Check your connection", ButtonStyleType.WARN)
        val start = System.currentTimeMillis()
        // A time-only predicate, used as a five-second wait while the screen keeps running.
        waitFor(decor) { System.currentTimeMillis() - start >= 5000 }
        assertTrue("still shown after 5 s", "Check your connection" in screenTexts(decor))
        val texts = waitFor(decor) { "Check your connection" !in it }
        // The 9000 ms upper bound gives a margin over the six seconds the toast is expected to
        // stay.
        assertTrue("gone after 6 s: $texts", "Check your connection" !in texts && System.currentTimeMillis() - start < 9000)
    }

    @Test
    fun aPopupsConfigurationChangeShowsTheCityPopup() {
        riderHome(server) { decor ->
            synchronized(server.backend.lock) { server.backend.emit(account, "ConfigurationChanged", "popups", jsonObjectOf("spread_ms" to "0")) }
            // The popup is recognized by a text starting with "Code ".
            val texts = waitFor(decor) { texts -> texts.any { it.startsWith("Code ") } }
            assertTrue("popup dialog: $texts", texts.any { it.startsWith("Code ") })
        }
    }
}
