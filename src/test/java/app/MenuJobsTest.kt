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

/** The side menu's jobs, each opened from the rider home's menu button. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private val server = StandInServer.launch(port = 0)
    private val rider get() = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }

    private fun menu(item: String? = null, job: (View) -> Unit) = riderHome(server) { decor ->
        clickIcon(decor, tr("common.menu"))
        expect(decor, tr("common.menu"), tr("menu.account"))
        if (item != null) click(decor, item)
        job(decor)
    }

    @Test
    fun accountShowsTheRiderAndSavesANewName() = menu(tr("menu.account")) { decor ->
        expect(decor, "Ana Demo", StandInServer.DEMO_PHONE, tr("common.signOut"))
        click(decor, tr("account.name.edit"))
        expect(decor, tr("account.first"), tr("account.last"))
        type(decor, 0, "Anabel")
        click(decor, tr("common.save"))
        expect(decor, "Anabel Demo")
        assertEquals("Anabel", rider.firstName)
    }

    @Test
    fun walletShowsTheBalanceAndItsMoves() = menu(tr("menu.wallet")) { decor ->
        expect(decor, tr("wallet.balance"), "UYU 2.000,00", tr("wallet.moves"))
        assertEquals(200_000L, rider.walletAvailable)
    }

    @Test
    fun promotionsListTheCityCodes() = menu(tr("promo.title")) { decor ->
        expect(decor, "GRID10", "GRID25")
    }

    @Test
    fun paymentMethodsOfferCash() = menu(tr("paym.title")) { decor ->
        expect(decor, tr("paym.cash"))
    }

    @Test
    fun supportRequestIsSent() = menu(tr("support.title")) { decor ->
        click(decor, tr("support.new"))
        click(decor, tr("support.topic.OTHER"))
        type(decor, 0, "The app froze")
        click(decor, tr("common.send"))
        waitFor(decor) { rider.cases.isNotEmpty() }
        val case = rider.cases.single()
        assertEquals("OTHER", ApiResponses.string(case, "topic"))
        assertEquals("The app froze", ApiResponses.string(case, "description"))
    }

    @Test
    fun safetyAlertIsSent() = menu(tr("menu.safety")) { decor ->
        click(decor, tr("safety.sos.send"))
        expect(decor, tr("safety.sos.sent", "number" to "911"))
        assertTrue(server.received.toString(), "POST /v1/safety/sos" in server.received)
    }

    @Test
    fun settingsKeepScreenOnIsTurnedOff() = menu(tr("settings.title")) { decor ->
        expect(decor, tr("settings.sounds"), tr("settings.screen"), tr("settings.map"))
        click(decor, tr("settings.screen.keep"))
        waitFor(decor, 2000) { false }
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mecavo.screen", Context.MODE_PRIVATE).getBoolean("keep", true))
    }

    @Test
    fun signOutGoesBackToTheLogin() = menu(tr("common.signOut")) { decor ->
        expect(decor, tr("login.submit"))
        assertTrue(server.received.toString(), "POST /v1/auth/logout" in server.received)
    }
}
