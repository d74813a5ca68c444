package app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.json.ApiResponses
import app.session.AppSession
import app.support.RiderSupport.tr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The safety screen from the menu (SafetyComponents.SafetyScreen): trusted contacts and the safety report. */
class SafetyJobsTest : MenuActions() {
    @Test
    fun trustedContactsAreAddedAndRemoved() = menu(tr("menu.safety")) { decor ->
        click(decor, tr("safety.contacts"))
        // Each contact fills field 0 with the name and field 1 with the phone, then must show in
        // the list.
        for ((name, phone) in listOf("Carla" to "+59899111111", "Dario" to "+59899222222")) {
            click(decor, tr("safety.contacts.add"))
            type(decor, 0, name)
            type(decor, 1, phone)
            click(decor, tr("common.save"))
            expect(decor, name)
        }
        assertEquals(listOf("Carla", "Dario"), rider.contacts.map { ApiResponses.string(it, "name") })
        // Only one delete is tapped, and it must remove Carla while Dario stays.
        click(decor, tr("common.delete"))
        waitFor(decor) { "Carla" !in it }
        expect(decor, "Dario")
        assertEquals(listOf("Dario"), rider.contacts.map { ApiResponses.string(it, "name") })
    }

    @Test
    fun aSafetyReportIsSent() = menu(tr("menu.safety")) { decor ->
        click(decor, tr("safety.report"))
        click(decor, tr("safety.cat.HARASSMENT"))
        type(decor, 0, "Followed after the trip")
        click(decor, tr("safety.report.send"))
        expect(decor, tr("safety.report.sent"))
        assertTrue(server.received.toString(), "POST /v1/safety/reports" in server.received)
    }

    @Test
    fun theSupportFormsSafetyBannerOpensTheSafetyScreen() = menu(tr("support.title")) { decor ->
        click(decor, tr("support.new"))
        click(decor, tr("support.topic.SAFETY"))
        expect(decor, tr("support.safety"))
        // the banner's button comes after the topic chip of the same name
        nodes(decor).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == tr("safety.open") } &&
            n.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        expect(decor, tr("safety.contacts"), tr("safety.report"))
    }
}

/** The offline banner follows the device's network (NetworkStateTracker in the session). */
class NetworkBannerTest : MenuActions() {
    @Test
    fun theOfflineBannerShowsWhileTheNetworkIsGone() = riderHome(server) { decor ->
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork!!
        // The device's network reaches the internet, as a phone's does (Robolectric's default one has no INTERNET).
        connectivity.setNetworkCapabilities(network, manager.getNetworkCapabilities(network)!!.also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The active network info is kept so it can be restored when the network returns.
        val info = manager.activeNetworkInfo
        val realtime = AppSession.instance!!.realtimeConnection
        waitFor(decor) { synchronized(server.backend.lock) { rider.sockets.isNotEmpty() } }

        connectivity.setActiveNetworkInfo(null)
        server.outage = true
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        // The socket list is copied under the backend lock and closed outside it, so closing does
        // not iterate the live collection.
        synchronized(server.backend.lock) { rider.sockets.toList() }.forEach { it.close(1001, "network gone") }
        expect(decor, tr("net.offline"))
        // The realtime connection itself must report offline, not only the banner.
        assertFalse(realtime.isOnline())

        // The network comes back while the client waits out its backoff, not in the middle of a retry.
        waitFor(decor) { realtime.reconnectJob?.isActive == true && !realtime.connecting }
        connectivity.setActiveNetworkInfo(info)
        server.outage = false
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        val back = waitFor(decor, 3000) { tr("net.offline") !in it }
        assertFalse("the banner stays: $back", tr("net.offline") in back)
    }
}

/** The signed-in home asks once for notifications on a new install. */
class NotificationPromptTest : MenuActions() {
    @Test
    fun aNewInstallIsAskedOnceForNotifications() = riderHome(server, notifications = false) { decor ->
        val title = tr("native.notifications.permission.title")
        expect(decor, title, tr("native.notifications.permission.body"))
        click(decor, tr("native.notifications.permission.later"))
        waitFor(decor) { title !in it }
        // Choosing "later" must store true under "decision.v1" in the prompt's preferences file.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mecavo.rider.notification-permission", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("decision.v1", false))
        clickIcon(decor, tr("common.menu"))
        expect(decor, tr("menu.account"))
        clickIcon(decor, tr("common.back"))
        // A wait whose condition is never true, used to let 3 s pass before the home's texts are
        // read for a second prompt.
        val home = waitFor(decor, 3000) { false }
        assertFalse("asked again: $home", title in home)
    }
}
