package app

import app.json.ApiResponses
import app.support.RiderSupport.tr
import backend.StandInServer
import android.Manifest
import call.CallManager
import call.CallPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import traffic.TrafficUtils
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
            expect(decor, tr("trip.home"), tr("rate.submit"), timeoutMs = 30_000)
            val ride = server.backend.rides.values.single()
            assertEquals("COMPLETED", ride.tripState)
            assertEquals("Calle 9 660, Gridville", ApiResponses.string(ride.dropoff, "address"))
            val tip = app.payment.tipOptions(ride.finalTotal!!).first()
            val shown = i18n.FormatUtils.formatMoney(tip, ride.city.currency)
            click(decor, shown)
            click(decor, tr("tip.send", "amount" to shown))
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
            assertEquals("CANCELLED", server.backend.rides.values.single().requestState)
        }
    }
}

class TripCancelTest : RideJobs() {
    @Test
    fun tripCancelledBeforePickupShowsTripCancelled() {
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
            waitFor(decor) { reloads() > 1 }
            var seen = -1
            while (seen != reloads()) { seen = reloads(); waitFor(decor, 1000) { false } }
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
            val away = tr("trip.away", "dist" to "")
            assertTrue("the driver's distance: $texts", texts.any { it.endsWith(away) && it != away })
            click(decor, tr("call.open"))
            expect(decor, tr("call.calling", "name" to ""), tr("call.hangup"))
            click(decor, tr("call.hangup"))
            expect(decor, tr("call.ended.CANCELLED"))
            waitFor(decor) { tr("call.ended.CANCELLED") !in it }
            assertEquals(CallPhase.IDLE, CallManager.state.value.phase)
        }
    }
}

/** The trip chat: messages both ways, the unread count on the Chat button while the chat is closed. */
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
            val texts = waitFor(decor) { tr("chat.attach.gallery") !in it }
            assertTrue("the gallery picker was launched and the sheet closed: $texts", tr("chat.attach.gallery") !in texts)
        }
    }
}

/** The safety check-in on the live trip, when the stand-in asks for it. */
class CheckInTest : RideJobs() {
    @Test
    fun checkInShowsOnTheLiveTrip() {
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
