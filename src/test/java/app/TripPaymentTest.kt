package app

import android.Manifest
import app.json.jsonObjectOf
import app.json.str
import app.support.RiderSupport.tr
import backend.StandInServer
import i18n.FormatUtils
import i18n.Language
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.QrScanner

/** The finished trip's payment, from the app's start against the stand-in (a class of its own: one app start per JVM). */
@RunWith(RobolectricTestRunner::class)
class TripPaymentTest {
    @Before
    fun english() = FormatUtils.setLocale(Language.EN)

    /** A trip paid by a card chosen on the quote screen is declined and ends on the payment card; retrying with another card pays it. */
    @Test
    fun tripPaymentDeclinedThenRetriedWithAnotherCard() {
        val server = StandInServer.launch(port = 0, stepMs = 200)
        val me = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }
        me.methods += jsonObjectOf("payment_method_id" to "pm_bad", "type" to "CARD", "brand" to "VISA", "last4" to "0002")
        me.methods += jsonObjectOf("payment_method_id" to "pm_good", "type" to "CARD", "brand" to "MASTER", "last4" to "4444")
        riderHome(server) { decor ->
            click(decor, tr("rider.where"))
            expect(decor, tr("rider.dest.map"))
            type(decor, 0, "Calle 9")
            click(decor, "Calle 9")
            click(decor, tr("pay.ABTX"))
            click(decor, "VISA \u00b7\u00b7\u00b7\u00b7 0002")
            click(decor, tr("quote.request", "service" to tr("service.economy")))
            waitFor(decor) { server.backend.rides.isNotEmpty() }
            val ride = server.backend.rides.values.single()
            assertEquals("the chosen card", "CARD" to "pm_bad", ride.paymentType to ride.paymentMethodId)
            val retry = tr("rtrip.done.retry", "method" to "MASTER \u00b7\u00b7\u00b7\u00b7 4444")
            expect(decor, retry, tr("rtrip.done.cashInstead"), timeoutMs = 40_000)

            click(decor, retry)
            val texts = waitFor(decor) { retry !in it }
            assertEquals("SETTLED", ride.payment.str("state"))
            assertEquals("pm_good", ride.paymentMethodId)
            assertTrue("paid: $texts", tr("rtrip.done.paid", "amount" to FormatUtils.formatAmount(ride.finalTotal, ride.city.currency)) in texts)
        }
    }
}
