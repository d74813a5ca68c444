package app

import android.Manifest
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import app.payment.MessageHolder
import app.session.AppSession
import app.session.SessionGuest
import app.support.RiderSupport.tr
import backend.StandInServer
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import screens.Toasts
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLocationManager
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app: the stand-in server in-process, the app's settings pointed at it, MainActivity launched
 * in a Robolectric sandbox; prints the texts on screen. Runs as a test (mvn test -Dtest=LaunchApp) or through main() below.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val base = StandInServer.start(port = 0)
        startApp(base)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                waitFor(decor) { texts -> texts.isNotEmpty() && !texts.any { it.isBlank() } }
                println("MainActivity is ${scenario.state}, against the stand-in at $base. On screen:")
                screenTexts(decor).forEach { println("  $it") }
            }
        }
        StandInServer.stop(base)
    }
}

fun main() {
    val result = JUnitCore.runClasses(LaunchApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * As in a new process (no session, home model or toasts left from an earlier test): points the app's settings at [base] and runs
 * the androidx-startup initializers (Robolectric does not). Notifications are allowed unless [notifications] is false (then the
 * signed-in home asks for them).
 */
fun startApp(base: String, notifications: Boolean = true) {
    if (notifications) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    crashes.clear()
    earlier += allWindows()
    Toasts.messages.value = emptyList()
    AppSession.instance = null
    MessageHolder.instance = null
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
    System.setProperty("rider.api.base", base)
    System.setProperty("rider.realtime.url", base.replaceFirst("http", "ws") + "/v1/realtime/ws")
    Robolectric.setupContentProvider(InitializationProvider::class.java, "example.rides.rider.androidx-startup")
}

/** What the app threw on the main thread outside the test's own calls (a composition or frame that failed). */
val crashes = mutableListOf<Throwable>()

/** Once the activity is up: frames come only as the clock moves, so the spinner's endless animation cannot hold the looper. */
fun pauseFrames() {
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    ShadowChoreographer.setPaused(true)
}

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Measures and lays out what changed (as Compose's own test rule does): Robolectric draws no frames, and a Compose
 * view lays out a changed subtree only when drawn, so subcomposed content (Scaffold, lazy lists) would stay empty. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun layOut(view: View) = windows(view).mapNotNull { composeRoot(it) }.forEach { it.measureAndLayoutForTest() }

/** Idles the main looper in short steps (the session boots on background threads) until [done] holds. */
fun waitFor(view: View, timeoutMs: Long = 15_000, done: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + timeoutMs
    var texts = emptyList<String>()
    while (System.currentTimeMillis() < end) {
        idle()
        layOut(view)
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
        texts = screenTexts(view)
        if (done(texts)) return texts
        Thread.sleep(50)
    }
    return texts
}

/** Presses the system Back of the activity that shows [v]. */
fun pressBack(v: View) = generateSequence((composeRoot(v) as View).context) { (it as? ContextWrapper)?.baseContext }
    .filterIsInstance<ComponentActivity>().first().onBackPressedDispatcher.onBackPressed()

fun composeRoot(v: View): ViewRootForTest? =
    if (v is ViewRootForTest) v
    else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { composeRoot((v as ViewGroup).getChildAt(it)) }

@Suppress("UNCHECKED_CAST")
private fun allWindows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    return ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>)
}

/** Windows of earlier tests' activities, still listed by the process-wide window manager. */
private val earlier = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<View, Boolean>())

/** The activity's window and the windows over it (dialogs, sheets, popups; not those of earlier tests), bottom to top. */
fun windows(v: View): List<View> = listOf(v.rootView) + allWindows().filter { it !== v.rootView && it !in earlier && it.isAttachedToWindow }

private fun windowNodes(v: View): List<List<SemanticsNode>> = windows(v).mapNotNull { composeRoot(it) }.map { root ->
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    walk(root.semanticsOwner.rootSemanticsNode)
}

fun nodes(v: View): List<SemanticsNode> = windowNodes(v).flatten()

/** The first node matching [match] in the topmost window that has one. */
fun topNode(v: View, match: (SemanticsNode) -> Boolean): SemanticsNode =
    windowNodes(v).asReversed().firstNotNullOfOrNull { w -> w.firstOrNull(match) } ?: throw NoSuchElementException("no such node on screen")

fun screenTexts(v: View): List<String> = nodes(v).flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
}

private fun clickable(n: SemanticsNode): SemanticsNode? {
    var node: SemanticsNode? = n
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

/** Clicks the node that shows [text] (or the nearest clickable ancestor of it), in the topmost window showing it. */
fun click(v: View, text: String) = clickWhere(v) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

/** Clicks the node described (for accessibility) as [description], e.g. an icon button. */
fun clickIcon(v: View, description: String) = clickWhere(v) { n -> description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Clicks the first clickable match in the topmost window that has one, once it shows and is enabled (as a user waits). */
private fun clickWhere(v: View, match: (SemanticsNode) -> Boolean) {
    fun target() = windowNodes(v).asReversed().firstNotNullOfOrNull { w -> w.filter(match).firstNotNullOfOrNull { clickable(it) } }
    waitFor(v) { target()?.config?.contains(SemanticsProperties.Disabled) == false }
    val node = target() ?: throw NoSuchElementException("nothing clickable on screen matches: ${screenTexts(v)} " +
        nodes(v).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Waits until every one of [texts] is on screen and fails, naming what is, if they do not come. */
fun expect(v: View, vararg texts: String, timeoutMs: Long = 15_000): List<String> {
    val shown = waitFor(v, timeoutMs) { on -> texts.all { it in on } }
    assertTrue("expected ${texts.filter { it !in shown }} on screen: $shown", texts.all { it in shown })
    return shown
}

/** A GPS fix at (lat, lng), as the device reports it now. */
fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis()
}

/** Grants location and puts the device's GPS fix at a point of the stand-in's city; later fixes go through what it returns. */
fun locateDevice(): ShadowLocationManager {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    locations.simulateLocation(fix(-34.915, -56.185))
    return locations
}

/**
 * Against [server]: grants location at a point of its city (or, not [located], with the device's location off), launches MainActivity
 * (on [link], when given), signs the demo rider in, waits for the rider home with its pickup (or for [ready]) and runs [job] there; then
 * drops the process-wide session and home model.
 */
fun riderHome(server: StandInServer, link: String? = null, notifications: Boolean = true, located: Boolean = true, ready: String? = null,
    job: (View) -> Unit) {
    startApp(server.baseUrl, notifications)
    val app = RuntimeEnvironment.getApplication()
    if (located) locateDevice() else shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION).also {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
    }
    try {
        val start = Intent(app, MainActivity::class.java).setData(link?.let(Uri::parse))
        ActivityScenario.launch<MainActivity>(start).use { scenario ->
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                pauseFrames()
                expect(decor, tr("login.submit"))
                waitFor(decor) { AppSession.instance?.sessionState?.value is SessionGuest }
                // The login form starts over when the app's language settles after launch: type until the phone stays.
                waitFor(decor) { texts ->
                    StandInServer.DEMO_PHONE in texts || run {
                        type(decor, 0, StandInServer.DEMO_PHONE)
                        type(decor, 1, StandInServer.DEMO_PASSWORD)
                        false
                    }
                }
                click(decor, tr("login.submit"))
                val mark = ready ?: tr("rider.pickup.change")
                val home = waitFor(decor) { mark in it }
                assertTrue("rider home after sign-in: $home; the stand-in got ${server.received}; session ${AppSession.instance?.sessionState?.value}",
                    mark in home)
                job(decor)
            }
        }
    } finally {
        AppSession.instance?.scope?.cancel()
        AppSession.instance = null
        MessageHolder.instance = null
        server.shutdown()
    }
}

/** Types [text] into the [index]-th text field of the topmost window that has text fields. */
fun type(v: View, index: Int, text: String) {
    val field = windowNodes(v).map { w -> w.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }.last { it.isNotEmpty() }[index]
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle()
}
