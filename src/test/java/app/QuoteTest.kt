package app

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import i18n.FormatUtils
import i18n.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quote screen from the rider home's destination search; one app start per class (see TripQuoteTest). */
@RunWith(RobolectricTestRunner::class)
abstract class QuoteJobs {
    protected val server = StandInServer.launch(port = 0, stepMs = 200)
    protected val request = tr("quote.request", "service" to tr("service.economy"))

    /**
     * English formatting must be set before each test, or the amounts built with FormatUtils would
     * not match the texts the screen renders.
     */
    @Before
    fun english() = FormatUtils.setLocale(Language.EN)

    /** Picks "[street] 660" from the destination search and waits for its priced quote; returns the amount shown. */
    protected fun quoteTo(decor: View, street: String): String {
        click(decor, tr("rider.where"))
        expect(decor, tr("rider.dest.map"))
        type(decor, 0, street)
        // The click below needs a suggestion of the form "<street> 660, Gridville · …" on screen
        // first, so the search results are awaited before selecting.
        waitFor(decor) { texts -> texts.any { it.startsWith("$street 660, Gridville ·") } }
        click(decor, street)
        waitFor(decor) { server.backend.quotes.isNotEmpty() && amount() in screenTexts(decor) }
        return amount()
    }

    /** The amount of the newest quote of the stand-in, as the app formats it. */
    protected fun amount(): String = server.backend.quotes.values.lastOrNull()?.let { q ->
        FormatUtils.formatMoney(server.backend.quotes.values.filter { it.createdMs == q.createdMs }.first().total, q.city.currency)
    } ?: "-"
}

class QuoteTest : QuoteJobs() {
    @Test
    fun quoteShowsItsAmountWithNoErrorItsDetailsOpenAndCloseAndBackLeavesItAndASearchedPlaceKeepsItsId() = riderHome(server) { decor ->
        val total = quoteTo(decor, "Calle 9")
        val texts = expect(decor, total, request)
        // Any screen text containing "composition" counts as an error having been shown.
        assertTrue("no error: $texts", texts.none { "composition" in it })
        // The state is read from the top node whose text equals the amount, so the open/closed
        // checks follow the quote card itself rather than some other node.
        val state = { topNode(decor) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == total } }
            .config.getOrNull(SemanticsProperties.StateDescription) }
        assertEquals(tr("quote.details.closed"), state())
        click(decor, total)
        // The distance fare line, with its included note, is expected only while the details are
        // open.
        expect(decor, FormatUtils.enumLabel("fare", "DISTANCE") + " (" + tr("fare.included") + ")")
        assertEquals(tr("quote.details.open"), state())
        click(decor, total)
        assertEquals(tr("quote.details.closed"), state())
        pressBack(decor)
        expect(decor, tr("rider.where"))

        val poi = server.backend.cities.first { it.name == "Gridville" }.pois.first { it.name == "Museum of Art" }
        click(decor, tr("rider.where"))
        expect(decor, tr("rider.dest.map"))
        type(decor, 0, poi.name)
        click(decor, poi.name)
        // Done once any quote's dropoff JSON carries the place's id under "poi_id".
        waitFor(decor) { server.backend.quotes.values.any { ApiResponses.string(it.dropoff, "poi_id") == poi.id } }
        assertEquals("the searched place's id reaches the quote", poi.id, ApiResponses.string(server.backend.quotes.values.last().dropoff, "poi_id"))
    }
}

class QuotePromoTest : QuoteJobs() {
    @Test
    fun aPromoCodeTypedInPricesTheQuoteAnUnknownOneShowsItsMessageAndAnotherServiceIsPricedAndRequested() = riderHome(server) { decor ->
        val full = quoteTo(decor, "Calle 9")
        // An unknown code must show its message and leave the full, undiscounted amount in place.
        type(decor, 0, "nope")
        expect(decor, "Unknown promo code", full)
        type(decor, 0, "grid10")
        waitFor(decor) { server.backend.quotes.values.last().promo == "GRID10" }
        val discounted = amount()
        val texts = expect(decor, discounted, "GRID10")
        assertTrue("the code's price, no error: $texts", full !in texts && "Unknown promo code" !in texts)
        // The newest XL quote gives the price; its service row is found as the text starting "<XL
        // label> · <price>".
        val xl = server.backend.quotes.values.last { it.sc.id == "XL" }
        val price = FormatUtils.formatMoney(xl.total, xl.city.currency)
        click(decor, screenTexts(decor).first { it.startsWith(tr("service.xl") + " · $price") })
        expect(decor, price)
        click(decor, tr("quote.request", "service" to tr("service.xl")))
        waitFor(decor) { server.backend.rides.isNotEmpty() }
        // Exactly one ride exists, and it must point at the XL quote's id, not the economy one.
        assertEquals("the XL quote was requested", xl.id, server.backend.rides.values.single().quote.id)
    }
}
