package app

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import app.support.RiderSupport.tr
import backend.StandInServer
import i18n.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wallet's jobs, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /** A payment link opens the wallet's send on its code; lookup, amount and pay move the money. */
    @Test
    fun paymentLinkOpensSendThenPays() {
        val server = StandInServer.launch(port = 0)
        val to = server.backend.register("+59899000077", "other-pass", null, "Bea", null, "es", "UY")
        startApp(server.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://rides.example/app/rider#/pay/${to.walletCode}"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                waitFor(decor) { tr("login.submit") in it }
                type(decor, 0, StandInServer.DEMO_PHONE)
                type(decor, 1, StandInServer.DEMO_PASSWORD)
                click(decor, tr("login.submit"))
                var texts = waitFor(decor) { tr("wallet.lookup") in it }
                assertTrue("the link opens the wallet's send with its code: $texts", to.walletCode in texts)

                click(decor, tr("wallet.lookup"))
                texts = waitFor(decor) { "Bea" in it }
                assertTrue("lookup shows the recipient: $texts", tr("wallet.to") in texts)

                type(decor, 0, "150")
                val send = tr("wallet.confirm", "amount" to FormatUtils.formatAmount(15_000, "UYU", 100))
                texts = waitFor(decor) { send in it }
                click(decor, send)
                texts = waitFor(decor) { tr("balance.paid") in it }
                assertTrue("paid: $texts", tr("balance.paid") in texts)
                assertEquals(200_000L + 15_000L, to.walletAvailable)
            }
        }
        server.shutdown()
    }
}
