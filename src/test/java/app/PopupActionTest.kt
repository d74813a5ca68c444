/*
 * Three classes cover campaign content on the rider home. PopupActionTest triggers the city popup
 * through a configuration event and HomeBannerTest taps the bottom banner; in both, the promotions
 * screen must follow. PopupActionTest also checks that the tap is reported under the popup's own
 * path. CampaignWindowTest waits for the account's socket before announcing offers. It finds the
 * popup's VideoView by walking every window's view tree, checks its source, then simulates
 * preparation and a later announcement during a ride request.
 */
package app

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import app.json.jsonObjectOf
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The campaign popup's screen action, from the rider home (an app start of its own). */
@RunWith(RobolectricTestRunner::class)
class PopupActionTest {
    @Test
    fun aTapOnThePopupOpensTheMenuPanelItsActionNames() {
        val server = StandInServer.launch(port = 0)
        riderHome(server) { decor ->
            val account = server.backend.accounts.values.first { it.phone == StandInServer.DEMO_PHONE }
            synchronized(server.backend.lock) { server.backend.emit(account, "ConfigurationChanged", "popups", jsonObjectOf("spread_ms" to "0")) }
            // Counts the recorded event posts for one popup path.
            val events = { path: String -> server.received.count { it == "POST /v1/app/popups/$path/events" } }
            // A baseline taken before the tap, so only new events count.
            val before = events("pop_gridville-GRID10")
            clickIcon(decor, "10% off in Gridville")
            expect(decor, tr("promo.title"), "25% off in Gridville")
            // Waits until either the popup's path or a HOME path has received an event; the check
            // below then requires that HOME got none.
            waitFor(decor) { events("pop_gridville-GRID10") > before || events("HOME") > 0 }
            assertEquals("the tap is reported under the popup's id: ${server.received}", 0, events("HOME"))
        }
    }
}

/** The home's bottom banner (PromoBanner in the HOME_BOTTOM_BANNER slot) opens the promotions it names. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerTest {
    @Test
    fun theBottomBannerOpensItsPromotion() {
        val server = StandInServer.launch(port = 0)
        riderHome(server) { decor ->
            click(decor, "10% off in Gridville")
            expect(decor, tr("promo.title"), "25% off in Gridville")
        }
    }
}

/** A notification with data.window "true": on the idle home the campaign popup alone, whose video plays once prepared; during a ride request the message. */
class CampaignWindowTest : RideJobs() {
    @Test
    fun aWindowedNotificationBringsThePopupOnTheIdleHomeAndItsMessageDuringARequest() {
        val server = StandInServer.launch(port = 0, stepMs = 600_000)
        riderHome(server) { decor ->
            val account = server.backend.accounts.values.first { it.phone == StandInServer.DEMO_PHONE }
            // Offers are announced only once the account has an open socket.
            waitFor(decor) { synchronized(server.backend.lock) { account.sockets.isNotEmpty() } }
            server.announceOffers(account)
            val message = "25% off in Gridville. Code GRID25"
            var messageShown = false
            // A recursive walk over the view tree that collects every VideoView.
            fun videos(v: View): List<VideoView> = if (v is VideoView) listOf(v) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { videos((v as ViewGroup).getChildAt(it)) }
            // `messageShown` records whether the message ever appeared during any poll while the
            // wait runs until a video exists.
            waitFor(decor) { texts -> messageShown = messageShown || message in texts; windows(decor).flatMap(::videos).isNotEmpty() }
            assertFalse("the popup stands for the message on the idle home", messageShown)
            val video = windows(decor).flatMap(::videos).single()
            // VideoView's source URI is read from its private mUri field through reflection.
            val uri = VideoView::class.java.getDeclaredField("mUri").apply { isAccessible = true }.get(video)
            assertEquals(server.baseUrl + "/v1/app/popups/pop_gridville-GRID10/video.mp4", uri.toString())
            // Calling the prepared listener with a null player stands in for the media becoming
            // ready, after which the shadow must report START.
            shadowOf(video).onPreparedListener.onPrepared(null)
            assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)

            // The popup is dismissed before the ride is requested.
            click(decor, "OK")
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("search.title"))
            server.announceOffers(account)
            // With a ride request in progress, the same announcement must show the text message.
            expect(decor, message)
        }
    }
}
