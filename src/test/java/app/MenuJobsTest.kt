package app

import android.view.View
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The side menu's account, wallet, promotions and payment methods, each opened from the rider home's menu button. */
class MenuJobsTest : MenuActions() {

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
}
