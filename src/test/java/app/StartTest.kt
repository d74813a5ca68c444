package app

import androidx.test.core.app.ActivityScenario
import app.map.ButtonStyleType
import app.session.AppSession
import app.session.SessionReady
import app.support.RiderSupport.tr
import app.ui.showMessage
import backend.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start on a new device: login, sign in to the rider home (pickup at the device's location; its map's first draw keeps the startup timing), a server outage shows the error whose retry recovers, a toast. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun loginThenHomeThenErrorWithRetryThenToast() {
        val server = StandInServer.launch(port = 0)
        startApp(server.baseUrl)
        locateDevice()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                var texts = waitFor(decor) { tr("login.submit") in it }
                assertTrue("login screen: $texts", tr("login.submit") in texts && "Rides" in texts)

                type(decor, 0, StandInServer.DEMO_PHONE)
                type(decor, 1, StandInServer.DEMO_PASSWORD)
                click(decor, tr("login.submit"))
                // The session exists only once the app has started; the non-null assertion fails
                // the test otherwise.
                val session = AppSession.instance!!
                val home = { t: List<String> -> tr("pick.pickup.title") in t || tr("rider.pickup.change") in t }
                texts = waitFor(decor) { home(it) }
                assertTrue("rider home (pickup at the device's location) once signed in: $texts",
                    session.sessionState.value is SessionReady && home(texts))
                // Reads the stored startup value on every call, so waitFor can poll until the
                // map's first draw writes it.
                val startup = { activity.getSharedPreferences("mecavo.startup", 0).getString("map", "")!! }
                waitFor(decor) { startup().isNotEmpty() }
                assertTrue("one cold start timing once the home map shows: ${startup()}", Regex("cold:\\d+:\\d+:Stand-in grid").matches(startup()))

                // The flag alone changes nothing on screen; the scheduled bootstrap sends the
                // request that fails and shows retry.
                server.outage = true
                session.scheduleBootstrap()
                texts = waitFor(decor) { tr("common.retry") in it }
                assertTrue("error with retry during the outage: $texts", tr("common.retry") in texts)

                // Cleared before the tap so the bootstrap behind retry succeeds.
                server.outage = false
                click(decor, tr("common.retry"))
                // Waits on both the session state and the retry text, so that neither one alone
                // passes the wait.
                texts = waitFor(decor) { session.sessionState.value is SessionReady && tr("common.retry") !in it }
                assertTrue("retry recovers: $texts", session.sessionState.value is SessionReady && tr("common.retry") !in texts)

                showMessage("saved", ButtonStyleType.OK)
                texts = waitFor(decor) { "saved" in it }
                assertTrue("toast shown: $texts", "saved" in texts)
                // Tapping the message's own text dismisses it.
                click(decor, "saved")
                texts = waitFor(decor) { "saved" !in it }
                assertTrue("toast gone on tap: $texts", "saved" !in texts)
            }
        }
        server.shutdown()
    }
}
