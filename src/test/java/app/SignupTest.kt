package app

import androidx.test.core.app.ActivityScenario
import app.json.ApiResponses
import app.session.AppSession
import app.session.SessionGuest
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new rider signs up from the login (country, details, one wrong phone on the way), then signs in to the home. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    @Test
    fun newRiderSignsUpThenReachesTheHome() {
        val server = StandInServer.launch(port = 0)
        startApp(server.baseUrl)
        locateDevice()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                expect(decor, tr("login.submit"))
                // Signup is opened only after the session has settled as a guest.
                waitFor(decor) { AppSession.instance?.sessionState?.value is SessionGuest }
                click(decor, tr("login.signup"))
                click(decor, tr("su.country.pick"))
                expect(decor, tr("su.country.operated", "brand" to "Rides"))
                click(decor, "Uruguay")
                expect(decor, "Uruguay", tr("su.create"))
                type(decor, 0, "Leo")
                // "099 123" is expected to be rejected, with the error quoting an example number.
                type(decor, 2, "099 123")
                type(decor, 3, "leo-secret")
                click(decor, tr("su.create"))
                expect(decor, tr("su.err.phone", "example" to "+598 70012345"))
                type(decor, 2, "+59899000055")
                click(decor, tr("su.create"))
                expect(decor, tr("su.done.rider"))
                click(decor, tr("su.go.login"))
                // The login screen returns with the new phone already filled in, so only the
                // password is typed.
                expect(decor, tr("login.submit"), "+59899000055")
                type(decor, 1, "leo-secret")
                click(decor, tr("login.submit"))
                expect(decor, tr("rider.pickup.change"))
                val rider = server.backend.accounts.values.single { it.phone == "+59899000055" }
                assertEquals("Leo", rider.firstName)
                assertEquals("TERMS", ApiResponses.string(rider.consents.first(), "policy_type"))
            }
        }
        server.shutdown()
    }
}
