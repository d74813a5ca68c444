package app

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import app.home.HomeModel
import app.json.jsonObjectOf
import app.json.str
import app.session.AppSession
import app.session.SessionReady
import app.support.RiderSupport.tr
import backend.StandInServer
import i18n.FormatUtils
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.QrScanner

/** The wallet's jobs, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    @After
    fun reset() {
        AppSession.instance = null
        HomeModel.instance = null
    }

    /** A payment link opens the wallet's send on its code; a scanned code replaces it; lookup, amount and pay move the money; receive shows the own code. */
    @Test
    fun paymentLinkOpensSendThenPays() {
        val server = StandInServer.launch(port = 0)
        val to = server.backend.register("+59899000077", "other-pass", null, "Bea", null, "es", "UY")
        val other = server.backend.register("+59899000078", "other-pass", null, "Cid", null, "es", "UY")
        startApp(server.baseUrl)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://rides.example/app/rider#/pay/${other.walletCode}"))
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
                assertTrue("the link opens the wallet's send with its code: $texts", other.walletCode in texts)

                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
                click(decor, tr("wallet.scan"))
                QrScanner.scan("https://rides.example/app/rider#/pay/${to.walletCode}?c=mvd")
                texts = waitFor(decor) { to.walletCode in it }
                assertTrue("the scanned code replaces it: $texts", tr("wallet.lookup") in texts)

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

                click(decor, tr("common.back"))
                val receive = tr("wallet.receive", "name" to "UYU")
                texts = waitFor(decor) { receive in it }
                click(decor, receive)
                texts = waitFor(decor) { tr("wallet.code.copy") in it }
                assertTrue("receive shows the rider's own code: $texts", tr("wallet.code") in texts && tr("wallet.code.renew") in texts)
            }
        }
        server.shutdown()
    }

    /** A trip whose card was declined ends on the payment card; retrying with another card pays it. */
    @Test
    fun declinedTripPaymentRetriedWithAnotherCard() {
        val server = StandInServer.launch(port = 0, stepMs = 200)
        val me = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }
        me.methods += jsonObjectOf("payment_method_id" to "pm_bad", "type" to "CARD", "brand" to "VISA", "last4" to "0002")
        me.methods += jsonObjectOf("payment_method_id" to "pm_good", "type" to "CARD", "brand" to "MASTER", "last4" to "4444")
        startApp(server.baseUrl)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                waitFor(decor) { tr("login.submit") in it }
                type(decor, 0, StandInServer.DEMO_PHONE)
                type(decor, 1, StandInServer.DEMO_PASSWORD)
                click(decor, tr("login.submit"))
                waitFor(decor) { AppSession.instance?.sessionState?.value is SessionReady }
                val api = AppSession.instance!!.apiClient
                val point = { lat: Double -> jsonObjectOf("point" to jsonObjectOf("lat" to lat, "lng" to -56.185)) }
                runBlocking {
                    val quote = api.request("POST /v1/rider/quotes", body = jsonObjectOf("pickup" to point(-34.915), "dropoff" to point(-34.905)))
                    api.request("POST /v1/rider/requests", body = jsonObjectOf("command_id" to UUID.randomUUID().toString(),
                        "quote_id" to (quote as JsonObject).str("quote_id"), "payment_method_type" to "CARD", "payment_method_id" to "pm_bad"))
                }
                val retry = tr("rtrip.done.retry", "method" to "MASTER \u00b7\u00b7\u00b7\u00b7 4444")
                var texts = waitFor(decor, 40_000) { retry in it }
                assertTrue("the declined payment offers a retry per card: $texts", retry in texts && tr("rtrip.done.cashInstead") in texts)

                click(decor, retry)
                val ride = server.backend.rides.values.single()
                texts = waitFor(decor) { retry !in it }
                assertEquals("SETTLED", ride.payment.str("state"))
                assertEquals("pm_good", ride.paymentMethodId)
                assertTrue("paid: $texts", tr("rtrip.done.paid", "amount" to FormatUtils.formatAmount(ride.finalTotal, ride.city.currency)) in texts)
            }
        }
        server.shutdown()
    }
}
