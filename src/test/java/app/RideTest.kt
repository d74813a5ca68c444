package app

import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import android.Manifest
import android.media.AudioManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import call.CallManager
import call.CallPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import traffic.TrafficUtils
import voice.VoiceService
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

/** A ride from the rider home: destination search, quote, request; the stand-in moves it on its clock. */
@RunWith(RobolectricTestRunner::class)
abstract class RideJobs {
    /**
     * Ends right after tapping the economy request button, so each caller waits for the search or
     * trip screen it expects. Unlike quoteTo, it checks that the chosen address "Calle 9 660,
     * Gridville" is shown rather than an amount.
     */
    protected fun requestRideTo(decor: android.view.View, street: String) {
        click(decor, tr("rider.where"))
        expect(decor, tr("rider.dest.map"))
        type(decor, 0, street)
        waitFor(decor) { texts -> texts.any { it.startsWith("$street 660, Gridville ·") } }
        click(decor, street)
        expect(decor, "$street 660, Gridville")
        click(decor, tr("quote.request", "service" to tr("service.economy")))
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
            // The finished-trip screen is recognised by its go-home and rating buttons appearing
            // together.
            expect(decor, tr("trip.home"), tr("rate.submit"), timeoutMs = 30_000)
            val ride = server.backend.rides.values.single()
            assertEquals("COMPLETED", ride.tripState)
            assertEquals("Calle 9 660, Gridville", ApiResponses.string(ride.dropoff, "address"))
            // The first option from tipOptions on the ride's final total is chosen; its text on
            // the card is that amount formatted in the ride city's currency.
            val tip = app.payment.tipOptions(ride.finalTotal!!).first()
            val shown = i18n.FormatUtils.formatMoney(tip, ride.city.currency)
            click(decor, shown)
            click(decor, tr("tip.send", "amount" to shown))
            // Sent once the option's amount is gone as a text of its own while the send button's
            // label with that amount is still shown.
            val texts = waitFor(decor) { shown !in it && tr("tip.send", "amount" to shown) in it }
            assertTrue("the tip was sent and the card says so: $texts", tr("tip.send", "amount" to shown) in texts && shown !in texts)
            assertEquals(tip, ApiResponses.getLong(ride.tip, "amount"))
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
            // No trip began, so the check is on the request's state rather than the trip's.
            assertEquals("CANCELLED", server.backend.rides.values.single().requestState)
        }
    }
}

class TripCancelTest : RideJobs() {
    @Test
    fun tripCancelledBeforePickupShowsTripCancelled() {
        // A 10 s step leaves the ride on the driver-coming screen long enough to open the cancel
        // dialog.
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.coming"))
            click(decor, tr("trip.cancel"))
            expect(decor, tr("trip.cancel.title"))
            click(decor, tr("cancel.CHANGED_MIND"))
            click(decor, tr("trip.cancel.do"))
            expect(decor, tr("trip.cancelled.title"), tr("trip.cancelled.RIDER"))
            val ride = server.backend.rides.values.single()
            val reloads = { server.received.count { it == "GET /v1/rider/trips/active" } }
            // After the cancel the app reloads the active trip; at least two reloads are awaited
            // before checking the screen.
            waitFor(decor) { reloads() > 1 }
            var seen = -1
            // Waits in one-second slices until a whole second passes with no new reload, so the
            // next check sees the screen after the reloads have settled.
            while (seen != reloads()) { seen = reloads(); waitFor(decor, 1000) { false } }
            // The cancelled-trip screen must survive those reloads instead of being replaced.
            expect(decor, tr("trip.cancelled.title"))
            click(decor, tr("trip.home"))
            expect(decor, tr("rider.where"))
            assertEquals("CANCELLED", ride.tripState)
            assertEquals("CHANGED_MIND", ride.cancelReason)
        }
    }
}

/** The live trip's panel (ActiveTripContent) and an in-app call through the call overlay. */
class LiveTripTest : RideJobs() {
    @Test
    fun liveTripShowsTheTripPanelAndCallsTheDriver() {
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            requestRideTo(decor, "Calle 9")
            val texts = expect(decor, tr("rtrip.coming"), tr("rider.pickup.change"), tr("call.open"), tr("trip.cancel"))
            val ride = server.backend.rides.values.single()
            assertTrue("driver and car: $texts", ride.driver.firstName in texts && TrafficUtils.vehicleTitle(ApiResponses.obj(ride.tripJson(0), "vehicle")) in texts)
            assertTrue("the driver's tags: $texts", i18n.FormatUtils.enumLabel("tag", "CLEAN_CAR") in texts)
            // The distance label with an empty distance serves as a suffix: a longer text ending
            // in it carries a real distance in front.
            val away = tr("trip.away", "dist" to "")
            assertTrue("the driver's distance: $texts", texts.any { it.endsWith(away) && it != away })
            // With answerMs at 60 000 the call is still unanswered when hung up, and the overlay
            // is expected to end it as CANCELLED.
            VoiceService.answerMs = 60_000
            click(decor, tr("call.open"))
            expect(decor, tr("call.calling", "name" to ride.driver.firstName), tr("call.hangup"))
            click(decor, tr("call.hangup"))
            expect(decor, tr("call.ended.CANCELLED"))
            waitFor(decor) { tr("call.ended.CANCELLED") !in it }
            assertEquals(CallPhase.IDLE, CallManager.state.value.phase)

            // Short answer and connect times let this second call pass through connecting into
            // active within the waits.
            VoiceService.answerMs = 1000
            VoiceService.connectMs = 3000
            click(decor, tr("call.open"))
            expect(decor, tr("call.connecting"))
            expect(decor, tr("call.active"), tr("call.mute"), tr("native.call.speaker"))
            // A timer text from 0:01 to 0:09 shows the call's clock has started counting.
            waitFor(decor) { texts -> texts.any { it.matches(Regex("0:0[1-9]")) } }.let { texts ->
                assertTrue("the call's time runs: $texts", texts.any { it.matches(Regex("0:0[1-9]")) })
            }
            click(decor, tr("call.mute"))
            expect(decor, tr("call.unmute"))
            // Muting must disable the call's audio track, not only change the button.
            assertFalse(CallManager.audioTrack!!.enabled())
            click(decor, tr("native.call.speaker"))
            expect(decor, tr("native.call.earpiece"))
            // isSpeakerphoneOn is deprecated, hence the suppression; it still reports whether the
            // speaker route was switched on.
            @Suppress("DEPRECATION")
            assertTrue(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)
            click(decor, tr("call.hangup"))
            expect(decor, tr("call.ended.HANGUP"))
            waitFor(decor) { tr("call.ended.HANGUP") !in it }
            assertEquals(CallPhase.IDLE, CallManager.state.value.phase)
        }
    }
}

/** The stand-in driver rings the rider: answered, then declined; and a call with the microphone switched off. */
class IncomingCallTest : RideJobs() {
    @Test
    fun driverRingsTheRider() {
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("call.open"))
            val ride = server.backend.rides.values.single()
            // The ring goes to the channel named "call_" plus the trip id.
            val channel = "call_${ride.tripId}"
            VoiceService.driverRings(channel)
            expect(decor, tr("call.incoming", "name" to ride.driver.firstName), tr("call.answer"), tr("call.decline"))
            // A non-null toneGenerator stands for the ringtone playing while the incoming call is
            // shown.
            assertTrue("rings", app.ui.toneGenerator != null)
            click(decor, tr("call.answer"))
            expect(decor, tr("call.active"), tr("call.hangup"))
            click(decor, tr("call.hangup"))
            waitFor(decor) { tr("call.ended.HANGUP") !in it && tr("call.hangup") !in it }

            VoiceService.driverRings(channel)
            click(decor, tr("call.decline"))
            expect(decor, tr("call.ended.DECLINED"))
            waitFor(decor) { tr("call.ended.DECLINED") !in it }

            // With the microphone blocked, opening a call must show the denied message and leave
            // the call manager idle.
            VoiceService.micBlocked = true
            click(decor, tr("call.open"))
            expect(decor, tr("call.mic.denied"))
            assertEquals(CallPhase.IDLE, CallManager.state.value.phase)
        }
    }
}

/** The trip chat: messages both ways, the unread count on the Chat button while the chat is closed; a photo from the gallery and one from the camera previewed, sent, shown and opened (a cancelled pick changes nothing). */
class TripChatTest : RideJobs() {
    @Test
    fun chatMessagesGoBothWays() {
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.coming"))
            val ride = server.backend.rides.values.single()
            // The chat loads, then follows its events (ChatSyncCoroutine): a message sent in between shows on the next load.
            waitFor(decor) { server.received.any { it.endsWith("/chat") } }
            idle(); Thread.sleep(1000); idle()
            synchronized(server.backend.lock) { server.backend.driverSays(ride, null, "Blue car at the corner") }
            // While the chat is closed, the unread count is appended to the Chat button as " (1)".
            expect(decor, tr("chat.open") + " (1)")
            click(decor, tr("chat.open") + " (1)")
            expect(decor, tr("chat.placeholder"), "Blue car at the corner")
            for (text in listOf("Coming out", "Two minutes")) {
                type(decor, 0, text)
                clickIcon(decor, tr("common.send"))
                expect(decor, text)
            }
            waitFor(decor) { ride.messages.size >= 3 }
            assertEquals(listOf("Blue car at the corner", "Coming out", "Two minutes"), ride.messages.mapNotNull { ApiResponses.string(it, "body") })
            clickIcon(decor, tr("chat.attach"))
            expect(decor, tr("chat.attach.photo"), tr("chat.attach.gallery"))
            click(decor, tr("chat.attach.gallery"))
            // The texts after the attach menu closes are the baseline that a cancelled pick must
            // leave unchanged.
            val texts = waitFor(decor) { tr("chat.attach.gallery") !in it }
            val activity = composeRoot(decor)!!.view.context as Activity
            val shadow = shadowOf(activity)
            // The activity started for the pick is answered with RESULT_CANCELED and no data, as
            // when the rider backs out.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
            idle()
            // The chat's part only: the driver panel behind it moves on with the stand-in's steps.
            val chatPart = { all: List<String> -> all.dropWhile { !it.startsWith(tr("chat.private")) } }
            assertEquals("a cancelled pick leaves the chat as it was", chatPart(texts), chatPart(screenTexts(decor)))
            // The camera permission is granted before the camera source is used in the loop.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            for ((n, source) in listOf(tr("chat.attach.gallery"), tr("chat.attach.photo")).withIndex()) {
                clickIcon(decor, tr("chat.attach"))
                click(decor, source)
                val asked = shadow.nextStartedActivityForResult.intent
                // A camera request carries EXTRA_OUTPUT, so the photo is written to the cache's
                // photos folder under its last path segment. A gallery pick has none and uses
                // picked.png in the cache.
                val photo = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { File(activity.cacheDir, "photos/" + it.lastPathSegment) }
                    ?: File(activity.cacheDir, "picked.png")
                // A blank 64×48 RGB PNG is enough to be previewed and uploaded.
                ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo)
                shadow.receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
                expect(decor, tr("chat.photo"), tr("common.cancel"), tr("common.send"))
                click(decor, tr("common.send"))
                // n counts photos already sent, so each turn waits for one more attachment message
                // and checks that every attachment message points at a stored attachment id.
                waitFor(decor) { ride.messages.count { ApiResponses.obj(it, "attachment") != null } > n }
                assertEquals(n + 1, ride.attachments.size)
                assertEquals(n + 1, ride.messages.count { ApiResponses.string(ApiResponses.obj(it, "attachment"), "attachment_id") in ride.attachments })
            }
            fun described(what: String) = nodes(decor).count { what in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            // Both photos are counted by nodes whose content description holds the photo label.
            waitFor(decor) { described(tr("chat.photo")) == 2 }
            assertEquals("both photos in the chat", 2, described(tr("chat.photo")))
            clickIcon(decor, tr("chat.photo"))
            // The viewer is open once the close button shows and no node is described as loading.
            val viewer = waitFor(decor) { tr("common.close") in it && described("loading") == 0 }
            assertTrue("the photo opens in the viewer: $viewer", tr("common.close") in viewer && described("loading") == 0)
        }
    }
}

/** The safety check-in on the live trip, when the stand-in asks for it. */
class CheckInTest : RideJobs() {
    @Test
    fun checkInShowsOnTheLiveTrip() {
        // A 1500 ms step; the check-in is given up to 40 s to appear.
        val server = StandInServer.launch(port = 0, stepMs = 1500)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("safety.checkin.title"), tr("safety.checkin.ok"), timeoutMs = 40_000)
            click(decor, tr("safety.checkin.ok"))
            waitFor(decor) { server.received.any { it.startsWith("POST /v1/safety/check-ins/") } }
            waitFor(decor) { tr("safety.checkin.ok") !in it }
            assertTrue(tr("safety.checkin.ok") !in screenTexts(decor))
        }
    }
}

/** A trip through a risk zone (the streets around a transit stop): the zone's banner and the safety alert the stand-in opens for it. */
class RiskZoneTest : RideJobs() {
    @Test
    fun aTripThroughARiskZoneShowsTheZoneAndTheSafetyAlert() {
        val server = StandInServer.launch(port = 0, stepMs = 8000)
        riderHome(server) { decor ->
            click(decor, tr("rider.where"))
            expect(decor, tr("rider.dest.map"))
            type(decor, 0, "Bus Terminal")
            click(decor, "Bus Terminal")
            // A text ending in "Calle 9 2650, Gridville" must show before the economy request is
            // made.
            waitFor(decor) { texts -> texts.any { it.endsWith("Calle 9 2650, Gridville") } }
            click(decor, tr("quote.request", "service" to tr("service.economy")))
            // Banner texts start with the zone label followed by " — ".
            val zone = tr("safety.zone", "zone" to "Bus Terminal") + " \u2014 "
            val texts = expect(decor, tr("safety.open"), tr("safety.recording.notice"), tr("common.ok"), tr("safety.recording.later"),
                tr("safety.checkin.help"), timeoutMs = 90_000)
            // The banner must name the zone and end with its distance, " m of your route".
            assertTrue("the zone's banner: $texts", texts.any { it.startsWith(zone) && it.endsWith(" m of your route") })
            click(decor, tr("common.ok"))
            waitFor(decor) { tr("safety.recording.notice") !in it }
            assertTrue(server.received.toString(), server.received.any { it.startsWith("POST /v1/safety/sessions/") })
            clickIcon(decor, tr("common.close"))
            // Closing the banner must remove it while the trip is still riding.
            val after = waitFor(decor) { on -> on.none { it.startsWith(zone) } }
            assertTrue("the banner is dismissed during the trip: $after", after.none { it.startsWith(zone) } && tr("rtrip.riding") in after)
            click(decor, tr("rider.pickup.change"))
            expect(decor, tr("rider.dest.map"))
            pressBack(decor)
            // After leaving to change the pickup and coming back, the wait ends early if the
            // banner or notice returns, else after 12 s, and neither may be present.
            val back = waitFor(decor, 12_000) { on -> on.any { it.startsWith(zone) } || tr("safety.recording.notice") in on }
            assertTrue("the dismissed zone and alert stay away back on the trip screen: $back",
                back.none { it.startsWith(zone) } && tr("safety.recording.notice") !in back && tr("rtrip.riding") in back)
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
            // Waits up to 8 s for the finished screen to go; the assertion requires that it never
            // does.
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
            // The expected month is the completion time's short English month name.
            val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(Date(ride.completedMs!!))
            val texts = expect(decor, "Calle 9 660, Gridville", i18n.FormatUtils.formatAmount(ride.finalTotal, ride.city.currency))
            // One row must hold that month and end with " · " and the completed-state label.
            assertTrue("an English date: $texts", texts.any { month in it && it.endsWith(" · " + tr("history.state.COMPLETED")) })
            click(decor, "Calle 9 660, Gridville")
            expect(decor, tr("receipt.title"))
        }
    }
}
