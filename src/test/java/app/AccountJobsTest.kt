/*
 * Drives the account page of the side menu for the signed-in demo rider: deleting the account, and
 * opening the terms PDF and the privacy page.
 */
package app

import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import i18n.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account's deletion and its legal links, from the side menu's account. */
class AccountJobsTest : MenuActions() {

    @Test
    fun deletedAccountGoesBackToTheLogin() = menu(tr("menu.account")) { decor ->
        click(decor, tr("account.delete"))
        click(decor, tr("account.delete.agree"))
        click(decor, tr("account.delete.confirm"))
        expect(decor, tr("login.submit"))
        assertTrue(server.received.toString(), "POST /v1/me/support/cases" in server.received)
        // The demo phone must no longer belong to any account the backend holds.
        assertTrue(server.backend.accounts.values.none { it.phone == StandInServer.DEMO_PHONE })
    }

    @Test
    fun termsOpenTheAcceptedPdfAndPrivacyTheBrowser() = menu(tr("menu.account")) { decor ->
        val terms = rider.consents.single { ApiResponses.string(it, "policy_type") == "TERMS" }
        // The accepted date shown is the one on the rider's single TERMS consent, formatted by
        // FormatUtils.
        val accepted = tr("account.terms.accepted", "date" to FormatUtils.formatDate(ApiResponses.string(terms, "accepted_at")))
        expect(decor, tr("account.terms"), "$accepted \u00b7 2024-01")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        click(decor, tr("account.terms.pdf"))
        // nextStartedActivity is the intent the click started. The PDF link is expected with
        // lang=es, while the privacy link below follows the current language.
        assertEquals("${server.baseUrl}/v1/legal/documents/TERMS/pdf?lang=es", app.nextStartedActivity.dataString)
        click(decor, tr("account.privacy"))
        assertEquals("${server.baseUrl}/v1/legal/documents/PRIVACY?lang=${FormatUtils.language.value.code}", app.nextStartedActivity.dataString)
    }
}
