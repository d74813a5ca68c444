package app

import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A ride from the rider home: destination search, quote, request; the stand-in moves it on its clock. */
@RunWith(RobolectricTestRunner::class)
abstract class RideJobs {
    protected fun requestRideTo(decor: android.view.View, street: String) {
        click(decor, tr("rider.where"))
        expect(decor, tr("rider.dest.map"))
        type(decor, 0, street)
        waitFor(decor) { texts -> texts.any { it.startsWith("$street 660, Gridville ·") } }
        click(decor, street)
        expect(decor, "$street 660, Gridville")
        click(decor, tr("quote.request"))
    }
}

/** One app start per class (and JVM): a later start in the same JVM may not sign in (see TripQuoteTest). */
class RideTest : RideJobs() {
    @Test
    fun requestedRideIsMatchedDrivenAndCompleted() {
        val server = StandInServer.launch(port = 0, stepMs = 1000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.coming"), tr("trip.cancel"))
            expect(decor, tr("rtrip.riding"))
            expect(decor, tr("trip.home"), tr("rate.submit"), timeoutMs = 30_000)
            val ride = server.backend.rides.values.single()
            assertEquals("COMPLETED", ride.tripState)
            assertEquals("Calle 9 660, Gridville", ApiResponses.string(ride.dropoff, "address"))
        }
    }
}

class SearchCancelTest : RideJobs() {
    @Test
    fun searchCancelledByTheRiderGoesBackHome() {
        val server = StandInServer.launch(port = 0, stepMs = 600_000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("search.title"))
            click(decor, tr("search.cancel"))
            expect(decor, tr("rider.where"))
            assertEquals("CANCELLED", server.backend.rides.values.single().requestState)
        }
    }
}

class TripCancelTest : RideJobs() {
    @Test
    fun tripCancelledBeforePickupGoesBackHome() {
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.coming"))
            click(decor, tr("trip.cancel"))
            expect(decor, tr("trip.cancel.title"))
            click(decor, tr("cancel.CHANGED_MIND"))
            click(decor, tr("trip.cancel.do"))
            expect(decor, tr("rider.where"))
            val ride = server.backend.rides.values.single()
            assertEquals("CANCELLED", ride.tripState)
            assertEquals("CHANGED_MIND", ride.cancelReason)
        }
    }
}

class TripChatTest : RideJobs() {
    @Test
    fun tripChatOpensFromTheLiveRide() {
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.coming"))
            click(decor, tr("chat.open"))
            val chat = "GET /v1/trips/${server.backend.rides.values.single().tripId}/chat"
            waitFor(decor) { chat in server.received }
            assertTrue("the opened chat loads the trip's messages", chat in server.received)
        }
    }
}

/** With the realtime socket refused the app polls; the trip ends on the same finished-trip screen as over the socket. */
class PolledTripTest : RideJobs() {
    @Test
    fun tripFollowedByPollingEndsOnTheFinishedTripScreen() {
        val server = StandInServer.launch(port = 0, stepMs = 1000).apply { refuseSocket = true }
        riderHome(server) { decor ->
            waitFor(decor) { "GET /v1/realtime/poll" in server.received }
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.riding"), timeoutMs = 30_000)
            expect(decor, tr("rtrip.receipt"), tr("trip.home"), timeoutMs = 30_000)
            val later = waitFor(decor, 8_000) { tr("trip.home") !in it }
            assertTrue("the finished trip stays through the next polls: $later", tr("trip.home") in later)
        }
    }
}

class TripHistoryTest : RideJobs() {
    @Test
    fun finishedTripIsListedWithItsPlaceAmountAndDateAndOpensItsReceipt() {
        val server = StandInServer.launch(port = 0, stepMs = 1000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("trip.home"), timeoutMs = 30_000)
            click(decor, tr("trip.home"))
            clickIcon(decor, tr("common.menu"))
            click(decor, tr("menu.trips"))
            val ride = server.backend.rides.values.single()
            val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(Date(ride.completedMs!!))
            val texts = expect(decor, "Calle 9 660, Gridville", i18n.FormatUtils.formatAmount(ride.finalTotal, ride.city.currency))
            assertTrue("an English date: $texts", texts.any { month in it && it.endsWith(" · " + tr("history.state.COMPLETED")) })
            click(decor, "Calle 9 660, Gridville")
            expect(decor, tr("receipt.title"))
        }
    }
}
