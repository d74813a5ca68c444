package app

import android.Manifest
import android.content.ClipboardManager
import app.json.jsonObjectOf
import app.json.str
import app.session.AppSession
import app.support.RiderSupport.tr
import backend.StandInServer
import i18n.FormatUtils
import i18n.Language
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.QrScanner

/** The wallet and payment jobs, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WalletJobsTest {
    /**
     * Sets English so the texts built through FormatUtils match what the screen shows.
     */
    @Before
    fun english() = FormatUtils.setLocale(Language.EN)

    /** A payment link opens the wallet's send on its code; a scanned code replaces it and is looked up; amount and pay move the money; receive shows the own code. */
    @Test
    fun linkOpensWalletSendThenPays() {
        val server = StandInServer.launch(port = 0)
        // Registered on the backend directly; this account receives the payment, while the next
        // one's code is only opened by link.
        val to = server.backend.register("+59899000077", "other-pass", null, "Bea", null, "es", "UY")
        val other = server.backend.register("+59899000078", "other-pass", null, "Cid", null, "es", "UY")
        riderHome(server) { decor ->
            AppSession.instance!!.handleDeepLink("https://rides.example/app/rider#/pay/${other.walletCode}")
            var texts = expect(decor, tr("wallet.lookup"), other.walletCode)
            // A link with a malformed escape, opened or typed, holds no code: nothing opens and the screen stays.
            AppSession.instance!!.handleDeepLink("https://rides.example/app/rider#/pay/W000123%")
            type(decor, 0, "https://rides.example/app/rider#/pay/W000123%")
            expect(decor, tr("wallet.lookup"))

            // Camera permission is granted before the scan button is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            click(decor, tr("wallet.scan"))
            // The scanned code replaces the one the link opened, and the send screen looks it up.
            QrScanner.scan("https://rides.example/app/rider#/pay/${to.walletCode}?c=mvd")
            expect(decor, tr("wallet.to"), "Bea")
            type(decor, 0, "150")
            // The typed 150 is expected as 15_000 in the amount, a factor of 100.
            val send = tr("wallet.confirm", "amount" to FormatUtils.formatAmount(15_000, "UYU", 100))
            expect(decor, send)
            click(decor, send)
            expect(decor, tr("balance.paid"))
            // Checked on the server's account, not on the screen.
            assertEquals(200_000L + 15_000L, to.walletAvailable)

            click(decor, tr("common.back"))
            val receive = tr("wallet.receive", "name" to "Rides Credit")
            expect(decor, receive, FormatUtils.enumLabel("ledger.kind", "TRANSFER_OUT") + " · Bea")
            click(decor, receive)
            val code = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }.walletCode
            texts = expect(decor, tr("wallet.code"), tr("wallet.code.renew"), tr("wallet.receive.help", "name" to "Rides Credit"))
            // Spaces are stripped before comparing, so a grouped code on screen still matches.
            assertTrue("the code ($code) on screen: $texts", texts.any { it.replace(" ", "") == code })
            click(decor, tr("wallet.code.copy"))
            // Read back from the system clipboard to confirm the copy action.
            val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip
            assertEquals(code, clip?.getItemAt(0)?.text?.toString())
        }
    }
}
