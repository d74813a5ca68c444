package app

import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved places, from the destination search of the rider home. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @Test
    fun searchResultIsSavedAsHome() {
        val server = StandInServer.launch(port = 0)
        riderHome(server) { decor ->
            click(decor, tr("rider.where"))
            expect(decor, tr("rider.dest.map"))
            type(decor, 0, "Calle 9")
            clickIcon(decor, tr("rider.places.save"))
            click(decor, tr("rider.places.home"))
            click(decor, tr("rider.places.save"))
            val rider = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }
            waitFor(decor) { rider.places.isNotEmpty() }
            val place = rider.places.single()
            assertEquals("HOME", ApiResponses.string(place, "kind"))
            assertEquals("Calle 9 660, Gridville", ApiResponses.string(place, "address"))
            expect(decor, tr("rider.places.saved.one"))
        }
    }
}
