package app

import android.content.Context
import android.view.View
import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Vibrator
import notify.SoundChannel
import notify.SoundPrefs

/** The side menu's actions (support, safety, settings, sign-out), each opened from the rider home's menu button. */
@RunWith(RobolectricTestRunner::class)
abstract class MenuActions {
    protected val server = StandInServer.launch(port = 0)
    /**
     * A getter, so every read sees the account's current state. `single` throws unless exactly one
     * account has the demo phone.
     */
    protected val rider get() = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }

    /**
     * With a null `item` no entry is tapped and the menu stays open, which the sign-out test needs
     * to reach the footer.
     */
    protected fun menu(item: String? = null, job: (View) -> Unit) = riderHome(server) { decor ->
        clickIcon(decor, tr("common.menu"))
        // Both texts must be visible before any entry is tapped, so the click never races the
        // drawer opening.
        expect(decor, tr("common.menu"), tr("menu.account"))
        if (item != null) click(decor, item)
        job(decor)
    }
}

class MenuActionsTest : MenuActions() {
    @Test
    fun supportRequestIsSent() = menu(tr("support.title")) { decor ->
        click(decor, tr("support.new"))
        click(decor, tr("support.topic.OTHER"))
        type(decor, 0, "The app froze")
        click(decor, tr("common.send"))
        // Waits on backend state instead of the screen, because the send counts as done only once
        // the server has stored the case.
        waitFor(decor) { rider.cases.isNotEmpty() }
        val case = rider.cases.single()
        assertEquals("OTHER", ApiResponses.string(case, "topic"))
        assertEquals("The app froze", ApiResponses.string(case, "description"))
    }

    @Test
    fun signOutGoesBackToTheLogin() = menu { decor ->
        assertTrue("the menu's footer names the app", waitFor(decor) { t -> t.any { it.startsWith("Rides") } }.any { it.startsWith("Rides") })
        click(decor, tr("common.signOut"))
        expect(decor, tr("login.submit"), "Rides")
        // `server.received` holds request lines in "METHOD path" form.
        assertTrue(server.received.toString(), "POST /v1/auth/logout" in server.received)
    }
}

/** Safety and settings from the menu: a class (and JVM) of its own, as later app starts in one JVM may not sign in (see TripQuoteTest). */
class SafetySettingsTest : MenuActions() {
    @Test
    fun safetyAlertIsSent() = menu(tr("menu.safety")) { decor ->
        click(decor, tr("safety.sos") + " \u00b7 " + tr("safety.sos.sub"))
        click(decor, tr("safety.sos.send"))
        expect(decor, tr("safety.sos.sent", "number" to "911"))
        assertTrue(server.received.toString(), "POST /v1/safety/sos" in server.received)
    }

    @Test
    fun settingsKeepScreenOnIsTurnedOffAndASoundPlaysAndIsSwitchedOff() = menu(tr("settings.title")) { decor ->
        expect(decor, tr("settings.sounds"), tr("settings.screen"), tr("settings.map"))
        click(decor, tr("settings.screen.keep"))
        // The predicate never holds, so this only lets time pass while the toggle reaches the
        // preferences.
        waitFor(decor, 2000) { false }
        val app = RuntimeEnvironment.getApplication()
        // The default is true, so a missing key fails the check and only a stored false passes.
        assertFalse(app.getSharedPreferences("mecavo.screen", Context.MODE_PRIVATE).getBoolean("keep", true))

        // Robolectric's shadow Vibrator records the last vibration pattern.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        click(decor, tr("settings.try"))
        waitFor(decor) { vibrator.pattern != null }
        // The played sound is identified by its vibration pattern, which must equal the TRIP
        // channel's.
        assertTrue("the trip sound played", SoundChannel.TRIP.pattern.contentEquals(vibrator.pattern))
        click(decor, tr("settings.sound.trip"))
        waitFor(decor) { !SoundPrefs.isEnabled(app, SoundChannel.TRIP) }
        assertFalse("the trip sound is switched off", SoundPrefs.isEnabled(app, SoundChannel.TRIP))
    }
}
