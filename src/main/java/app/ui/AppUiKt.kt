/*
 * Collects top-level helpers and the app's screens in one place. Plain helpers parse HTTP status
 * lines, unsigned numbers and encoded polylines, split a LatLng path at a distance, pack and
 * unpack two floats in a Long, and measure ellipsis offsets. Android helpers open URLs, vibrate,
 * and handle notification and key-event setup. AppRoot reads Core.instance's state and picks a
 * spinner, an error with retry, LoginScreen, UpdateRequiredScreen or MainScaffold, then emits
 * ToastHost; MainScaffold in turn stacks status rows, CallOverlay and the supplied content.
 * showMessage writes to Toasts.messages, which ToastHost reads, and every screen that touches
 * Core.instance throws IllegalStateException unless Core.init ran first.
 */
@file:JvmName("AppUiKt")

package app.ui

import app.support.RiderSupport
import A0.F_2
import A0.L_2
import D.D0_2
import D.D_2
import D.J0_2
import D.K0_2
import G.X_2
import K2.r_2
import Z.M_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Layout
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalContext
import androidx.core.R
import call.CallManager
import call.CallPhase
import notify.CallState
import app.map.AppTheme
import app.map.ButtonStyle
import app.map.ComposeWidgets as Components
import app.map.MapCamera
import app.map.ButtonStyleType as Tone
import api.AppType as Role
import app.session.AppSession as Core
import app.session.SessionError as CoreFailed
import app.session.SessionLoading as CoreLoading
import app.session.SessionGuest as CoreLoggedOut
import app.session.SessionReady as CoreReady
import app.session.SessionState as CoreState
import app.geo.GeoPoint as LatLng
import i18n.FormatUtils
import i18n.Language
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.ProtocolException
import app.json.ApiResponses as JsonFields
import location.LocationFix as DeviceLocation
import traffic.Vehicle as MapMarker
import realtime.ConnectionState as ConnectionStatus
import picker.CameraMoveHandler
import picker.IconButtonRecompose
import picker.PickerRecompose
import picker.ReverseGeocodeEffect
import r.J_2
import r.Z_2
import r.i0_2
import s0.K_2
import s2.p_2
import screens.AsyncActionRun
import app.screens.ScreenContentLambda as CallActions
import screens.CallAlertEffect
import app.screens.ActionTask
import app.payment.MapRecenterCoroutine
import app.screens.ComposeLambda as CallButtonRecompose
import screens.CallStartAction
import app.screens.MicErrorCollector as CallStatusEffect
import screens.CallTimerEffect
import screens.ConnectionBannerEffect
import screens.ContextUrlAction
import app.screens.ViewModelAction
import screens.CoreEffect
import screens.CoreRequest
import screens.FlagAction
import screens.InstanceFactory
import screens.LanguageMenuContent
import screens.LoginRecompose
import screens.MainContent
import screens.ModifierRecompose
import app.screens.ThemeDefaultsProvider
import screens.RecomposeBlock
import app.screens.ClickCallback as ResultHandler
import screens.ScaffoldRecompose
import screens.SemanticsBlock
import screens.SignupDone
import app.screens.ToggleAction
import screens.StateSetter
import app.screens.StringArgComposable as StatusRowRecompose
import screens.StringRecompose
import screens.Toast
import app.screens.ScreenLambda3
import screens.ToastDismissEffect
import screens.Toasts
import screens.TripleAction
import screens.VersionFactory
import y0.t_2

var initialized: Boolean = false

var reflectedMethod: Method? = null

var toneGenerator: ToneGenerator? = null

/**
 * Below API 28, keeps a per-view record of which view is stored for each key code, and reports an
 * event as handled when its key code has an entry. The record's c field holds a WeakReference to
 * the last event seen, and b holds a SparseArray from key code to WeakReference<View>; both are
 * created lazily on first use. On API 28 and later nothing is read or stored and the result is
 * always false.
 */
fun handleLegacyKeyEvent(view: View, event: KeyEvent): Boolean {
    if (Build.VERSION.SDK_INT < 28) {
        // The record lives in the view's tag under R.id.tag_unhandled_key_event_manager, so each
        // view carries its own record. A fresh record starts with a, b and c all null.
        var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as b1.n_2?
        var reference: WeakReference<*>? = null
        if (manager == null) {
            manager = b1.n_2()
            manager.a = null
            manager.b = null
            manager.c = null
            view.setTag(R.id.tag_unhandled_key_event_manager, manager)
        }
        val lastEvent = manager.c
        // When the same KeyEvent object is passed twice, it is looked up only once: on the repeat
        // the identity check fails and the method falls through to false.
        if (lastEvent == null || lastEvent.get() !== event) {
            manager.c = WeakReference(event)
            if (manager.b == null) {
                manager.b = SparseArray<WeakReference<View>>()
            }
            val capturedKeys = manager.b
            // An ACTION_UP removes the key code's entry after reading it, so a later event for
            // that key code finds nothing. Example: a down on key 66 that has an entry returns
            // true and keeps the entry; the matching up returns true and deletes it.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index) as WeakReference<*>?
                    capturedKeys.removeAt(index)
                }
            }
            // For actions other than ACTION_UP, or for an up whose key code had no entry, the
            // entry is read without being removed.
            if (reference == null) {
                reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
            }
            if (reference != null) {
                val target = reference.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            listeners[last]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                // true is returned whenever an entry existed, even if its view has been collected
                // or is no longer attached to a window.
                return true
            }
        }
    }
    return false
}

/**
 * Returns a layout-state object for the given direction, style, density and font resolver, and
 * reuses an existing one when all four match. Direction and fontResolver are compared by identity,
 * style by equals, and density.b() against the stored c.d. The cached argument is tried first,
 * then the shared slot A.b_2.h; a new object is built only when both miss.
 */
fun obtainCachedLayout(
    cached: A.b_2?, direction: M0.k_2, style: L_2, density: M0.b_2, fontResolver: F0.d_2): A.b_2 {
    if (cached != null &&
        direction === cached.a &&
        style == cached.b &&
        density.b() == cached.c.d &&
        fontResolver === cached.d) {
        return cached
    }
    // A.b_2.h is a single static slot. Two callers that alternate different inputs keep replacing
    // each other's entry, and each miss allocates a new object.
    val last = A.b_2.h
    if (last != null &&
        direction === last.a &&
        style == last.b &&
        density.b() == last.c.d &&
        fontResolver === last.d) {
        return last
    }
    // The stored style is the one l3.a_2.N produces for this direction. Density is captured as a
    // new M0.c_2 built from density.b() and density.o().
    val resolvedStyle = l3.a_2.N(style, direction)
    val created = A.b_2(
        direction,
        resolvedStyle,
        M0.c_2(density.b(), density.o()),
        fontResolver)
    // The new object replaces whatever A.b_2.h held, and is then returned.
    A.b_2.h = created
    return created
}

/**
 * Builds an s2.b_2 registration that provides the M2.a_2 type, depends on Context and uses a
 * VersionFactory built from libraryName, 6 and extractor. No published events are added. All three
 * sets are copied into new HashSets before they are passed on, so the local sets are never handed
 * out.
 */
fun buildComponent(libraryName: String, extractor: F_2): s2.b_2 {
    val providedInterfaces = HashSet<Any?>()
    val dependencies = HashSet<Any?>()
    val publishedEvents = HashSet<Any?>()
    providedInterfaces.add(p_2.a(M2.a_2::class.java))
    val contextDependency = s2.h_2.a(Context::class.java)
    // Rejects a dependency whose a value is also among the provided interfaces. The check runs
    // before the dependency is added to its set.
    if (providedInterfaces.contains(contextDependency.a)) {
        throw IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.")
    }
    dependencies.add(contextDependency)
    return s2.b_2(
        null,
        HashSet(providedInterfaces),
        HashSet(dependencies),
        0,
        1,
        VersionFactory(libraryName, 6, extractor),
        publishedEvents)
}

/**
 * Unpacks two floats from one Long, in the layout packFloats writes: the first in the high 32
 * bits, the second in the low 32 bits. Each float is halved and the halves are packed again
 * through l3.a_2.f. Example: a value holding 100f and 40f yields the pair 50f and 20f.
 */
fun centerOffset(l1: Long): Long {
    // The one sentinel value compared here is rejected with "Size is unspecified" before any
    // unpacking.
    return if (l1 == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    else {
        l3.a_2.f(Float.fromBits((l1 shr 32).toInt()) / 2.0f,
            Float.fromBits((l1 and 0xffffffffL).toInt()) / 2.0f)
    }
}

/**
 * Gives an extra left shift for an ellipsized left-to-right line whose left edge lies at a
 * negative x, and 0 for every other line. The visible width runs from lineLeft to the ellipsis
 * start, plus the width paint measures for "…". The offset places that width in the layout
 * according to its alignment, then adds back the overhang |lineLeft|.
 */
fun getEllipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    var offset = 0.0f
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == 1) {
            if (lineLeft < 0.0f) {
                val ellipsisStart = layout.getLineStart(line) + layout.getEllipsisStart(line)
                // getEllipsisStart is relative to the line, hence the getLineStart addition. The
                // difference from lineLeft is the distance from the line's left edge to the first
                // ellipsized character.
                val horizontal = layout.getPrimaryHorizontal(ellipsisStart) - lineLeft
                val ellipsisText: String = "\u2026"
                val horizontal2 = paint.measureText(ellipsisText) + horizontal
                val alignment = layout.getParagraphAlignment(line)
                val abs = Math.abs(lineLeft)
                // Example with layout width 200, lineLeft -30, the ellipsis start at x 120 and an
                // ellipsis 10 wide: horizontal is 150 and horizontal2 is 160. A centered line gets
                // (200 - 160) / 2 + 30 = 50; any other alignment gets 200 - 160 + 30 = 70.
                offset = if (alignment == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - horizontal2) / 2.0f + abs
                }
                else {
                    (layout.width).toFloat() - horizontal2 + abs
                }
            }
        }
    }
    return offset
}

/**
 * Mirrors getEllipsisLeftOffset for right-to-left lines. Only an ellipsized line with direction -1
 * whose right edge passes the layout width gets a non-zero result. The kept width runs from the
 * ellipsis start to lineRight, plus the "…" width. The result combines the overflow (width -
 * lineRight, which is negative here) with the space left beside that kept width.
 */
fun getEllipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
    var offset = 0.0f
    if (layout.getEllipsisCount(line) > 0) {
        val direction = layout.getParagraphDirection(line)
        if (direction == -1 && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            var ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
            ellipsisWidth = paint.measureText("\u2026") + ellipsisWidth
            val alignment = layout.getParagraphAlignment(line)
            // Example with width 200, lineRight 240, the ellipsis start at x 100 and an ellipsis
            // 10 wide: ellipsisWidth is 150. A centered line gets -40 - 25 = -65; other alignments
            // get -40 - 50 = -90.
            offset = if (alignment == Layout.Alignment.ALIGN_CENTER) {
                (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth) / 2.0f
            }
            else {
                (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth)
            }
        }
    }
    return offset
}

fun ToJavaClass(container: kotlin.jvm.internal.ClassBasedDeclarationContainer): Class<*> {
    return container.jClass
}

/**
 * Returns the wrapper class for a primitive Java class and the class itself otherwise. Example: a
 * class whose Java class is int gives java.lang.Integer, void gives java.lang.Void, and String
 * comes back unchanged. The argument must be a j3.c_2, or the cast throws ClassCastException.
 */
fun getBoxedClass(kClass: p3.b_2): Class<*> {
    val javaClass = (kClass as j3.c_2).a()
    if (javaClass.isPrimitive) {
        when (javaClass.name) {
            "int" -> return java.lang.Integer::class.java
            "byte" -> return java.lang.Byte::class.java
            "char" -> return java.lang.Character::class.java
            "long" -> return java.lang.Long::class.java
            "void" -> return java.lang.Void::class.java
            "boolean" -> return java.lang.Boolean::class.java
            "float" -> return java.lang.Float::class.java
            "short" -> return java.lang.Short::class.java
            "double" -> return java.lang.Double::class.java
        }
    }
    return javaClass
}

/**
 * Looks the key up in configuration.d and returns whatever that lookup gives, with no default.
 */
fun findValue(configuration: y0.j_2, key: t_2): Any? {
    return configuration.d.get(key)
}

/**
 * Reads the manifest meta-data flag firebase_messaging_notification_delegation_enabled and passes
 * the result on. On API 29 and later, the flag goes to an r_2 built with an o2.i_2. Below that,
 * c2.a_2.G(null) is called and the flag is not used.
 */
fun checkNotificationDelegation(context: Context) {
    // Runs only while the proxy notification setting was not initialized yet
    if (!a.a_2.F(context).getBoolean("proxy_notification_initialized", false)) {
        // Delegation is enabled unless the manifest meta-data turns it off
        var enable: Boolean
        try {
            val appContext = context.applicationContext
            val packageManager = appContext.packageManager
            // Every missing piece resolves to true: no package manager, no application info, no
            // meta-data bundle or no key. Only an explicit false in the meta-data turns delegation
            // off.
            enable = if (packageManager != null) {
                val appInfo = packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                if (appInfo != null) {
                    val metaData = appInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            enable = true
        }

        // run() is invoked directly on the new r_2 object, so it executes synchronously on the
        // caller's thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            r_2(context, enable, o2.i_2()).run()
        } else {
            c2.a_2.G(null)
        }
    }
}

/**
 * Opens url with an ACTION_VIEW intent. Android requires FLAG_ACTIVITY_NEW_TASK when an activity
 * is started from a non-Activity context, so the flag lets any Context call this. Any exception,
 * such as no app handling the URI, is caught and shown through showMessage with Tone.BAD and the
 * text for error.generic.
 */
fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    } catch (e: Exception) {
        showMessage(RiderSupport.getLocalizedString("error.generic"), Tone.BAD)
    }
}

/**
 * Despite the name, resolves path through core.config.resolve and returns config.apiBase when that
 * yields null. Throws IllegalStateException if Core.init has not run.
 */
fun getLocalizedString(path: String): String {
    val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
    val config = core.config
    return config.resolve(path) ?: config.apiBase
}

/**
 * Splits a status line into protocol, code and reason phrase, and builds a B.l_2 from them;
 * anything malformed throws ProtocolException. Examples: "HTTP/1.1 404 Not Found" gives HTTP_1_1,
 * 404 and "Not Found". "ICY 200 OK" gives HTTP_1_0, 200 and "OK". "HTTP/1.1 200" gives an empty
 * reason. "HTTP/2 200" and "HTTP/1.1 20" are rejected.
 */
@Throws(IOException::class)
fun parseStatusLine(statusLine: String): okhttp3.internal.http.StatusLine {
    // Parse protocol like "HTTP/1.1" followed by status like "200".
    val codeStart: Int
    val protocol = if (statusLine.startsWith("HTTP/1.")) {
        // An "HTTP/1.x" line needs at least 9 characters and a space at index 8, so "HTTP/1.1200"
        // fails here.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        val httpMinorVersion = statusLine[7] - '0' // e.g., 0 (for HTTP/1.0)
        codeStart = 9 // e.g., index of 2 (in 200)

        // Only minor versions 0 and 1 are accepted; "HTTP/1.2 200" throws.
        when (httpMinorVersion) {
            0 -> okhttp3.Protocol.HTTP_1_0
            1 -> okhttp3.Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: " + statusLine)
        }
    } else if (statusLine.startsWith("ICY ")) {
        // ICY responses are treated as HTTP/1.0, with the code starting right after the
        // four-character prefix.
        codeStart = 4
        okhttp3.Protocol.HTTP_1_0
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val codeEnd = codeStart + 3

    // All three code characters must be present; the line may end right after them.
    if (statusLine.length < codeEnd) throw ProtocolException("Unexpected status line: $statusLine")

    // Non-numeric code text becomes a ProtocolException rather than a NumberFormatException.
    val status = try {
        statusLine.substring(codeStart, codeEnd).toInt()
    } catch (_: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val reasonPhrase: String
    if (statusLine.length <= codeEnd) {
        reasonPhrase = ""
    } else {
        // Any character after the code must be a space, so "HTTP/1.1 200OK" throws. The reason
        // phrase starts one past that space, at codeEnd + 1.
        if (statusLine[codeEnd] != ' ') throw ProtocolException(
            "Unexpected status line: $statusLine")
        reasonPhrase = statusLine.substring(codeStart + 4) // e.g., "Temporary Redirect"
    }

    return okhttp3.internal.http.StatusLine(protocol, status, reasonPhrase)
}

/**
 * Reads the whole stream into memory and returns it as a byte array; the stream is left open for
 * the caller. available() is only an estimate, so it sets just the starting capacity, never below
 * 8192 bytes, and the buffer grows as needed.
 */
@Throws(IOException::class)
fun readStreamBytes(
    stream: InputStream
): ByteArray {
    val baos = ByteArrayOutputStream(Math.max(8192, stream.available()))
    copyStream(stream, baos)
    return baos.toByteArray()
}

/**
 * Copies in 8192-byte chunks until read returns -1. A read of 0 bytes writes nothing and loops
 * again. The copy ends only at end of stream or on an IOException; the exception propagates, and
 * whatever was already written stays in outputStream.
 */
@Throws(IOException::class)
fun copyStream(inputStream: InputStream, outputStream: ByteArrayOutputStream) {
    val buffer = ByteArray(8192)
    var bytesRead = inputStream.read(buffer)
    while (bytesRead >= 0) {
        outputStream.write(buffer, 0, bytesRead)
        bytesRead = inputStream.read(buffer)
    }
}

/**
 * Returns a callback that bundles the current Context, the given action, and the launcher c2.a_2.Y
 * returns for contract g.a_2(3) and a ResultHandler wrapping action. The callback is stored
 * through composer.f0 and reused while its inputs are unchanged. Bits 1 to 3 of changed describe
 * action: 4 in (changed and 6) marks it as changed. composer.g(action) is consulted only when
 * (changed and 0xe) xor 6 exceeds 4.
 */
fun rememberContextCallback(
    action: i3.a_2,
    composer: G.p_2,
    changed: Int): i3.a_2 {
    composer.V(2125397185)
    val context = composer.l(LocalContext) as Context
    val contract = g.a_2(3)
    composer.V(-1739468614)
    // Worked values: changed 6 gives 6 xor 6 = 0, so action counts as unchanged and the composer
    // is never asked; CallOverlay passes a fixed action this way. changed 0 gives 6, so
    // composer.g(action) decides, as for CallButton.
    val actionBits = (changed and 0xe) xor 6
    val actionChanged = actionBits > 4 && composer.g(action) || (changed and 6) == 4
    var resultHandler = composer.L()
    val empty = G.l_2.a
    // The handler is rebuilt only when action changed or the slot read back is the empty marker
    // G.l_2.a. Otherwise the stored handler is used as it is.
    if (actionChanged || resultHandler === empty) {
        resultHandler = ResultHandler(action, 1)
        composer.f0(resultHandler)
    }
    composer.q(false)
    val launcher = c2.a_2.Y(contract, resultHandler as i3.c_2, composer, 0)
    composer.V(-1739466779)
    // The callback is rebuilt when composer.i reports a different context or launcher, or when the
    // action test above flags a change. A new launcher therefore always yields a new callback.
    val invalid = composer.i(context) or
        !((actionBits <= 4 || !composer.g(action)) && (changed and 6) != 4) or
        composer.i(launcher)
    var callback = composer.L()
    if (invalid || callback === empty) {
        callback = app.screens.ActionCallback2(context, action, launcher, 0)
        composer.f0(callback)
    }
    val result = callback as i3.a_2
    composer.q(false)
    composer.q(false)
    // Each of the three composer.V calls is matched by one composer.q(false), in nested order. An
    // early return added here must keep that pairing.
    return result
}

/**
 * Compares length elements of this array, starting at offset, with other, element by element using
 * equals. A length that differs from other.size gives false without comparing anything. Example:
 * arrayOf(9, 1, 2).rangeEquals(1, 2, listOf(1, 2)) is true. If offset + length passes the array
 * end, ArrayIndexOutOfBoundsException is thrown.
 */
fun Array<out Any?>.rangeEquals(
    offset: Int,
    length: Int,
    other: List<*>
): Boolean {
    if (length == other.size) {
        for (i in 0 until length) {
            if (this[offset + i] != other[i]) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Sets the half-open range fromIndex until toIndex to null; toIndex itself is untouched. An empty
 * or reversed range changes nothing.
 */
fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        this@fillNulls.set(i, null)
    }
}

/**
 * Only the upper bound is checked: toIndex equal to size passes, and negative values are not
 * rejected here.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Formats count elements, starting at offset, as "[a, b]" with ", " between them. An element that
 * is the passed collection object itself prints as "(this Collection)", so a collection that
 * contains itself does not recurse into its own toString. Example: elements 1 and 2 give "[1, 2]";
 * count 0 gives "[]".
 */
fun Array<out Any?>.collectionToString(offset: Int, count: Int, collection: kotlin.collections.AbstractCollection<*>): String {
    val sb = StringBuilder(count * 3 + 2)
        .append("[")
    repeat(count) { i ->
        if (i > 0) sb.append(", ")
        this[offset + i].let { element ->
            if (element === collection) sb.append("(this Collection)") else sb.append(element)
        }
    }
    return sb.append("]").toString()
}

/**
 * Casts this decoder to I3.m_2, or throws IllegalStateException naming the actual decoder class.
 */
fun kotlinx.serialization.encoding.Decoder.asJsonDecoder(): kotlinx.serialization.json.JsonDecoder =
    this as? kotlinx.serialization.json.JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}")

/**
 * Containment is inclusive: the point must satisfy a ≤ x ≤ c and b ≤ y ≤ d, so points on any edge
 * count as inside. Example: with a = 0, b = 0, c = 10 and d = 5, the point (10, 5) is contained.
 */
fun rectContains(rect: Y.d_2, x: Float, y: Float): Boolean {
    val left = rect.a
    return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
}

/**
 * Returns a holder created through G.d_2.L(false, X_2.i) only when its slot is empty, so it starts
 * as false and the same object comes back on later passes. An effect q.f_2 built from
 * interactionSource and that holder goes to G.d_2.e keyed by interactionSource. The effect is
 * rebuilt only when the source is flagged as changed, by the same bit rule as
 * rememberContextCallback.
 */
fun rememberStateFlag(interactionSource: q.j_2, composer: G.p_2, changed: Int): G.d0_2 {
    var stored = composer.L()
    val empty = G.l_2.a
    if (stored === empty) {
        stored = G.d_2.L(false, X_2.i)
        composer.f0(stored)
    }
    val flag = stored as G.d0_2
    val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.g(interactionSource) || (changed and 6) == 4
    var effect = composer.L()
    if (sourceChanged || effect === empty) {
        effect = q.f_2(interactionSource, flag, null)
        composer.f0(effect)
    }
    G.d_2.e(composer, effect as i3.e_2, interactionSource)
    return flag
}

/**
 * Works like buildComponent but declares no dependencies. The registration provides M2.a_2, and
 * its factory is an InstanceFactory holding one M2.a_2 created up front from libraryName and
 * version.
 */
fun buildSimpleComponent(libraryName: String, version: String): s2.b_2 {
    val instance = M2.a_2(libraryName, version)
    val providedInterfaces = HashSet<Any?>()
    val dependencies = HashSet<Any?>()
    val publishedEvents = HashSet<Any?>()
    providedInterfaces.add(p_2.a(M2.a_2::class.java))
    val factory = InstanceFactory(instance, 12)
    return s2.b_2(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedEvents)
}

/**
 * Splits a path at distanceMeters along it and returns the walked part and the remainder; both
 * contain the split point. Segment lengths use the haversine formula on a sphere of radius
 * 6.3710088E06 m, but the split point is interpolated linearly in latitude and longitude within
 * its segment. Example: points A, B, C with 100 m segments and distance 150 give first = [A, B, P]
 * and second = [P, C], where P is halfway from B to C.
 */
fun splitPathAtDistance(points: List<LatLng>, distanceMeters: Double): Pair<List<LatLng>, List<LatLng>> {
    // With fewer than two points, or a zero or negative distance, everything goes into the second
    // list.
    if (points.size < 2 || distanceMeters <= 0.0) {
        return Pair(emptyList(), points)
    }

    var traveled = 0.0
    for (i in 1 until points.size) {
        val start = points[i - 1]
        val end = points[i]
        // Haversine distance in meters
        val startLat = start.lat * Math.PI / 180
        val endLat = end.lat * Math.PI / 180
        val deltaLng = end.lng - start.lng
        val sinLat = Math.sin((endLat - startLat) / 2)
        val cosProduct = Math.cos(endLat) * Math.cos(startLat)
        val sinLng = Math.sin(Math.PI * deltaLng / 180 / 2)
        // Math.min(1.0, …) keeps rounding error from pushing the asin argument past 1, which would
        // give NaN.
        val segmentDistance =
            Math.asin(Math.min(1.0, Math.sqrt(sinLng * sinLng * cosProduct + sinLat * sinLat))) * (2 * 6.3710088E06)

        // The first segment whose end reaches or passes the target is split; the segments before
        // it are copied whole.
        if (traveled + segmentDistance >= distanceMeters) {
            val remaining = distanceMeters - traveled
            // t is the fraction of this segment still needed. A zero-length segment gives t = 0
            // instead of a division by zero, so the split point is that segment's start.
            val t = if (segmentDistance == 0.0) 0.0 else remaining / segmentDistance

            // LatLng takes longitude first and latitude second here, the same order used elsewhere
            // in this file.
            val splitPoint = LatLng(
                deltaLng * t + start.lng,
                (end.lat - start.lat) * t + start.lat
            )

            val first = ArrayList(points.subList(0, i))
            first.add(splitPoint)

            val second = ArrayList<LatLng>()
            second.add(splitPoint)
            second.addAll(points.subList(i, points.size))
            return Pair(first, second)
        }

        traveled += segmentDistance
    }

    // A distance longer than the whole path puts all points in the first list and leaves the
    // second empty.
    return Pair(points, emptyList())
}

/**
 * Each of these three helpers always throws with the given message and never returns normally.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateMessage(message: String) {
    throw IllegalStateException(message)
}

/**
 * Rethrows the Throwable held in d when result is a V2.m_2. Any other value, null included, passes
 * through without effect.
 */
fun throwIfFailure(result: Any?) {
    if (result is V2.m_2) {
        throw result.d
    }
}

/**
 * Parses decimal text as an unsigned 32-bit value and returns null on any failure instead of
 * throwing. An optional leading '+' is accepted; '-' and empty text are not. Digits go through
 * Character.digit, so non-ASCII decimal digits count too. Example: "4294967295" gives
 * UInt.MAX_VALUE, while "4294967296", "-1", "+" and "12a" give null.
 */
fun String.parseUIntOrNull(): UInt? {
    l3.a_2.t(10)

    val len = length
    if (len == 0) return null

    var result = 0
    val first = this[0]
    var index: Int
    // A first character below '0' must be '+' followed by at least one more character; any other
    // sign or punctuation fails.
    if (first < '0') {
        index = 1
        if (len == 1 || first != '+') return null
    } else {
        index = 0
    }

    // Before each multiplication by 10, result is compared with this limit in unsigned order. The
    // first limit is a starting bound. Once it is passed, the limit is reset once to the unsigned
    // maximum divided by 10 and checked again; a value above that would wrap when multiplied, so
    // null is returned.
    var limit = 119304647
    while (index < len) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null

        // XOR with Int.MIN_VALUE flips the sign bit, which maps unsigned order onto signed order,
        // so plain < and > compare unsigned values.
        val current = result xor Int.MIN_VALUE
        if (current > (limit xor Int.MIN_VALUE)) { // comparing unsigned values
            if (limit != 119304647) return null
            // (-1L and 0xffffffffL) is the 32-bit unsigned maximum. Divided by 10 it gives
            // 429496729, the largest value that can be multiplied by 10 without wrapping.
            limit = ((-1L and 0xffffffffL) / (0xffffffffL and 10L)).toInt()
            if (current > (limit xor Int.MIN_VALUE)) return null
        }

        val shifted = result * 10
        result = digit + shifted
        // Adding the digit can still wrap past the maximum, and a wrapped sum is smaller than
        // shifted in unsigned order. Example: 429496729 × 10 = 4294967290, and adding 6 wraps to
        // 0, which is below 4294967290, so "4294967296" is rejected.
        if ((result xor Int.MIN_VALUE) < (shifted xor Int.MIN_VALUE)) return null
        index++
    }
    // The bits are reinterpreted as UInt, so values above Int.MAX_VALUE come out correctly.
    return result.toUInt()
}

/**
 * Parses decimal text as an unsigned 64-bit value and returns its bits as a Long, so
 * "18446744073709551615" returns -1L. Sign, digit and overflow rules match parseUIntOrNull, with
 * Long.MIN_VALUE used for the unsigned comparisons.
 */
fun String.parseULong(): Long {
    l3.a_2.t(10)

    val len = length
    var parsed: Long? = null

    if (len != 0) {
        val first = this[0]
        var index = 0
        var valid = true
        if (first < '0') {
            if (len == 1 || first != '+') {
                valid = false
            } else {
                index = 1
            }
        }

        if (valid) {
            val radix = 10L
            var result = 0L
            // The starting limit works as in parseUIntOrNull. Once it is passed, it is reset to
            // the 64-bit unsigned maximum divided by 10, 1844674407370955161, and a second overrun
            // stops parsing.
            var limit = 512409557603043100L

            while (true) {
                if (index >= len) {
                    parsed = result
                    break
                }
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) break

                if (result.xor(Long.MIN_VALUE) > limit.xor(Long.MIN_VALUE)) { // comparing unsigned values
                    if (limit != 512409557603043100L) break

                    limit = (-1L).toULong().div(radix.toULong()).toLong()

                    if (result.xor(Long.MIN_VALUE) > limit.xor(Long.MIN_VALUE)) break
                }

                val shifted = result * radix
                // The digit is widened without sign before the addition. A sum smaller than
                // shifted in unsigned order means it wrapped, and parsing stops.
                result = (digit.toLong() and 0xffffffffL) + shifted
                if (result.xor(Long.MIN_VALUE) < shifted.xor(Long.MIN_VALUE)) break

                index++
            }
        }
    }

    // Any failure leaves parsed null. r3.q_2.O0 is then called with the text and, if it returns, a
    // NullPointerException is thrown, so no partial value is ever returned.
    if (parsed == null) {
        r3.q_2.O0(this)
        throw NullPointerException()
    }
    return parsed
}

/**
 * Adds a toast with a fresh id and the given tone to Toasts.messages. Existing toasts with the
 * same text are dropped first, so a repeated message leaves one entry for that text, carrying the
 * new id. The kept entries and the new toast go through W2.l_2.p0 and then t0 with 3, and the
 * result is written back through messages.i.
 */
fun showMessage(message: String, level: Tone) {
    // nextId is incremented before use, so each call takes the next id.
    Toasts.nextId += 1L
    val toast = Toast(Toasts.nextId, message, level)
    val messages = Toasts.messages
    val kept = ArrayList<Any?>()
    for (item in messages.value as Iterable<*>) {
        if ((item as Toast).text != message) {
            kept.add(item)
        }
    }
    messages.value = W2.l_2.t0(3, W2.l_2.p0(kept, toast)) as List<Toast>
}

fun showInfo(message: String) {
    showMessage(message, Tone.OK)
}

/**
 * Plays a vibration pattern once if the device has a vibrator. API 31 and later use the
 * VibratorManager's default vibrator; older versions use VIBRATOR_SERVICE. On API 26 and later the
 * pattern goes through K_2.i; older versions call the deprecated vibrate(pattern, -1), where -1
 * means no repeat.
 */
fun Context.vibratePattern(pattern: LongArray) {
    // Any RuntimeException is swallowed, including the SecurityException Android raises when the
    // VIBRATE permission is missing, so failures are silent.
    try {
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (this.getSystemService(VibratorManager::class.java))?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            this.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        // A missing service or a device without a vibrator does nothing.
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(K_2.i(pattern))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, -1)
            }
        }
    } catch (_: RuntimeException) {
    }
}

/**
 * Top-level screen. Its root container's modifier applies AppTheme's background color and the
 * padding from J_2.e(composer).k. Inside it, the content for the current CoreState is emitted,
 * then ToastHost. When the low two bits of changed equal 2 and composer.C() is true, the body is
 * replaced by composer.Q() and only the scope update at the end runs.
 */
fun AppRoot(changed: Int, composer: G.p_2) {
    composer.X(-86399539)
    if ((changed and 3) == 2 && composer.C()) {
        composer.Q()
    } else {
        // Core.instance is read on every run of the body, so Core.init must have run before the
        // first frame.
        val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
        val state = G.d_2.v(core.state, composer)
        val emptyModifier = S.l_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val background = androidx.compose.foundation.a_2.a(fillMaxSize, AppTheme.currentColors(composer).background, M_2.a)
        val padded = i0_2.a(background, J_2.e(composer).k)
        val rootPolicy = r.n_2.e(S.b_2.d, false)
        val rootHash = composer.P
        val rootLocals = composer.n()
        val rootModifier = S.a_2.c(composer, padded)
        val factory = r0.j_2.b
        // Every container below is emitted in the same order. The measure policy, the composer.P
        // hash, the locals and the materialized modifier are captured first, then composer.Z() is
        // called, followed by composer.m(factory) or composer.i0() depending on O_3. Policy,
        // locals, hash and modifier are then written through the r0.j_2 setters; the hash is
        // written only when O_3 is set or the stored value differs. Each container is closed by
        // composer.q(true).
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        val setPolicy = r0.j_2.f
        G.d_2.V(composer, setPolicy, rootPolicy)
        val setLocals = r0.j_2.e
        G.d_2.V(composer, setLocals, rootLocals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != rootHash) {
            B.m_2.o(rootHash, composer, rootHash, setHash)
        }
        val setModifier = r0.j_2.d
        G.d_2.V(composer, setModifier, rootModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // state.value is read once per pass, and the branch is chosen by its concrete CoreState
        // subtype. Each branch opens its own composer.V group and closes it with
        // composer.q(false).
        val value = state.value as CoreState
        if (value is CoreLoading) {
            composer.V(-1028755708)
            val centerPolicy = r.n_2.e(S.b_2.h, false)
            val hash = composer.P
            val locals = composer.n()
            val modifier = S.a_2.c(composer, fillMaxSize)
            composer.Z()
            if (composer.O_3) {
                composer.m(factory)
            } else {
                composer.i0()
            }
            G.d_2.V(composer, setPolicy, centerPolicy)
            G.d_2.V(composer, setLocals, locals)
            if (composer.O_3 || composer.L() != hash) {
                B.m_2.o(hash, composer, hash, setHash)
            }
            G.d_2.V(composer, setModifier, modifier)
            Components.Spinner(null, composer, 0, 1)
            composer.q(true)
            composer.q(false)
        } else if (value is CoreFailed) {
            composer.V(-1028751981)
            val padding = androidx.compose.foundation.layout.a_2.f(fillMaxSize, Components.screenPadding)
            val columnPolicy = r.q_2.a(r.i_2.c, S.b_2.p, composer, 6)
            val hash = composer.P
            val locals = composer.n()
            val modifier = S.a_2.c(composer, padding)
            composer.Z()
            if (composer.O_3) {
                composer.m(factory)
            } else {
                composer.i0()
            }
            G.d_2.V(composer, setPolicy, columnPolicy)
            G.d_2.V(composer, setLocals, locals)
            if (composer.O_3 || composer.L() != hash) {
                B.m_2.o(hash, composer, hash, setHash)
            }
            G.d_2.V(composer, setModifier, modifier)
            Components.ErrorText(value.error, null, composer, 0)
            r.b_2.b(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, Components.contentPadding))
            val retryLabel = RiderSupport.getLocalizedString("common.retry")
            composer.V(226035749)
            // The retry action CoreAction(core, 3) is rebuilt only when composer.i(core) reports a
            // different core or the slot is empty; otherwise the stored one is used.
            val coreChanged = composer.i(core)
            var retry = composer.L()
            if (coreChanged || retry === G.l_2.a) {
                retry = ViewModelAction(core, 3)
                composer.f0(retry)
            }
            val onRetry = retry as i3.a_2
            composer.q(false)
            Components.Button(retryLabel, onRetry, null, ButtonStyle.PRIMARY, null, false, false, true, composer, 12585984, 116)
            composer.q(true)
            composer.q(false)
        } else if (value is CoreLoggedOut) {
            composer.V(-1028742013)
            LoginScreen(value.config ?: kotlinx.serialization.json.JsonObject(emptyMap()), composer, 0)
            composer.q(false)
        } else {
            // Any CoreState subtype other than the four handled here throws
            // NoWhenBranchMatchedException, after its own V/q pair has been closed.
            if (value !is CoreReady) {
                composer.V(-1028756806)
                composer.q(false)
                throw NoWhenBranchMatchedException()
            }
            composer.V(-1826181853)
            val ready = value
            // When config.version.status equals "UPDATE_REQUIRED", UpdateRequiredScreen replaces
            // the main UI and receives version.store_url, which may be null. Any other status, or
            // none, shows MainScaffold around MainContent(ready).
            val version = JsonFields.obj(ready.config, "version")
            if (JsonFields.string(version, "status") == "UPDATE_REQUIRED") {
                composer.V(-1028736802)
                UpdateRequiredScreen(JsonFields.string(version, "store_url"), composer, 0)
                composer.q(false)
            } else {
                composer.V(-1028735347)
                MainScaffold(ready, O.f_2.b(1007233079, MainContent(ready), composer), composer, 48)
                composer.q(false)
            }
            composer.q(false)
        }
        // ToastHost is emitted inside the root container after the state content, whatever state
        // is shown, including the failure and login screens.
        ToastHost(boxScope.a(S.b_2.k), composer, 0)
        composer.q(true)
    }
    // The scope's d field is set after both the skip path and the render path, and carries changed
    // and 3 in a RecomposeBlock.
    val scope = composer.u()
    if (scope != null) {
        scope.d = RecomposeBlock(changed, 3)
    }
}

/**
 * Emits one muted row: an icon at 16, then text at size 13, both in textMuted, on a
 * surface-colored background with contentPadding. Only text gets a slot check here: dirty adds 32
 * when composer.g(text) is true and 16 otherwise, while icon's bits come from the caller's
 * changed. Example: MainScaffold passes 6, so when composer.g(text) is false dirty is 22, and 22
 * and 0x13 is 18, which allows the skip. When it is true, dirty is 38, which masks to 2, and the
 * row is drawn.
 */
fun StatusRow(icon: String, text: String, composer: G.p_2, changed: Int) {
    composer.X(455851346)
    val dirty = changed or (if (composer.g(text)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.C()) {
        composer.Q()
    } else {
        val background = androidx.compose.foundation.layout.a_2.g(
            androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                AppTheme.currentColors(composer).surface, M_2.a), Components.contentPadding, 6)
        composer.V(780667710)
        var semantics = composer.L()
        // SemanticsBlock(11) is built only when its slot is empty and is used as stored
        // afterwards. It captures no arguments, so nothing calls for rebuilding it.
        if (semantics === G.l_2.a) {
            semantics = SemanticsBlock(11)
            composer.f0(semantics)
        }
        val semanticsBlock = semantics as i3.c_2
        composer.q(false)
        val modifier = y0.l_2.a(background, false, semanticsBlock)
        val rowPolicy = r.X_2.b(r.i_2.g(Components.itemSpacing), S.b_2.n, composer, 54)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, modifier)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, r0.j_2.f, rowPolicy)
        G.d_2.V(composer, r0.j_2.e, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        G.d_2.V(composer, r0.j_2.d, materialized)
        Components.Icon(icon, null, 16f, AppTheme.currentColors(composer).textMuted, null, composer, 438, 16)
        // ((dirty shr 3) and 0xe) moves text's slot bits into the first slot of the D0_2.b call.
        D0_2.b(text, null, AppTheme.currentColors(composer).textMuted, p2.b_2.T(13), null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, ((dirty shr 3) and 0xe) or 0xc00, 0, 131058)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = StatusRowRecompose(changed, 0, icon, text)
    }
}

/**
 * Shows the call banner for CallManager.state and registers the effects that track it. Four
 * effects go through G.d_2.e, each under its own key: CoreEffect under Unit, CallStatusEffect
 * under the call id, and CallAlertEffect and CallTimerEffect under the phase. A clock holder,
 * created once from System.currentTimeMillis(), feeds CallTimerEffect and the elapsed-time label.
 * In phase IDLE nothing is drawn, but the effects and the permission callback are still set up
 * first.
 */
fun CallOverlay(changed: Int, composer: G.p_2) {
    composer.X(-647329310)
    if (changed == 0 && composer.C()) {
        composer.Q()
    } else {
        val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
        val context = composer.l(LocalContext) as Context
        val callState = G.d_2.v(CallManager.state, composer)
        composer.V(-953888769)
        val coreChanged = composer.i(core)
        var coreEffect = composer.L()
        val empty = G.l_2.a
        if (coreChanged || coreEffect === empty) {
            coreEffect = CoreEffect(core, null)
            composer.f0(coreEffect)
        }
        val coreBlock = coreEffect as i3.e_2
        composer.q(false)
        // Its key, Unit, never changes; the block is replaced only by a rebuilt CoreEffect, which
        // happens when composer.i(core) flags a different core.
        G.d_2.e(composer, coreBlock, Unit)
        val callId = (callState.value as CallState).callId
        composer.V(-953886971)
        val stateChanged = composer.g(callState)
        var statusEffect = composer.L()
        if (stateChanged || statusEffect === empty) {
            statusEffect = CallStatusEffect(callState, null)
            composer.f0(statusEffect)
        }
        val statusBlock = statusEffect as Function2<*, *, *>
        composer.q(false)
        G.d_2.e(composer, statusBlock, callId)
        val phase = (callState.value as CallState).phase
        composer.V(-953877165)
        // The alert effect is rebuilt when the call-state holder or the Context differs.
        val alertChanged = composer.g(callState) or composer.i(context)
        var alertEffect = composer.L()
        if (alertChanged || alertEffect === empty) {
            alertEffect = CallAlertEffect(context, callState, null)
            composer.f0(alertEffect)
        }
        val alertBlock = alertEffect as i3.e_2
        composer.q(false)
        G.d_2.e(composer, alertBlock, phase)
        composer.V(-953869340)
        var now = composer.L()
        if (now === empty) {
            now = G.d_2.K(System.currentTimeMillis())
            composer.f0(now)
        }
        val clock = now as G.j0_2
        composer.q(false)
        val timerPhase = (callState.value as CallState).phase
        composer.V(-953866451)
        val timerChanged = composer.g(callState)
        var timerEffect = composer.L()
        if (timerChanged || timerEffect === empty) {
            timerEffect = CallTimerEffect(callState, clock, null)
            composer.f0(timerEffect)
        }
        val timerBlock = timerEffect as i3.e_2
        composer.q(false)
        G.d_2.e(composer, timerBlock, timerPhase)
        composer.V(-953861381)
        var noAction = composer.L()
        if (noAction === empty) {
            noAction = ThemeDefaultsProvider(0)
            composer.f0(noAction)
        }
        val onGranted = noAction as i3.a_2
        composer.q(false)
        // Passing 6 as changed marks onGranted as unchanged for rememberContextCallback. That
        // holds because NoArgAction(0) is created once and stored.
        val permissionAction = rememberContextCallback(onGranted, composer, 6)
        // The IDLE exit sets the scope's block itself, because the return skips the assignment at
        // the end. It uses 0 where the end uses 1.
        if ((callState.value as CallState).phase == CallPhase.IDLE) {
            val scope = composer.u()
            if (scope != null) {
                scope.d = RecomposeBlock(changed, 0, false)
            }
            return
        }
        val peerName = JsonFields.string(JsonFields.obj((callState.value as CallState).data, "peer"), "first_name") ?: ""
        // Titles are chosen by CallPhase ordinal, so reordering CallPhase's constants changes
        // which title each phase gets: 1 is calling, 2 incoming, 3 connecting, 4 active, and any
        // other ordinal the ended text. The calling and incoming texts get the peer's first_name,
        // or an empty string when data.peer or the name is missing.
        val title = when ((callState.value as CallState).phase.ordinal) {
            1 -> RiderSupport.getLocalizedString("call.calling", "name" to peerName)
            2 -> RiderSupport.getLocalizedString("call.incoming", "name" to peerName)
            3 -> RiderSupport.getLocalizedString("call.connecting")
            4 -> RiderSupport.getLocalizedString("call.active")
            else -> {
                val data = (callState.value as CallState).data
                val endReason = JsonFields.string(data, "end_reason")
                // A non-empty end_reason is used as given. Otherwise status maps DECLINED and
                // CANCELLED to themselves, MISSED to NO_ANSWER, and anything else, null included,
                // to HANGUP. The result picks the call.ended variant through I18n.trVariant, with
                // the call.ended.HANGUP text as the fallback.
                val reason = if (endReason != null && endReason.length != 0) {
                    endReason
                } else {
                    when (JsonFields.string(data, "status")) {
                        "DECLINED" -> "DECLINED"
                        "CANCELLED" -> "CANCELLED"
                        "MISSED" -> "NO_ANSWER"
                        else -> "HANGUP"
                    }
                }
                FormatUtils.enumLabel("call.ended", reason, RiderSupport.getLocalizedString("call.ended.HANGUP"))
            }
        }
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val background: Long
        // Incoming calls use the accent color and every other shown phase uses surfaceAlt. Both
        // branches open a V group that the single q(false) below closes.
        if ((callState.value as CallState).phase == CallPhase.INCOMING) {
            composer.V(-953833902)
            background = AppTheme.currentColors(composer).accent
        } else {
            composer.V(-953833199)
            background = AppTheme.currentColors(composer).surfaceVariant
        }
        composer.q(false)
        val padded = androidx.compose.foundation.layout.a_2.f(
            androidx.compose.foundation.a_2.a(fillMaxWidth, background, M_2.a), Components.contentPadding)
        composer.V(-953832014)
        var semantics = composer.L()
        if (semantics === empty) {
            semantics = SemanticsBlock(2)
            composer.f0(semantics)
        }
        val semanticsBlock = semantics as i3.c_2
        composer.q(false)
        val modifier = y0.l_2.a(padded, false, semanticsBlock)
        val spacing = Components.itemSpacing
        val columnPolicy = r.q_2.a(r.i_2.g(spacing), S.b_2.p, composer, 6)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, modifier)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, r0.j_2.f, columnPolicy)
        G.d_2.V(composer, r0.j_2.e, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        G.d_2.V(composer, r0.j_2.d, materialized)
        val bold = F0.k_2.h
        D0_2.b(title, null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
        val startedAt = (callState.value as CallState).startedAt
        composer.V(-771783672)
        // The elapsed label appears only while the phase is ACTIVE and startedAt is known. Seconds
        // are clamped at 0 if the clock is behind startedAt, then split into minutes and seconds
        // with no hour part. Example: 125 s gives minutes 2 and the text "5", which is handed to
        // r3.j_2.l1 with 2; 3725 s gives 62 minutes.
        if ((callState.value as CallState).phase == CallPhase.ACTIVE && startedAt != null) {
            val elapsed = (clock.g() - startedAt) / 1000
            val seconds = Math.max(0L, if (elapsed < 0L) 0L else elapsed)
            D0_2.b((seconds / 60).toString() + ":" + r3.j_2.l1(2, (seconds % 60).toString()), null,
                AppTheme.currentColors(composer).textMuted, p2.b_2.T(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 3072, 0, 131058)
        }
        composer.q(false)
        r.b_2.a(null, r.i_2.g(spacing), r.i_2.g(spacing), 0, 0, null,
            O.f_2.b(-1875249027, CallActions(permissionAction, 0, callState), composer), composer, 1573296)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = RecomposeBlock(changed, 1, false)
    }
}

/**
 * Shows the call.open button with the phone icon. The flag passed after false is !inCall, where
 * inCall means any phase other than IDLE and ENDED. Clicking runs the callback from
 * rememberContextCallback around CallStartAction(phone, 0). The enabled slot is always filled with
 * 0x180 in dirty and never checked against the composer.
 */
fun CallButton(phone: String, modifier: S.o_2, enabled: Boolean, composer: G.p_2, changed: Int) {
    var isEnabled = enabled
    composer.X(-264569857)
    val dirty = (if (composer.g(phone)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16) or 0x180
    if ((dirty and 0x93) == 146 && composer.C()) {
        composer.Q()
    } else {
        val callState = G.d_2.v(CallManager.state, composer)
        val inCall = (callState.value as CallState).phase != CallPhase.IDLE &&
            (callState.value as CallState).phase != CallPhase.ENDED
        composer.V(98368339)
        // The start action is rebuilt with the new number when phone's slot reads 4, whether from
        // composer.g(phone) or from the caller's changed.
        val phoneChanged = (dirty and 0xe) == 4
        var start = composer.L()
        if (phoneChanged || start === G.l_2.a) {
            start = CallStartAction(phone, 0)
            composer.f0(start)
        }
        val startCall = start as i3.a_2
        composer.q(false)
        // Passing 0 as changed makes rememberContextCallback ask composer.g about startCall
        // itself.
        val action = rememberContextCallback(startCall, composer, 0)
        Components.Button(RiderSupport.getLocalizedString("call.open"), action, modifier, null, "phone", false, !inCall, false, composer,
            ((dirty shl 3) and 0x380) or 0x6000, 168)
        isEnabled = true
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = CallButtonRecompose(phone, modifier, isEnabled, changed)
    }
}

/** CallButton for callers that hold a plain Modifier. */
fun CallButton(phone: String, modifier: androidx.compose.ui.Modifier, enabled: Boolean, composer: G.p_2, changed: Int) =
    CallButton(phone, S.o_2.of(modifier), enabled, composer, changed)

fun unitScale(): M0.c_2 {
    return M0.c_2(1.0f, 1.0f)
}

/**
 * Lays out the ready app as a column of optional status rows, then a box with ZIndexElement
 * holding CallOverlay, then a weighted box holding content. A visibility holder, created once as
 * false, is passed to ConnectionBannerEffect; that effect is keyed by the current ConnectionStatus
 * and rebuilt when the status holder differs. Skip example: AppRoot passes 48. When ready is
 * unchanged, (2 or 48) and 0x13 is 18, so the body can be skipped; when ready changed, (4 or 48)
 * and 0x13 is 16 and the body runs.
 */
fun MainScaffold(ready: CoreReady, content: O.a_2, composer: G.p_2, changed: Int) {
    composer.X(1207890221)
    if ((((if (composer.i(ready)) 4 else 2) or changed) and 0x13) == 18 && composer.C()) {
        composer.Q()
    } else {
        val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
        val status = G.d_2.v(core.realtimeConnection.state, composer)
        composer.V(-244916285)
        var stored = composer.L()
        val empty = G.l_2.a
        if (stored === empty) {
            stored = G.d_2.L(false, X_2.i)
            composer.f0(stored)
        }
        val bannerVisible = stored as G.d0_2
        composer.q(false)
        val currentStatus = status.value as ConnectionStatus
        composer.V(-244911586)
        val statusChanged = composer.g(status)
        var effect = composer.L()
        if (statusChanged || effect === empty) {
            effect = ConnectionBannerEffect(bannerVisible, status, null)
            composer.f0(effect)
        }
        val effectBlock = effect as i3.e_2
        composer.q(false)
        G.d_2.e(composer, effectBlock, currentStatus)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, fillMaxSize)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        val setPolicy = r0.j_2.f
        G.d_2.V(composer, setPolicy, columnPolicy)
        val setLocals = r0.j_2.e
        G.d_2.V(composer, setLocals, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        val setModifier = r0.j_2.d
        G.d_2.V(composer, setModifier, materialized)
        composer.V(1586766750)
        // The dev_tools row does not depend on the network rows, so both can appear together.
        if (JsonFields.bool(ready.config, "dev_tools")) {
            StatusRow("info", RiderSupport.getLocalizedString("common.test"), composer, 6)
        }
        composer.q(false)
        // POLLING always shows the polling row, whatever bannerVisible holds. For any other
        // status, a row appears only while bannerVisible is true: the offline text for OFFLINE and
        // the reconnecting text for everything else.
        if (status.value as ConnectionStatus == ConnectionStatus.POLLING) {
            composer.V(1586770016)
            StatusRow("wifi", RiderSupport.getLocalizedString("net.polling"), composer, 6)
            composer.q(false)
        } else {
            if (bannerVisible.value as Boolean) {
                composer.V(1586771867)
                StatusRow("wifi",
                    if (status.value as ConnectionStatus == ConnectionStatus.OFFLINE) RiderSupport.getLocalizedString("net.offline")
                    else RiderSupport.getLocalizedString("net.reconnecting"), composer, 6)
            } else {
                // The empty branch still opens its own group, so the q(false) after it closes a
                // group on both paths.
                composer.V(1945375074)
            }
            composer.q(false)
        }
        val zIndex = S.o_2.of(androidx.compose.ui.Modifier.zIndex(1f))
        val topStart = S.b_2.d
        val overlayPolicy = r.n_2.e(topStart, false)
        val overlayHash = composer.P
        val overlayLocals = composer.n()
        val overlayModifier = S.a_2.c(composer, zIndex)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, overlayPolicy)
        G.d_2.V(composer, setLocals, overlayLocals)
        if (composer.O_3 || composer.L() != overlayHash) {
            B.m_2.o(overlayHash, composer, overlayHash, setHash)
        }
        G.d_2.V(composer, setModifier, overlayModifier)
        CallOverlay(0, composer)
        composer.q(true)
        val weighted = j0.c_2.F(r.t_2.a())
        val contentPolicy = r.n_2.e(topStart, false)
        val contentHash = composer.P
        val contentLocals = composer.n()
        val contentModifier = S.a_2.c(composer, weighted)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, contentPolicy)
        G.d_2.V(composer, setLocals, contentLocals)
        if (composer.O_3 || composer.L() != contentHash) {
            B.m_2.o(contentHash, composer, contentHash, setHash)
        }
        G.d_2.V(composer, setModifier, contentModifier)
        // content receives 6 as its changed value.
        content.h(composer, 6)
        composer.q(true)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ScaffoldRecompose(changed, 2, ready, content)
    }
}

/**
 * Places painter in the modifier chain through androidx.compose.ui.draw.a_2.d with contentScale,
 * after modifier and any semantics. Alignment S.b_2.h, alpha 1.0 and a null value are fixed but
 * still fill slots. Each of the seven 3-bit slots keeps the caller's bits when they are non-zero;
 * otherwise the composer is asked, and the slot gets its lower value (2, 16, 128, 1024, 8192,
 * 65536 or 524288) or twice that. The body is skipped only when every slot holds its lower value
 * and bit 0 is clear, which is what masking with 0x92493 and comparing with 599186 tests.
 */
fun PainterImage(
    painter: e0.a_2, contentDescription: String?, modifier: S.o_2, contentScale: p0.i_2,
    composer: G.p_2, changed: Int) {
    val center = S.b_2.h
    composer.X(1142754848)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.i(painter)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(center)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(contentScale)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.d(1.0f)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(null)) 1048576 else 524288)
    }
    if ((0x92493 and dirty) == 599186 && composer.C()) {
        composer.Q()
    } else {
        var semantics: S.o_2 = S.l_2.a
        // With a description, a D_2 block carrying it is added as semantics, rebuilt when the
        // description's slot reads 32. Without one, no semantics is added. Each path opens and
        // closes its own group.
        if (contentDescription != null) {
            composer.V(1040258775)
            val descriptionChanged = (dirty and 0x70) == 32
            var block = composer.L()
            if (descriptionChanged || block === G.l_2.a) {
                block = D_2(contentDescription, 2)
                composer.f0(block)
            }
            semantics = y0.l_2.a(semantics, false, block as i3.c_2)
            composer.q(false)
        } else {
            composer.V(1040398089)
            composer.q(false)
        }
        val painted = androidx.compose.ui.draw.a_2.d(j0.c_2.F(modifier.d(semantics)), painter, contentScale, null, 2)
        val policy = n.N_2.a
        val hash = composer.P
        val materialized = S.a_2.c(composer, painted)
        val locals = composer.n()
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, r0.j_2.f, policy)
        G.d_2.V(composer, r0.j_2.e, locals)
        G.d_2.V(composer, r0.j_2.d, materialized)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = screens.PainterImageRecompose(painter, contentDescription, modifier, contentScale, changed)
    }
}

/**
 * Wraps bitmap in an e0.a_2 sized from the bitmap's width and height, and draws it through
 * PainterImage. The wrapper is rebuilt only when composer.g(bitmap) is true or the slot is empty.
 * Its g field is set to 1 when defaults has 0x80, and 0 otherwise.
 */
fun BitmapImage(
    bitmap: Z.h_2, contentDescription: String?, modifier: S.o_2, contentScale: p0.i_2,
    composer: G.p_2, changed: Int, defaults: Int) {
    val filterQuality = if ((defaults and 0x80) != 0) 1 else 0
    val bitmapChanged = composer.g(bitmap)
    var painter = composer.L()
    if (bitmapChanged || painter === G.l_2.a) {
        val size = l3.a_2.b(bitmap.a.width, bitmap.a.height)
        val created = e0.a_2(bitmap, size)
        created.g = filterQuality
        composer.f0(created)
        painter = created
    }
    // changed and 0x3ffff0 clears bit 0 and the first slot, which described bitmap rather than the
    // painter, so PainterImage checks the painter itself. Bits above the seventh slot are dropped
    // as well.
    PainterImage(painter as e0.a_2, contentDescription, modifier, contentScale, composer, changed and 0x3ffff0)
}

/**
 * Shows the current language label with a modifier that runs onOpen. While menuOpen is true, a
 * Components.Dialog titled with common.language holds LanguageMenuContent. menuOpen is created
 * once as false. The open and dismiss actions capture that same holder and are built only when
 * their slots are empty; since the holder is never replaced, they never need rebuilding.
 */
fun LanguageSelector(changed: Int, composer: G.p_2) {
    composer.X(-1877845838)
    if (changed == 0 && composer.C()) {
        composer.Q()
    } else {
        val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
        val language = G.d_2.v(FormatUtils.language, composer)
        composer.V(1683708970)
        var stored = composer.L()
        val empty = G.l_2.a
        if (stored === empty) {
            stored = G.d_2.L(false, X_2.i)
            composer.f0(stored)
        }
        val menuOpen = stored as G.d0_2
        composer.q(false)
        val label = (language.value as Language).label
        val chip = androidx.compose.foundation.a_2.a(j0.c_2.E(S.l_2.a, w.e_2.a(999)),
            AppTheme.currentColors(composer).surface, M_2.a)
        composer.V(1683714327)
        var open = composer.L()
        if (open === empty) {
            open = ToggleAction(menuOpen, 29)
            composer.f0(open)
        }
        val onOpen = open as i3.a_2
        composer.q(false)
        D0_2.b(label,
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(chip, false, null, null,
                onOpen, 7), Components.contentPadding, 8), AppTheme.currentColors(composer).textMuted, 0L, F0.k_2.h, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131032)
        if (menuOpen.value as Boolean) {
            val title = RiderSupport.getLocalizedString("common.language")
            composer.V(1683720824)
            var dismiss = composer.L()
            if (dismiss === empty) {
                dismiss = FlagAction(menuOpen, 0)
                composer.f0(dismiss)
            }
            val onDismiss = dismiss as i3.a_2
            composer.q(false)
            Components.Dialog(title, onDismiss, null,
                O.f_2.b(-237202532, LanguageMenuContent(core, language, menuOpen, 0), composer), composer, 3120, 4)
        }
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = RecomposeBlock(changed, 4, false)
    }
}

/**
 * A login form with two alternate modes, forgot-password and signup, switched by holders created
 * once and kept across passes. Seven holders start empty or false: username, password, forgotMode,
 * resetEmail, resetSent, signupOpen and signupDone. The login and reset requests are CoreRequest
 * objects over core and those holders, each passed to Components.rememberAsyncAction; the result
 * supplies error(), isRunning() and the action AsyncActionRun runs.
 */
fun LoginScreen(config: kotlinx.serialization.json.JsonObject, composer: G.p_2, changed: Int) {
    composer.X(1730540744)
    if ((((if (composer.i(config)) 4 else 2) or changed) and 3) == 2 && composer.C()) {
        composer.Q()
    } else {
        val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
        composer.l(LocalContext) as Context
        val role = Role.RIDER
        // A config without a brand entry shows "rideapp".
        val brand = JsonFields.string(config, "brand") ?: "rideapp"
        composer.V(704795740)
        var stored = composer.L()
        val empty = G.l_2.a
        val policy = X_2.i
        if (stored === empty) {
            stored = G.d_2.L("", policy)
            composer.f0(stored)
        }
        val username = stored as G.d0_2
        stored = l.F_2.c(704797404, composer, false)
        if (stored === empty) {
            stored = G.d_2.L("", policy)
            composer.f0(stored)
        }
        val password = stored as G.d0_2
        stored = l.F_2.c(704799007, composer, false)
        if (stored === empty) {
            stored = G.d_2.L(false, policy)
            composer.f0(stored)
        }
        val forgotMode = stored as G.d0_2
        stored = l.F_2.c(704800668, composer, false)
        if (stored === empty) {
            stored = G.d_2.L("", policy)
            composer.f0(stored)
        }
        val resetEmail = stored as G.d0_2
        stored = l.F_2.c(704802207, composer, false)
        if (stored === empty) {
            stored = G.d_2.L(false, policy)
            composer.f0(stored)
        }
        val resetSent = stored as G.d0_2
        stored = l.F_2.c(704806911, composer, false)
        if (stored === empty) {
            stored = G.d_2.L(false, policy)
            composer.f0(stored)
        }
        val signupOpen = stored as G.d0_2
        stored = l.F_2.c(704808639, composer, false)
        if (stored === empty) {
            stored = G.d_2.L(false, policy)
            composer.f0(stored)
        }
        val signupDone = stored as G.d0_2
        composer.q(false)
        composer.V(704810783)
        val coreChanged = composer.i(core)
        var login = composer.L()
        if (coreChanged || login === empty) {
            login = CoreRequest(core, username, password, null, 1)
            composer.f0(login)
        }
        val loginRequest = login as i3.c_2
        composer.q(false)
        val loginAction = Components.rememberAction(loginRequest, composer)
        composer.V(704813066)
        val coreChangedForReset = composer.i(core)
        // role is always Role.RIDER, so the reset request is rebuilt only when composer.i(core) or
        // composer.g(role) reports a change, or the slot is empty.
        val resetChanged = composer.g(role) or coreChangedForReset
        var reset = composer.L()
        if (resetChanged || reset === empty) {
            reset = CoreRequest(core, resetEmail, resetSent, null)
            composer.f0(reset)
        }
        val resetRequest = reset as i3.c_2
        composer.q(false)
        val resetAction = Components.rememberAction(resetRequest, composer)
        composer.V(704817838)
        // While signupOpen is true, only the signup content from j0.c_2.n is shown, with onDone
        // being a SignupDone over username, password, signupDone, forgotMode and signupOpen. The
        // early return closes its groups and sets the scope's block itself with 3, because the
        // assignment at the end is skipped.
        if (signupOpen.value as Boolean) {
            composer.V(704818831)
            var close = composer.L()
            if (close === empty) {
                close = FlagAction(signupOpen, 1)
                composer.f0(close)
            }
            val onClose = close as i3.a_2
            var done = l.F_2.c(704819893, composer, false)
            if (done === empty) {
                done = SignupDone(username, password, signupDone, forgotMode, signupOpen)
                composer.f0(done)
            }
            val onDone = done as i3.c_2
            composer.q(false)
            screens.Signup.show(54, composer, onClose, onDone)
            composer.q(false)
            val scope = composer.u()
            if (scope != null) {
                scope.d = LoginRecompose(config, changed, 3)
            }
            return
        }
        composer.q(false)
        val scrolling = androidx.compose.foundation.layout.a_2.f(S.a_2.a(a.a_2.Q(androidx.compose.foundation.layout.c_2.b,
            a.a_2.K(composer)), r.H_2(3, 3)), Components.screenPadding)
        val columnPolicy = r.q_2.a(r.i_2.g(Components.contentPadding), S.b_2.p, composer, 6)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, scrolling)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        val setPolicy = r0.j_2.f
        G.d_2.V(composer, setPolicy, columnPolicy)
        val setLocals = r0.j_2.e
        G.d_2.V(composer, setLocals, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        val setModifier = r0.j_2.d
        G.d_2.V(composer, setModifier, materialized)
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val centerVertically = S.b_2.n
        val rowPolicy = r.X_2.b(r.i_2.a, centerVertically, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.n()
        val rowModifier = S.a_2.c(composer, fillMaxWidth)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, rowPolicy)
        G.d_2.V(composer, setLocals, rowLocals)
        if (composer.O_3 || composer.L() != rowHash) {
            B.m_2.o(rowHash, composer, rowHash, setHash)
        }
        G.d_2.V(composer, setModifier, rowModifier)
        val weight = Z_2.a()
        val heavy = F0.k_2.i
        val brandSize = p2.b_2.T(20)
        D0_2.b(brand, weight, AppTheme.currentColors(composer).accent, brandSize, heavy, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 199680, 0, 131024)
        LanguageSelector(0, composer)
        composer.q(true)
        composer.V(1766424153)
        if (JsonFields.bool(config, "dev_tools")) {
            Components.Banner(RiderSupport.getLocalizedString("common.test"), Tone.INFO, null, null, composer, 48, 12)
        }
        composer.q(false)
        // Forgot mode shows help text, an email field bound to resetEmail, a sent banner once
        // resetSent is true, the reset error, and send and back buttons. The send button receives
        // resetAction.isLoading after the null icon argument.
        if (forgotMode.value as Boolean) {
            composer.V(-1075328577)
            D0_2.b(RiderSupport.getLocalizedString("login.forgot"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(K0_2.a) as J0_2).g, composer, 0, 0, 65534)
            D0_2.b(RiderSupport.getLocalizedString("login.forgot.help"), null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
            val emailLabel = RiderSupport.getLocalizedString("login.forgot.email")
            val email = resetEmail.value as String
            composer.V(1766433866)
            var setEmail = composer.L()
            if (setEmail === empty) {
                setEmail = StateSetter(resetEmail, 10)
                composer.f0(setEmail)
            }
            val onEmailChange = setEmail as i3.c_2
            composer.q(false)
            Components.TextField(emailLabel, email, onEmailChange, null, null, null, false, 6, false, false, composer,
                12583296, 888)
            composer.V(1766435787)
            if (resetSent.value as Boolean) {
                Components.Banner(RiderSupport.getLocalizedString("login.forgot.sent"), Tone.OK, null, null, composer, 48, 12)
            }
            composer.q(false)
            Components.ErrorText(resetAction.getError(), null, composer, 0)
            val sendLabel = RiderSupport.getLocalizedString("common.send")
            val primary = ButtonStyle.PRIMARY
            val sending = resetAction.isLoading
            composer.V(1766439564)
            val resetActionChanged = composer.i(resetAction)
            var send = composer.L()
            if (resetActionChanged || send === empty) {
                send = AsyncActionRun(resetAction, 10)
                composer.f0(send)
            }
            val onSend = send as i3.a_2
            composer.q(false)
            Components.Button(sendLabel, onSend, null, primary, null, sending, false, true, composer, 12585984, 84)
            val backLabel = RiderSupport.getLocalizedString("common.back")
            composer.V(1766443214)
            var back = composer.L()
            if (back === empty) {
                back = ToggleAction(forgotMode, 27)
                composer.f0(back)
            }
            val onBack = back as i3.a_2
            composer.q(false)
            Components.Button(backLabel, onBack, null, ButtonStyle.GHOST, null, false, false, true, composer, 12586032, 116)
            composer.q(false)
        } else {
            composer.V(-1074735020)
            D0_2.b(RiderSupport.getLocalizedString("login.title.RIDER"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(K0_2.a) as J0_2).g, composer, 0, 0, 65534)
            composer.V(1766451426)
            if (signupDone.value as Boolean) {
                Components.Banner(RiderSupport.getLocalizedString("su.done.rider"), Tone.OK, null, null, composer, 48, 12)
            }
            composer.q(false)
            val userLabel = RiderSupport.getLocalizedString("login.user")
            val user = username.value as String
            composer.V(1766455945)
            var setUser = composer.L()
            if (setUser === empty) {
                setUser = StateSetter(username, 11)
                composer.f0(setUser)
            }
            val onUserChange = setUser as i3.c_2
            composer.q(false)
            Components.TextField(userLabel, user, onUserChange, null, RiderSupport.getLocalizedString("login.user.hint"), null, false, 4, false,
                false, composer, 12583296, 872)
            val passwordLabel = RiderSupport.getLocalizedString("login.password")
            val currentPassword = password.value as String
            composer.V(1766459917)
            var setPassword = composer.L()
            if (setPassword === empty) {
                setPassword = StateSetter(password, 12)
                composer.f0(setPassword)
            }
            val onPasswordChange = setPassword as i3.c_2
            composer.q(false)
            Components.TextField(passwordLabel, currentPassword, onPasswordChange, null, null, null, true, 0, false, false,
                composer, 1573248, 952)
            Components.ErrorText(loginAction.getError(), null, composer, 0)
            val submitLabel = RiderSupport.getLocalizedString("login.submit")
            val primary = ButtonStyle.PRIMARY
            val submitting = loginAction.isLoading
            // Submit is allowed once username has a non-blank character and password is non-empty.
            // A password of only spaces counts; a username of only spaces does not.
            val canSubmit = !(username.value as String).isBlank() && (password.value as String).length > 0
            composer.V(1766463339)
            val loginActionChanged = composer.i(loginAction)
            var submit = composer.L()
            if (loginActionChanged || submit === empty) {
                submit = AsyncActionRun(loginAction, 11)
                composer.f0(submit)
            }
            val onSubmit = submit as i3.a_2
            composer.q(false)
            Components.Button(submitLabel, onSubmit, null, primary, null, submitting, canSubmit, true, composer, 12585984, 20)
            val signupLabel = RiderSupport.getLocalizedString("login.signup")
            composer.V(1766468685)
            var openSignup = composer.L()
            if (openSignup === empty) {
                openSignup = ToggleAction(signupOpen, 28)
                composer.f0(openSignup)
            }
            val onSignup = openSignup as i3.a_2
            composer.q(false)
            val ghost = ButtonStyle.GHOST
            Components.Button(signupLabel, onSignup, null, ghost, null, false, false, true, composer, 12586032, 116)
            val forgotLabel = RiderSupport.getLocalizedString("login.forgot")
            composer.V(1766471661)
            var openForgot = composer.L()
            if (openForgot === empty) {
                openForgot = FlagAction(forgotMode, 2)
                composer.f0(openForgot)
            }
            val onForgot = openForgot as i3.a_2
            composer.q(false)
            Components.Button(forgotLabel, onForgot, null, ghost, null, false, false, true, composer, 12586032, 116)
            composer.q(false)
        }
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = LoginRecompose(config, changed, 4)
    }
}

/**
 * A full-screen location picker: a map whose center the user moves; a header with back or menu,
 * title, locate and optional extra buttons; and a panel with hint, error, the looked-up address,
 * and confirm and search buttons. mode "pickup" selects the pickup texts, icon and color; any
 * other value is treated as destination. Bits in defaults mark arguments to replace with null (or
 * false for locating): 0x40 otherMarker, 0x100 hint, 0x200 error, 0x400 onMenu, 0x800
 * headerAction, 0x1000 footer, 0x2000 onLocateMe and 0x4000 locating.
 */
fun LocationPickerScreen(
    mode: String, mapKey: String, initialPosition: LatLng, userLocation: DeviceLocation?, onBack: i3.a_2,
    onConfirm: i3.e_2, otherMarker: MapMarker?, onSearch: i3.a_2?, hint: String?, error: Throwable?,
    onMenu: i3.a_2?, headerAction: i3.a_2?, footer: O.a_2?, onLocateMe: i3.a_2?, locating: Boolean,
    composer: G.p_2, changed: Int, changed1: Int, defaults: Int) {
    var locatingValue = locating
    composer.X(-1778262421)
    // mode gets no slot check of its own. The composer is asked about mapKey and initialPosition
    // whatever bits the caller set for them.
    var dirty = (if (composer.g(mapKey)) 32 else 16) or changed
    dirty = dirty or (if (composer.g(initialPosition)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(userLocation)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onBack)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onConfirm)) 131072 else 65536)
    }
    val markerDefault = defaults and 0x40
    if (markerDefault != 0) {
        dirty = dirty or 0x180000
    } else {
        dirty = dirty or (if (composer.g(otherMarker)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.i(onSearch)) 8388608 else 4194304)
    }
    val hintDefault = defaults and 0x100
    var hintValue = hint
    if (hintDefault != 0) {
        dirty = dirty or 0x6000000
    } else {
        dirty = dirty or (if (composer.g(hint)) 67108864 else 33554432)
    }
    val errorDefault = defaults and 0x200
    if (errorDefault != 0) {
        dirty = dirty or 0x30000000
    } else {
        dirty = dirty or (if (composer.i(error)) 536870912 else 268435456)
    }
    val menuDefault = defaults and 0x400
    var dirty1: Int
    if (menuDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.i(onMenu)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val headerDefault = defaults and 0x800
    if (headerDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.i(headerAction)) 32 else 16)
    }
    val footerDefault = defaults and 0x1000
    if (footerDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.i(footer)) 256 else 128)
    }
    val locateDefault = defaults and 0x2000
    if (locateDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.i(onLocateMe)) 2048 else 1024)
    }
    val locatingDefault = defaults and 0x4000
    if (locatingDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!composer.h(locating)) 8192 else 16384)
    }
    val marker: MapMarker?
    val errorValue: Throwable?
    val menuAction: i3.a_2?
    val footerContent: O.a_2?
    val locateAction: i3.a_2?
    val extraAction: i3.a_2?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composer.C()) {
        // The skip needs every slot in both dirty words at its lower value. This path keeps the
        // original arguments, so the scope's block at the end gets those rather than defaulted
        // replacements.
        composer.Q()
        marker = otherMarker
        errorValue = error
        menuAction = onMenu
        footerContent = footer
        locateAction = onLocateMe
        extraAction = headerAction
    } else {
        marker = if (markerDefault != 0) null else otherMarker
        if (hintDefault != 0) {
            hintValue = null
        }
        errorValue = if (errorDefault != 0) null else error
        menuAction = if (menuDefault != 0) null else onMenu
        extraAction = if (headerDefault != 0) null else headerAction
        footerContent = if (footerDefault != 0) null else footer
        locateAction = if (locateDefault != 0) null else onLocateMe
        if (locatingDefault != 0) {
            locatingValue = false
        }
        val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
        // j0.c_2.a receives whether menuAction is null, together with onBack.
        j0.c_2.a(menuAction == null, onBack, composer, (dirty shr 9) and 0x70, 0)
        composer.V(-782790912)
        var stored = composer.L()
        val empty = G.l_2.a
        // The camera is created and moved to initialPosition with 16.0 only when its slot is
        // empty. center likewise starts at initialPosition once, so a later initialPosition moves
        // neither of them.
        if (stored === empty) {
            val created = MapCamera()
            stored = created
            created.moveTo(initialPosition, 16.0)
            composer.f0(stored)
        }
        val camera = stored as MapCamera
        stored = l.F_2.c(-782788538, composer, false)
        val policy = X_2.i
        if (stored === empty) {
            stored = G.d_2.L(initialPosition, policy)
            composer.f0(stored)
        }
        val center = stored as G.d0_2
        stored = l.F_2.c(-782786842, composer, false)
        if (stored === empty) {
            stored = G.d_2.L(false, policy)
            composer.f0(stored)
        }
        val moving = stored as G.d0_2
        stored = l.F_2.c(-782785106, composer, false)
        if (stored === empty) {
            stored = G.d_2.L(null, policy)
            composer.f0(stored)
        }
        val address = stored as G.d0_2
        stored = l.F_2.c(-782783131, composer, false)
        if (stored === empty) {
            // looking starts true, so canConfirm below is false and the address reads pick.looking
            // until looking is set to false.
            stored = G.d_2.L(true, policy)
            composer.f0(stored)
        }
        val looking = stored as G.d0_2
        composer.q(false)
        val centerValue = center.value as LatLng
        composer.V(-782779181)
        // The reverse-geocode effect is keyed by the center value. It is rebuilt when core differs
        // or mapKey's slot reads 32.
        val geocodeChanged = composer.i(core) or ((dirty and 0x70) == 32)
        var geocode = composer.L()
        if (geocodeChanged || geocode === empty) {
            geocode = ReverseGeocodeEffect(looking, center, address, null, mapKey, core)
            composer.f0(geocode)
        }
        val geocodeBlock = geocode as i3.e_2
        composer.q(false)
        G.d_2.e(composer, geocodeBlock, centerValue)
        composer.V(-782764538)
        stored = composer.L()
        if (stored === empty) {
            stored = G.d_2.L(false, policy)
            composer.f0(stored)
        }
        val followed = stored as G.d0_2
        composer.q(false)
        val followedValue = followed.value as Boolean
        composer.V(-782762285)
        val locationBits = dirty and 0x1c00
        // The follow effect is rebuilt when userLocation's slot reads 2048 or the camera differs.
        // G.d_2.g receives userLocation and the followed value with it.
        val followChanged = (locationBits == 2048) or composer.i(camera)
        var follow = composer.L()
        if (followChanged || follow === empty) {
            follow = MapRecenterCoroutine(userLocation, camera, followed, null)
            composer.f0(follow)
        }
        val followBlock = follow as i3.e_2
        composer.q(false)
        G.d_2.g(userLocation, followedValue, followBlock, composer)
        composer.V(-782757095)
        // The marker list is rebuilt when userLocation or otherMarker is flagged as changed. It
        // holds a "me" marker at the device location, labelled with rider.pickup.here, followed by
        // marker; listOfNotNull drops whichever is absent, so the list has zero to two entries.
        val markersChanged = (if (locationBits != 2048) 0 else 1) or (if ((dirty and 0x380000) != 1048576) 0 else 1)
        var markerList = composer.L()
        if (markersChanged != 0 || markerList === empty) {
            val me: MapMarker?
            if (userLocation != null) {
                // LatLng receives longitude first, matching its use in splitPathAtDistance and
                // decodePolyline.
                val position = LatLng(userLocation.longitude, userLocation.latitude)
                val label = RiderSupport.getLocalizedString("rider.pickup.here")
                me = MapMarker("me", "me", label, position)
            } else {
                me = null
            }
            markerList = listOfNotNull(me, marker)
            composer.f0(markerList)
        }
        val markers = markerList as List<*>
        composer.q(false)
        val emptyModifier = S.l_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val spacedNone = r.i_2.b
        val start = S.b_2.p
        val columnPolicy = r.q_2.a(spacedNone, start, composer, 0)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, fillMaxSize)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        val setPolicy = r0.j_2.f
        G.d_2.V(composer, setPolicy, columnPolicy)
        val setLocals = r0.j_2.e
        G.d_2.V(composer, setLocals, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        val setModifier = r0.j_2.d
        G.d_2.V(composer, setModifier, materialized)
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val mapArea = r.t_2.a().d(fillMaxWidth)
        val mapPolicy = r.n_2.e(S.b_2.d, false)
        val mapHash = composer.P
        val mapLocals = composer.n()
        val mapModifier = S.a_2.c(composer, mapArea)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, mapPolicy)
        G.d_2.V(composer, setLocals, mapLocals)
        if (composer.O_3 || composer.L() != mapHash) {
            B.m_2.o(mapHash, composer, mapHash, setHash)
        }
        G.d_2.V(composer, setModifier, mapModifier)
        var iconName = "destination"
        val markerKind = if (mode == "pickup") "pickup" else "destination"
        composer.V(-1156009011)
        var setCenter = composer.L()
        if (setCenter === empty) {
            setCenter = StateSetter(center, 27)
            composer.f0(setCenter)
        }
        val onCenterChange = setCenter as i3.c_2
        var setMoving = l.F_2.c(-1156010415, composer, false)
        if (setMoving === empty) {
            setMoving = StateSetter(moving, 28)
            composer.f0(setMoving)
        }
        val onMovingChange = setMoving as i3.c_2
        composer.q(false)
        composer.V(-1156007813)
        val cameraChanged = composer.i(camera)
        var move = composer.L()
        if (cameraChanged || move === empty) {
            move = CameraMoveHandler(camera, 0)
            composer.f0(move)
        }
        val onCameraMove = move as i3.c_2
        composer.q(false)
        // The map receives the markers, the camera, the marker kind and three callbacks. Two write
        // the center and moving holders; the third forwards camera moves to CameraMoveHandler. The
        // two setters are built once, since their holders are never replaced.
        p2.b_2.e(mapKey, markers, emptyList<Any?>(), "pick", fillMaxSize, null, camera, null, markerKind, onCenterChange,
            onMovingChange, onCameraMove, null, composer, ((dirty shr 3) and 0xe) or 0x30206d80, 6, 4256)
        val padding = Components.contentPadding
        val headerPadding = androidx.compose.foundation.layout.a_2.f(fillMaxWidth, padding)
        val centerVertically = S.b_2.n
        val headerPolicy = r.X_2.b(r.i_2.g(Components.itemSpacing), centerVertically, composer, 48)
        val headerHash = composer.P
        val headerLocals = composer.n()
        val headerModifier = S.a_2.c(composer, headerPadding)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, headerPolicy)
        G.d_2.V(composer, setLocals, headerLocals)
        if (composer.O_3 || composer.L() != headerHash) {
            B.m_2.o(headerHash, composer, headerHash, setHash)
        }
        G.d_2.V(composer, setModifier, headerModifier)
        // With a menu action, the header button shows the menu icon and calls that action.
        // Otherwise it shows chevron-left and calls onBack.
        RoundIconButton(if (menuAction != null) "menu" else "chevron-left",
            if (menuAction != null) RiderSupport.getLocalizedString("common.menu") else RiderSupport.getLocalizedString("common.back"),
            if (menuAction == null) onBack else menuAction, composer, 0)
        val title = if (mode == "pickup") RiderSupport.getLocalizedString("pick.pickup.title") else RiderSupport.getLocalizedString("pick.dest.title")
        val titleShape = j0.c_2.E(Z_2.a(), w.e_2.a(999))
        val cardColor = AppTheme.currentColors(composer).surface
        val rectangle = M_2.a
        D0_2.b(title, androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(titleShape, cardColor,
            rectangle), padding, 10), 0L, 0L, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608,
            0, 131036)
        val locateLabel = if (locatingValue) RiderSupport.getLocalizedString("rider.pickup.locating") else RiderSupport.getLocalizedString("pick.me")
        composer.V(-1441301101)
        // The locate action is rebuilt when userLocation or onLocateMe is flagged as changed, or
        // the camera differs. It receives onLocateMe, the device location, the camera and the
        // followed holder.
        val locateChanged = (locationBits == 2048) or ((dirty1 and 0x1c00) == 2048) or composer.i(camera)
        var locate = composer.L()
        if (locateChanged || locate === empty) {
            locate = ActionTask(locateAction, userLocation, camera, followed)
            composer.f0(locate)
        }
        val onLocate = locate as i3.a_2
        composer.q(false)
        RoundIconButton("current-location", locateLabel, onLocate, composer, 6)
        composer.V(-1441294995)
        if (extraAction != null) {
            app.screens.SafetyComponents.SafetyButton(extraAction, null, composer, (dirty1 shr 3) and 0xe)
        }
        composer.q(false)
        composer.q(true)
        composer.q(true)
        val panel = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(fillMaxWidth,
            AppTheme.currentColors(composer).surface, rectangle), Components.screenPadding)
        val panelPolicy = r.q_2.a(r.i_2.g(padding), start, composer, 0)
        val panelHash = composer.P
        val panelLocals = composer.n()
        val panelModifier = S.a_2.c(composer, panel)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, panelPolicy)
        G.d_2.V(composer, setLocals, panelLocals)
        if (composer.O_3 || composer.L() != panelHash) {
            B.m_2.o(panelHash, composer, panelHash, setHash)
        }
        G.d_2.V(composer, setModifier, panelModifier)
        composer.V(-1155968556)
        if (hintValue != null) {
            D0_2.b(hintValue, null, AppTheme.currentColors(composer).textMuted, p2.b_2.T(13), null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, ((dirty shr 24) and 0xe) or 0xc00, 0, 131058)
        }
        composer.q(false)
        Components.ErrorText(errorValue, null, composer, (dirty shr 27) and 0xe)
        composer.V(-1155963896)
        var semantics = composer.L()
        if (semantics === empty) {
            semantics = SemanticsBlock(23)
            composer.f0(semantics)
        }
        val semanticsBlock = semantics as i3.c_2
        composer.q(false)
        val addressRow = y0.l_2.a(emptyModifier, false, semanticsBlock)
        val addressPolicy = r.X_2.b(r.i_2.g(padding), centerVertically, composer, 48)
        val addressHash = composer.P
        val addressLocals = composer.n()
        val addressModifier = S.a_2.c(composer, addressRow)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, addressPolicy)
        G.d_2.V(composer, setLocals, addressLocals)
        if (composer.O_3 || composer.L() != addressHash) {
            B.m_2.o(addressHash, composer, addressHash, setHash)
        }
        G.d_2.V(composer, setModifier, addressModifier)
        if (mode == "pickup") {
            iconName = "pickup"
        }
        val iconSize = 22f
        val iconColor: Long
        if (mode == "pickup") {
            composer.V(-1441275066)
            iconColor = AppTheme.currentColors(composer).success
        } else {
            composer.V(-1441274491)
            iconColor = AppTheme.currentColors(composer).danger
        }
        composer.q(false)
        Components.Icon(iconName, null, iconSize, iconColor, null, composer, 432, 16)
        val textWeight = Z_2.a()
        val textPolicy = r.q_2.a(spacedNone, start, composer, 0)
        val textHash = composer.P
        val textLocals = composer.n()
        val textModifier = S.a_2.c(composer, textWeight)
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, setPolicy, textPolicy)
        G.d_2.V(composer, setLocals, textLocals)
        if (composer.O_3 || composer.L() != textHash) {
            B.m_2.o(textHash, composer, textHash, setHash)
        }
        G.d_2.V(composer, setModifier, textModifier)
        D0_2.b(if (mode == "pickup") RiderSupport.getLocalizedString("rider.pickup") else RiderSupport.getLocalizedString("rider.dest"), null,
            AppTheme.currentColors(composer).textSecondary, p2.b_2.T(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 3072, 0, 131058)
        // The address text follows a priority order: pick.moving while moving, then pick.looking
        // while looking, then the stored address, or pick.noaddress when it is null.
        val addressText: String = if (moving.value as Boolean) {
            RiderSupport.getLocalizedString("pick.moving")
        } else if (looking.value as Boolean) {
            RiderSupport.getLocalizedString("pick.looking")
        } else {
            (address.value as String?) ?: RiderSupport.getLocalizedString("pick.noaddress")
        }
        D0_2.b(addressText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        composer.q(true)
        composer.q(true)
        val confirmLabel = if (mode == "pickup") RiderSupport.getLocalizedString("pick.pickup.confirm") else RiderSupport.getLocalizedString("pick.dest.confirm")
        val primary = ButtonStyle.PRIMARY
        // Confirm is offered only while moving and looking are both false. The TripleAction passes
        // onConfirm with the center and address holders, and is rebuilt when onConfirm's slot
        // reads 131072.
        val canConfirm = !(moving.value as Boolean) && !(looking.value as Boolean)
        composer.V(-1155940804)
        val confirmChanged = (dirty and 0x70000) == 131072
        var confirm = composer.L()
        if (confirmChanged || confirm === empty) {
            confirm = TripleAction(onConfirm, center, address, 14)
            composer.f0(confirm)
        }
        val onConfirmClick = confirm as i3.a_2
        composer.q(false)
        Components.Button(confirmLabel, onConfirmClick, null, primary, null, false, canConfirm, true, composer, 12585984, 52)
        composer.V(-1155937162)
        if (onSearch != null) {
            Components.Button(RiderSupport.getLocalizedString("pick.search"), onSearch, null, null, "search", false, false, true, composer,
                ((dirty shr 18) and 0x70) or 0xc06000, 108)
        }
        composer.q(false)
        composer.V(-1155933878)
        if (footerContent != null) {
            footerContent.h(composer, (dirty1 shr 6) and 0xe)
        }
        composer.q(false)
        composer.q(true)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        // The scope's block receives the values used by the branch that ran, for example null for
        // a defaulted hint on the render path, along with the original changed, changed1 and
        // defaults.
        scope.d = PickerRecompose(mode, mapKey, initialPosition, userLocation, onBack, onConfirm, marker, onSearch,
            hintValue, errorValue, menuAction, extraAction, footerContent, locateAction, locatingValue, changed, changed1,
            defaults)
    }
}

/** LocationPickerScreen under the name its restart lambda, AlertDialogContent (= PickerRecompose), calls. */
fun showAlertDialog(
    mode: String, mapKey: String, initialPosition: LatLng, userLocation: DeviceLocation?, onBack: i3.a_2,
    onConfirm: i3.e_2, otherMarker: MapMarker?, onSearch: i3.a_2?, hint: String?, error: Throwable?,
    onMenu: i3.a_2?, headerAction: i3.a_2?, footer: O.a_2?, onLocateMe: i3.a_2?, locating: Boolean,
    composer: G.p_2, changed: Int, changed1: Int, defaults: Int,
) = LocationPickerScreen(mode, mapKey, initialPosition, userLocation, onBack, onConfirm, otherMarker, onSearch, hint, error, onMenu,
    headerAction, footer, onLocateMe, locating, composer, changed, changed1, defaults)

/**
 * Emits a clickable box sized with 44f + 8 = 52f, shaped by w.e_2.a and filled with the card
 * color, holding a centered icon of size 24 with label as its description. Each of the three slots
 * is checked only when the caller left it at zero. (dirty and 0x93) == 146 means all three read
 * their lower values (2, 16 and 128) with bit 0 clear. The icon and label slots are forwarded to
 * Components.Icon unchanged.
 */
fun RoundIconButton(icon: String, label: String, onClick: i3.a_2, composer: G.p_2, changed: Int) {
    composer.X(193892860)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.C()) {
        composer.Q()
    } else {
        val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.a(j0.c_2.E(
            androidx.compose.foundation.layout.c_2.j(S.l_2.a, 44f + 8), w.e_2.a), AppTheme.currentColors(composer).surface, M_2.a),
            false, null, null, onClick, 7)
        val boxPolicy = r.n_2.e(S.b_2.h, false)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, modifier)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, r0.j_2.f, boxPolicy)
        G.d_2.V(composer, r0.j_2.e, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        G.d_2.V(composer, r0.j_2.d, materialized)
        Components.Icon(icon, label, 24f, 0L, null, composer, (dirty and 0xe) or 0x180 or (dirty and 0x70), 24)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = IconButtonRecompose(icon, label, onClick, changed, 0)
    }
}

/**
 * Packs two floats into one Long: the raw bits of first go in the high 32 bits and those of second
 * in the low 32 bits. The low half is masked so the sign bit of second cannot spill into the high
 * half. Example: packFloats(1f, 2f) is 0x3F80000040000000. centerOffset reads the same layout
 * back.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Lists the current toasts in list order, in a column padded by screenPadding. Each toast gets a
 * ToastDismissEffect keyed by its id and rebuilt when the toast differs. Its content goes through
 * androidx.compose.animation.a_2.b with a ToastContent.
 */
fun ToastHost(modifier: S.o_2, composer: G.p_2, changed: Int) {
    composer.X(-1603780782)
    if ((((if (composer.g(modifier)) 4 else 2) or changed) and 3) == 2 && composer.C()) {
        composer.Q()
    } else {
        val toasts = G.d_2.v(Toasts.messages, composer)
        val padded = androidx.compose.foundation.layout.a_2.f(modifier, Components.screenPadding)
            .d(androidx.compose.foundation.layout.c_2.a)
        val columnPolicy = r.q_2.a(r.i_2.g(Components.itemSpacing), S.b_2.p, composer, 6)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, padded)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, r0.j_2.f, columnPolicy)
        G.d_2.V(composer, r0.j_2.e, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        G.d_2.V(composer, r0.j_2.d, materialized)
        composer.V(1111762458)
        for (item in toasts.value as List<*>) {
            val toast = item as Toast
            val id = toast.timestamp
            composer.V(1111764020)
            val toastChanged = composer.g(toast)
            var dismiss = composer.L()
            if (toastChanged || dismiss === G.l_2.a) {
                dismiss = ToastDismissEffect(toast, null)
                composer.f0(dismiss)
            }
            val dismissBlock = dismiss as i3.e_2
            composer.q(false)
            G.d_2.e(composer, dismissBlock, id)
            androidx.compose.animation.a_2.b(null, null, null, null,
                O.f_2.b(-1694186590, ScreenLambda3(toast, 1), composer), composer, 1572918)
        }
        composer.q(false)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ModifierRecompose(modifier, changed, 0)
    }
}

/**
 * Shows a warning banner, an update button when storeUrl passes the checks below, and a retry
 * button built once from NoArgAction(6). Core.instance is read only when storeUrl is non-empty, so
 * a missing Core throws only in that case.
 */
fun UpdateRequiredScreen(storeUrl: String?, composer: G.p_2, changed: Int) {
    composer.X(1518254711)
    val dirty = changed or (if (composer.g(storeUrl)) 4 else 2)
    if ((dirty and 3) == 2 && composer.C()) {
        composer.Q()
    } else {
        val context = composer.l(LocalContext) as Context
        val padded = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b,
            Components.screenPadding)
        val columnPolicy = r.q_2.a(r.i_2.h(), S.b_2.p, composer, 6)
        val hash = composer.P
        val locals = composer.n()
        val materialized = S.a_2.c(composer, padded)
        val factory = r0.j_2.b
        composer.Z()
        if (composer.O_3) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        G.d_2.V(composer, r0.j_2.f, columnPolicy)
        G.d_2.V(composer, r0.j_2.e, locals)
        val setHash = r0.j_2.g
        if (composer.O_3 || composer.L() != hash) {
            B.m_2.o(hash, composer, hash, setHash)
        }
        G.d_2.V(composer, r0.j_2.d, materialized)
        Components.Banner(RiderSupport.getLocalizedString("driver.check.APP_VERSION"), Tone.WARN, null, null, composer, 48, 12)
        composer.V(1516602057)
        val empty = G.l_2.a
        if (storeUrl != null && storeUrl.length != 0) {
            val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
            val apiBase = core.config.apiBase
            val url = storeUrl.trim()
            // Only market links, Play Store pages or links to the API host are offered
            var allowed = true
            if (!url.startsWith("market://details?", ignoreCase = true)) {
                val uri = util.parseUri(url)
                if (uri == null || !r3.q_2.N0(uri.scheme, "https") && !r3.q_2.N0(uri.scheme, "http")) {
                    allowed = false
                } else if (!r3.q_2.N0(uri.scheme, "https") || !r3.q_2.N0(uri.host, "play.google.com")) {
                    val base = util.parseUri(apiBase)
                    if (base == null || !r3.q_2.N0(uri.scheme, base.scheme)
                        || !r3.q_2.N0(uri.host, base.host) || util.effectivePort(uri) != util.effectivePort(base)) {
                        allowed = false
                    }
                }
            }
            if (allowed) {
                val updateLabel = RiderSupport.getLocalizedString("native.update")
                val primary = ButtonStyle.PRIMARY
                composer.V(1516605809)
                // The open action is rebuilt when the context differs or storeUrl's slot reads 4.
                val openChanged = composer.i(context) or ((dirty and 0xe) == 4)
                var open = composer.L()
                if (openChanged || open === empty) {
                    open = ContextUrlAction(2, context, storeUrl)
                    composer.f0(open)
                }
                val onOpen = open as i3.a_2
                composer.q(false)
                Components.Button(updateLabel, onOpen, null, primary, "download", false, false, true, composer, 12610560, 100)
            }
        }
        composer.q(false)
        val retryLabel = RiderSupport.getLocalizedString("common.retry")
        composer.V(1516609737)
        var retry = composer.L()
        if (retry === empty) {
            retry = ThemeDefaultsProvider(6)
            composer.f0(retry)
        }
        val onRetry = retry as i3.a_2
        composer.q(false)
        Components.Button(retryLabel, onRetry, null, null, null, false, false, true, composer, 12582960, 124)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = StringRecompose(storeUrl, changed, 2)
    }
}

/**
 * A binary search over the first f entries of intervals.d, whose a fields must be in ascending
 * order. It returns the index of an entry starting exactly at index, or else of the last entry
 * starting before it. Example with starts 0, 10, 20: index 15 returns 1, 25 returns 2, 10 returns
 * 1, and 5 returns 0. An index before the first start also yields 0, and with f of 0 the loop
 * never runs and 0 is returned.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun findIntervalIndex(index: Int, intervals: I.d_2): Int {
    var high = intervals.f - 1
    var low = 0
    while (low < high) {
        val mid = (high - low) / 2 + low
        val items = intervals.d
        val midStart = (items[mid] as androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>).startIndex
        if (midStart == index) {
            return mid
        }
        if (midStart >= index) {
            high = mid - 1
            continue
        }
        // Once low moves past mid, the entry at low is checked, and if it starts after index, mid
        // is the answer. mid is always below high, so low never exceeds high and the read stays
        // within the first f entries.
        low = mid + 1
        if (index < (items[low] as androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>).startIndex) {
            return mid
        }
    }
    return low
}

/**
 * Wraps exception in a V2.m_2, the type throwIfFailure rethrows from.
 */
fun createFailure(exception: Throwable): V2.m_2 {
    return V2.m_2(exception)
}

/**
 * Decodes an encoded polyline into points at six decimal places, using factor = 10 multiplied six
 * times. Each value is a run of characters: the character code minus 63 gives a 5-bit chunk, least
 * significant first, with 32 set on every chunk except the last. A set low bit in the assembled
 * number selects the bit-inverted value. Values come in latitude, longitude pairs that are added
 * to running totals. Example: "A?" gives a point with latitude 0.000001 and longitude 0; "@?"
 * gives latitude -0.000001.
 */
fun decodePolyline(encoded: String): ArrayList<LatLng> {
    val list = ArrayList<LatLng>()
    var factor = 1.0
    for (i in 0 until 6) {
        factor *= 10.0
    }
    val deltas = LongArray(2)
    var index = 0
    var lat = 0L
    var lng = 0L
    while (index < encoded.length) {
        var component = 0
        // Each point holds two zigzag-encoded deltas in 5-bit chunks
        components@ while (component < 2) {
            var shift = 0
            var result = 0L
            // If the text ends inside a value, or shift passes 60, decoding stops and the points
            // completed so far are returned. A trailing latitude without its longitude is dropped.
            while (index < encoded.length && shift <= 60) {
                val next = index + 1
                val chunk = encoded[index].code - 63
                result = result or ((chunk and 0x1f).toLong() shl shift)
                shift += 5
                if (chunk < 32) {
                    var value = result shr 1
                    if ((result and 1L) != 0L) {
                        value = value.inv()
                    }
                    deltas[component] = value
                    component++
                    index = next
                    continue@components
                }
                index = next
            }
            return list
        }
        lat += deltas[0]
        lng += deltas[1]
        // LatLng takes longitude first, so the running lng total goes in the first position.
        list.add(LatLng(lng / factor, lat / factor))
    }
    return list
}

/** Preview of the cash payment card. */
fun CashPreview(changed: Int, composer: G.p_2) {
    Components.Card(null, null, null, app.payment.CashPaymentLambdas.cashLambda, composer, 3072, 7)
}

/** The details card of a trip (TripViews.TripDetails). */
@androidx.compose.runtime.Composable
fun TripDetails(trip: kotlinx.serialization.json.JsonObject) = app.components.TripViews.TripDetails(trip)
