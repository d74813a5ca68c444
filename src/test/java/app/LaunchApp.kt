package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import backend.StandInServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app: the stand-in server in-process, the app's settings pointed at it, MainActivity launched
 * in a Robolectric sandbox; prints the texts on screen and writes target/screenshots/app.png where the
 * native graphics library loads. Runs as a test (mvn test -Dtest=LaunchApp) or through main() below.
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
                if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                    runCatching { screenshot(decor, File("target/screenshots/app.png")) }
                        .onSuccess { println("screenshot: ${it.absolutePath}") }
                        .onFailure { println("no screenshot (${it.javaClass.simpleName}: ${it.message})") }
                }
            }
        }
        StandInServer.stop(base)
    }
}

/** Native graphics (for the screenshot) where Robolectric's native library exists: x86-64 only. */
fun main() {
    if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE")
    val result = JUnitCore.runClasses(LaunchApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** Points the app's settings at [base] and runs the androidx-startup initializers (Robolectric does not). */
fun startApp(base: String) {
    System.setProperty("rider.api.base", base)
    System.setProperty("rider.realtime.url", base.replaceFirst("http", "ws") + "/v1/realtime/ws")
    Robolectric.setupContentProvider(InitializationProvider::class.java, "example.rides.rider.androidx-startup")
}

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
        texts = screenTexts(view)
        if (done(texts)) return texts
        Thread.sleep(50)
    }
    return texts
}

fun composeRoot(v: View): ViewRootForTest? =
    if (v is ViewRootForTest) v
    else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { composeRoot((v as ViewGroup).getChildAt(it)) }

/** The activity's window and the windows over it (dialogs, sheets, popups), bottom to top. */
@Suppress("UNCHECKED_CAST")
fun windows(v: View): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    return listOf(v.rootView) + views.filter { it !== v.rootView && it.isAttachedToWindow }
}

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

/** Clicks the node that shows [text] (or the nearest clickable ancestor of it). */
fun click(v: View, text: String) {
    var node: SemanticsNode? = topNode(v) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [text] into the [index]-th text field of the topmost window that has text fields. */
fun type(v: View, index: Int, text: String) {
    val field = windowNodes(v).map { w -> w.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }.last { it.isNotEmpty() }[index]
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle()
}

fun screenshot(view: View, file: File): File {
    val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bmp))
    file.parentFile.mkdirs()
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
