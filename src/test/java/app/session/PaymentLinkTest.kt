/*
 * Checks which links AppSession.handleDeepLink accepts as a pending payment. pendingAfter clears
 * pendingPayment, hands over the link, and reports the result as code/label, or null when the link
 * was refused.
 */
package app.session

import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentLinkTest {
  private val session = AppSession(RuntimeEnvironment.getApplication(), AppConfig(apiBase = "http://127.0.0.1:9"))

  @After
  fun stop() {
    AppSession.instance = null
  }

  private fun pendingAfter(link: String?): String? {
    session.pendingPayment.value = null
    session.handleDeepLink(link)
    return session.pendingPayment.value?.let { "${it.code}/${it.label}" }
  }

  @Test
  fun onlyPayLinksOnTheAppsOwnOriginAndRolePathWithALongEnoughCodeBecomeThePendingPayment() {
    // The code is taken from the #/pay/ route and the label from a query value that gets
    // percent-decoded.
    assertEquals("ABC123/Café", pendingAfter("https://rides.example/app/rider#/pay/ABC123?label=Caf%C3%A9"))
    // Scheme and host match regardless of case, the default port 443 may be written out, a slash
    // after the role path is allowed, and a missing label gives null.
    assertEquals("XYZ789/null", pendingAfter("HTTPS://Rides.Example:443/app/driver/#/pay/XYZ789"))

    // Each of these is refused: another port, plain http, another host, an extra path segment, a
    // route other than pay, an empty code, and no link at all.
    assertNull(pendingAfter("https://rides.example:8443/app/rider#/pay/DEF456"))
    assertNull(pendingAfter("http://rides.example/app/rider#/pay/DEF456"))
    assertNull(pendingAfter("https://evil.example/app/rider#/pay/DEF456"))
    assertNull(pendingAfter("https://rides.example/app/rider/extra#/pay/DEF456"))
    assertNull(pendingAfter("https://rides.example/app/rider#/receipt/DEF456"))
    assertNull(pendingAfter("https://rides.example/app/rider#/pay/"))
    assertNull(pendingAfter(null))

    // A refused link leaves an earlier pending payment in place. The five-character code is too
    // short, so KEEP01 stays.
    session.handleDeepLink("https://rides.example/app/rider#/pay/KEEP01")
    session.handleDeepLink("https://rides.example/app/rider#/pay/ABC12")
    assertEquals("KEEP01", session.pendingPayment.value?.code)
  }
}
