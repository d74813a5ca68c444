package app

import app.session.AppSession
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Payment links, one that starts the app and one that arrives while it runs: each opens the wallet's send on its own code. */
@RunWith(RobolectricTestRunner::class)
class PaymentLinkJobsTest {
    @Test
    fun eachLinkOpensSendOnItsOwnCode() {
        val server = StandInServer.launch(port = 0)
        val first = server.backend.register("+59899000077", "other-pass", null, "Bea", null, "es", "UY")
        val second = server.backend.register("+59899000078", "other-pass", null, "Cid", null, "es", "UY")
        riderHome(server, "https://rides.example/app/rider#/pay/${first.walletCode}") { decor ->
            expect(decor, tr("wallet.lookup"), first.walletCode)
            AppSession.instance!!.handleDeepLink("https://rides.example/app/rider#/pay/${second.walletCode}")
            val shown = expect(decor, tr("wallet.lookup"), second.walletCode)
            assertFalse("the first link's code is still on screen: $shown", first.walletCode in shown)
        }
    }
}
