package app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import app.home.HomeModel
import app.session.AppSession
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pickup pin map follows a new location fix (MapSyncJob) and the pin's address follows the map; a drag pans it
 * (MapGestureHandler), and my location (ActionTask) brings it back to the fix (MapRecenterCoroutine); the panned pickup, then a
 * panned destination, reach the quote (all on LocationPickerScreen).
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    @Test
    fun pickupMapFollowsTheNextFixTheDragAndMyLocation() {
        // The server is launched with port 0, and the app is pointed at whatever base URL it
        // reports.
        val server = StandInServer.launch(port = 0)
        startApp(server.baseUrl)
        // The handle is kept so that a new fix can be pushed once the picker is open.
        val locations = locateDevice()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                waitFor(decor) { tr("login.submit") in it }
                type(decor, 0, StandInServer.DEMO_PHONE)
                type(decor, 1, StandInServer.DEMO_PASSWORD)
                click(decor, tr("login.submit"))
                // Yields null while no address is shown, so each wait below can require an address
                // before it compares one.
                val address = { t: List<String> -> t.firstOrNull { it.endsWith(", Gridville") } }
                // Waiting for the change button and an address together makes `before` the address
                // from the starting fix.
                var texts = waitFor(decor) { tr("rider.pickup.change") in it && address(it) != null }
                val before = address(texts)
                click(decor, tr("rider.pickup.change"))
                texts = waitFor(decor) { tr("pick.pickup.confirm") in it }
                // The new fix is pushed first, and my location is tapped after it so the map moves
                // to that fix.
                locations.simulateLocation(fix(-34.905, -56.170))
                clickDescribed(decor, tr("pick.me"))
                // Any address that differs from `before` passes, so this wait ends only after the
                // map has moved and the new address has been looked up.
                texts = waitFor(decor) { address(it).let { a -> a != null && a != before } }
                val located = address(texts)
                assertTrue("the pickup map moved to the new fix and the pin's address followed ($before): $texts",
                    located != null && located != before)

                // A 160-pixel leftward swipe at y 170, from x 200 to x 40.
                drag(composeRoot(decor) as View, 200f, 170f, 40f, 170f)
                texts = waitFor(decor) { address(it).let { a -> a != null && a != located } }
                assertTrue("a drag pans the map and the pin's address follows ($located): $texts",
                    address(texts).let { it != null && it != located })

                clickDescribed(decor, tr("pick.me"))
                // This check needs exact equality with `located`, so recentering must land on the
                // same address the fix produced, not just a different one.
                texts = waitFor(decor) { address(it) == located }
                assertTrue("my location brings the panned map back to the fix ($located): $texts", address(texts) == located)

                // A vertical pan from y 170 to y 60 (110 px up) picks the pickup. The pan helper
                // also presses the pickup confirm button.
                val pickup = pan(decor, 200f, 170f, 200f, 60f, address, "pick.pickup.confirm")
                click(decor, tr("rider.where"))
                click(decor, tr("rider.dest.map"))
                val destination = pan(decor, 200f, 170f, 40f, 170f, address, "pick.dest.confirm")
                // The quote screen must show the panned pickup, the panned destination and the
                // economy request label.
                texts = expect(decor, pickup, destination, tr("quote.request", "service" to tr("service.economy")))
                // Checks the model's source field as well as the text, so a destination found by
                // search instead of by the pin would fail.
                assertEquals("the quoted destination is the pin's", "PIN", HomeModel.instance!!.home.destination.value?.source)
            }
        }
        // The shared singletons are nulled so that a later app start in the same JVM does not see
        // this session or home model.
        server.shutdown()
        AppSession.instance = null
        HomeModel.instance = null
    }

    /** Pans the pin's map, waits for the pin's new address, confirms it with [confirm] and returns it. */
    private fun pan(decor: View, x0: Float, y0: Float, x1: Float, y1: Float, address: (List<String>) -> String?, confirm: String): String {
        // The confirm button must be present, with no "looking" text and some address shown, so
        // `from` is a settled address before the drag.
        val from = address(waitFor(decor) { tr(confirm) in it && tr("pick.looking") !in it && address(it) != null })
        drag(composeRoot(decor) as View, x0, y0, x1, y1)
        // The wait also excludes the looking and moving texts, so an address shown while the pin
        // is still moving or being looked up is not taken as the result.
        val texts = waitFor(decor) { t -> address(t).let { it != null && it != from } && tr("pick.looking") !in t && tr("pick.moving") !in t }
        val picked = address(texts)
        assertTrue("the panned pin's address ($from): $texts", picked != null && picked != from)
        click(decor, tr(confirm))
        return picked!!
    }

    /**
     * Sends one down event, ten linearly interpolated moves and one up event to the view, then
     * idles.
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // Event times count from `start`: the moves fall at 16 ms steps (16 to 160 ms) and the up
        // at 180 ms.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, fromX, fromY, 0)
        // Example for the 200→40 drag: at i = 5 the x is 200 + (−160)·5/10 = 120, and at i = 10 it
        // reaches 40 exactly.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, i * 16L)
        send(MotionEvent.ACTION_UP, toX, toY, 180)
        idle()
    }

    /**
     * Waits until a semantics node with the given content description exists, then invokes the
     * click action of that node or its nearest ancestor.
     */
    private fun clickDescribed(v: View, description: String) {
        // Pre-order flattening of the semantics tree, so the first match is the shallowest node on
        // the leftmost branch.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        fun target() = walk(composeRoot(v)!!.semanticsOwner.rootSemanticsNode)
            .firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitFor(v) { target() != null }
        var node: SemanticsNode? = target()
        // The described node may carry no click action itself, so the loop climbs parents until
        // one does.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // If no ancestor has a click action, `node` ends up null and the `!!` fails the test.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
