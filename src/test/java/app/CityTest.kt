package app

import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Change city (CityChangeLambda): from the pickup pin the rider picks another served city, and back. */
@RunWith(RobolectricTestRunner::class)
class CityTest {
    @Test
    fun theRiderChangesCityAndBack() {
        val server = StandInServer.launch(port = 0)
        riderHome(server) { decor ->
            for ((from, to) in listOf("Gridville" to "Lattice Bay", "Lattice Bay" to "Gridville")) {
                click(decor, tr("rider.pickup.change"))
                click(decor, tr("rider.city.change", "city" to from))
                click(decor, to)
                waitFor(decor) { t -> tr("pick.pickup.confirm") in t && t.any { it.endsWith(", $to") } }
                click(decor, tr("pick.pickup.confirm"))
                val texts = waitFor(decor) { t -> tr("rider.pickup.change") in t && t.any { it.endsWith(", $to") } }
                assertTrue("the pickup follows to $to: $texts", tr("rider.pickup.change") in texts && texts.any { it.endsWith(", $to") })
            }
        }
    }
}

/**
 * Location off: the no-city panel (ScreenLambda kind 7) shows the served cities as cards (a city that fails to load shows its error
 * with Retry), and the one chosen loads its home, where the pickup pin (LocationPickerScreen) offers the menu and the safety button.
 */
@RunWith(RobolectricTestRunner::class)
class NoCityTest {
    @Test
    fun withLocationOffTheRiderChoosesACityAndItsPickupPinOpensSafetyAndTheMenu() {
        val server = StandInServer.launch(port = 0)
        riderHome(server, located = false, ready = tr("rider.city.choose")) { decor ->
            expect(decor, tr("loc.off"), "Gridville", "Lattice Bay")
            server.outage = true
            click(decor, "Lattice Bay")
            expect(decor, tr("common.retry"))
            server.outage = false
            click(decor, tr("common.retry"))
            waitFor(decor) { tr("common.retry") !in it }
            click(decor, "Lattice Bay")
            val texts = waitFor(decor) { t -> tr("pick.pickup.confirm") in t && t.any { it.endsWith(", Lattice Bay") } }
            assertTrue("the pickup pin of Lattice Bay: $texts", texts.any { it.endsWith(", Lattice Bay") })
            clickIcon(decor, tr("safety.open"))
            expect(decor, tr("safety.contacts"), tr("safety.report"))
            click(decor, "OK")
            clickIcon(decor, tr("common.menu"))
            expect(decor, tr("menu.account"))
        }
    }
}
