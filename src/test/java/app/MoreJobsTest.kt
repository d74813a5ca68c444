package app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.json.jsonObjectOf
import app.json.str
import app.map.ButtonStyleType
import app.session.AppSession
import app.session.SessionReady
import app.support.RiderSupport.tr
import app.ui.showMessage
import backend.StandInServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs wired from the running app: realtime notifications, toasts that go, the campaign popup, the notification prompt. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    private val server = StandInServer.launch(port = 0)
    private val account get() = server.backend.accounts.values.first { it.phone == StandInServer.DEMO_PHONE }

    @Before
    @After
    fun fresh() {
        AppSession.instance?.scope?.cancel()
        AppSession.instance = null
        app.home.HomeModel.instance = null
        screens.Toasts.messages.value = emptyList()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = server.shutdown()

    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { screenTexts(it.window!!.decorView) }

    private fun launch(notificationsGranted: Boolean, signIn: Boolean = true, test: (View) -> Unit) {
        startApp(server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (notificationsGranted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -34.915; longitude = -56.185; accuracy = 10f; time = System.currentTimeMillis() })
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                waitFor(decor) { tr("login.submit") in it }
                if (signIn) {
                    type(decor, 0, StandInServer.DEMO_PHONE)
                    type(decor, 1, StandInServer.DEMO_PASSWORD)
                    click(decor, tr("login.submit"))
                    val texts = waitFor(decor) { tr("pick.pickup.title") in it || tr("rider.pickup.change") in it }
                    assertTrue("home: $texts", tr("pick.pickup.title") in texts || tr("rider.pickup.change") in texts)
                }
                test(decor)
            }
        }
    }

    @Test
    fun realtimeNotificationShowsInTheAppAndAnAccountChangeReloadsTheSession() = launch(notificationsGranted = true) { decor ->
        synchronized(server.backend.lock) { server.backend.notify(account, "promo.weekend", "Weekend", "Two rides for one", emptyMap()) }
        val texts = waitFor(decor) { "Weekend. Two rides for one" in it }
        assertTrue("in-app message: $texts", "Weekend. Two rides for one" in texts)

        val session = AppSession.instance!!
        runBlocking { session.api.request("PATCH /v1/me/profile", body = jsonObjectOf("first_name" to "Anabel")) }
        waitFor(decor) { (session.sessionState.value as? SessionReady)?.user.str("first_name") == "Anabel" }
        assertEquals("Anabel", (session.sessionState.value as? SessionReady)?.user.str("first_name"))
    }

    @Test
    fun aWarningToastStaysSixSeconds() = launch(notificationsGranted = true, signIn = false) { decor ->
        showMessage("Check your connection", ButtonStyleType.WARN)
        val start = System.currentTimeMillis()
        waitFor(decor) { System.currentTimeMillis() - start >= 5000 }
        assertTrue("still shown after 5 s", "Check your connection" in screenTexts(decor))
        val texts = waitFor(decor) { "Check your connection" !in it }
        assertTrue("gone after 6 s: $texts", "Check your connection" !in texts && System.currentTimeMillis() - start < 9000)
    }

    @Test
    fun aPopupsConfigurationChangeShowsTheCityPopup() = launch(notificationsGranted = true) { decor ->
        synchronized(server.backend.lock) { server.backend.emit(account, "ConfigurationChanged", "popups", jsonObjectOf("spread_ms" to "0")) }
        waitFor(decor) { dialogTexts().any { it.startsWith("Code ") } }
        val texts = dialogTexts()
        assertTrue("popup dialog: $texts", texts.any { it.startsWith("Code ") })
    }

    @Test
    fun theSignedInHomeAsksOnceForNotifications() = launch(notificationsGranted = false) { decor ->
        waitFor(decor) { tr("native.notifications.permission.title") in dialogTexts() }
        val texts = dialogTexts()
        assertTrue("permission prompt: $texts", tr("native.notifications.permission.title") in texts &&
            tr("native.notifications.permission.body") in texts)
    }
}
