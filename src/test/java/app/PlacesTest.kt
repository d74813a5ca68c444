package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.HomeModel
import app.json.ApiResponses
import app.json.jsonObjectOf
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rider home's place search (PlaceSearchContent), one app start a class (a later start in one JVM may not sign in). */
@RunWith(RobolectricTestRunner::class)
abstract class PlacesJobs {
    protected val server = StandInServer.launch(port = 0)
    /**
     * Read through a getter, so places added or deleted during a test are seen. `single` requires
     * exactly one demo account.
     */
    protected val rider get() = server.backend.accounts.values.single { it.phone == StandInServer.DEMO_PHONE }
}

/** The destination search: results and more, saving, deleting. */
class PlacesTest : PlacesJobs() {
    @Test
    fun searchResultsAndMoreASearchResultIsSavedAsHomeThenDeleted() = riderHome(server) { decor ->
        click(decor, tr("rider.where"))
        expect(decor, tr("rider.dest.map"))
        type(decor, 0, "Calle")
        // The number of save buttons stands for the number of results on the first page.
        val firstPage = waitFor(decor) { tr("rider.search.more") in it }.count { it == tr("rider.places.save") }
        click(decor, tr("rider.search.more"))
        // More results have loaded once there are more save buttons than on the first page.
        val more = waitFor(decor) { it.count { t -> t == tr("rider.places.save") } > firstPage }
        assertTrue("more results after $firstPage: $more", more.count { it == tr("rider.places.save") } > firstPage)

        type(decor, 0, "Calle 9")
        // Waits for the narrowed query's result and for the "more" button to be gone before save
        // is tapped.
        waitFor(decor) { texts -> texts.any { it.startsWith("Calle 9 660, Gridville") } && tr("rider.search.more") !in texts }
        click(decor, tr("rider.places.save"))
        click(decor, tr("rider.places.home"))
        waitFor(decor) { rider.places.isNotEmpty() }
        val place = rider.places.single()
        // The stored place must have kind HOME and the result's address, which shows that the home
        // choice was applied to the searched result.
        assertEquals("HOME", ApiResponses.string(place, "kind"))
        assertEquals("Calle 9 660, Gridville", ApiResponses.string(place, "address"))

        // Clearing the query brings back the saved-places list in place of results.
        type(decor, 0, "")
        expect(decor, tr("rider.places.saved"), "Calle 9 660, Gridville")
        click(decor, tr("common.delete"))
        // Both the server's list and the screen must drop the place before the final check.
        waitFor(decor) { rider.places.isEmpty() && tr("rider.places.saved") !in it }
        assertTrue("the place is deleted", rider.places.isEmpty())
    }
}

/** A searched pickup, then the fix again. */
class PickupSearchTest : PlacesJobs() {
    @Test
    fun aSearchedPickupAndBackToTheFix() = riderHome(server) { decor ->
        val fixAddress = waitFor(decor) { t -> t.any { it.endsWith(", Gridville") } }.first { it.endsWith(", Gridville") }
        click(decor, tr("rider.pickup.change"))
        click(decor, tr("pick.search"))
        expect(decor, tr("rider.pickup.useHere"))
        type(decor, 0, "Calle 9")
        click(decor, "Calle 9")
        expect(decor, tr("rider.pickup.change"), "Calle 9 660, Gridville")
        click(decor, tr("rider.pickup.change"))
        click(decor, tr("pick.search"))
        // "Use here" puts the pickup back on the device fix, replacing the searched address.
        click(decor, tr("rider.pickup.useHere"))
        val texts = expect(decor, tr("rider.pickup.change"), fixAddress)
        assertTrue("the pickup is the fix again: $texts", "Calle 9 660, Gridville" !in texts)
    }
}

/** A saved place's shortcut on the map makes it the destination (the screen is tall enough for the map); the header SOS opens the safety screen. */
@Config(qualifiers = "w360dp-h800dp")
class HomeShortcutsTest : PlacesJobs() {
    @Test
    fun aShortcutIsTheDestinationAndTheHeaderSosOpensTheSafetyScreen() {
        synchronized(server.backend.lock) {
            // The place is seeded before the app starts so that the home screen loads it as a
            // saved place.
            rider.places += jsonObjectOf("id" to "plc-2", "place_id" to "plc-2", "kind" to "HOME", "label" to "Casa",
                "location" to jsonObjectOf("lat" to -34.905, "lng" to -56.175), "address" to "Calle 5 300, Gridville")
        }
        riderHome(server) { decor ->
            val home = tr("rider.places.home")
            // Matches nodes whose text is exactly the home label and that have a click action.
            val shortcuts = { nodes(decor).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == home } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null } }
            // the map's shortcut (no button role) besides the sheet's saved-place button
            waitFor(decor) { shortcuts().size == 2 }
            // The action is invoked through semantics, not with a touch on screen coordinates.
            shortcuts().single { it.config.getOrNull(SemanticsProperties.Role) == null }.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor(decor) { HomeModel.instance!!.home.destination.value != null }
            assertEquals("Calle 5 300, Gridville", HomeModel.instance!!.home.destination.value?.address)

            // Going back leaves the destination flow, and the home's "where" prompt must show
            // again.
            pressBack(decor)
            expect(decor, tr("rider.where"))
            clickIcon(decor, tr("safety.open"))
            expect(decor, tr("safety.contacts"), tr("safety.report"))
        }
    }
}

/** A saved place as the destination. */
class SavedPlaceTest : PlacesJobs() {
    @Test
    fun aSavedPlaceIsTheDestination() {
        synchronized(server.backend.lock) {
            // Seeded as WORK with a known location, so the destination's coordinates can be
            // checked as well as its address.
            rider.places += jsonObjectOf("id" to "plc-1", "place_id" to "plc-1", "kind" to "WORK", "label" to "Office",
                "location" to jsonObjectOf("lat" to -34.91, "lng" to -56.18), "address" to "Calle 3 120, Gridville")
        }
        riderHome(server) { decor ->
            click(decor, tr("rider.where"))
            click(decor, "Calle 3 120, Gridville")
            val destination = HomeModel.instance!!.home.destination.value
            assertEquals("Calle 3 120, Gridville", destination?.address)
            // The latitude must match the seeded −34.91 within 1e-9.
            assertEquals(-34.91, destination!!.point.lat, 1e-9)
        }
    }
}
