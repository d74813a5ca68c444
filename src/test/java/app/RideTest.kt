package app

import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        click(decor, tr("quote.request", "service" to tr("service.ECONOMY")))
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
