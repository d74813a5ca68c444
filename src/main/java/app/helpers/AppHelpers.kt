/*
 * Holds the shared helpers of the rider sign-up and home screens in the companion object of an
 * abstract, priority-ranked base class. The sign-up composables read and write one SignupState and
 * reach the server through Core's client. CountryStep and CityStep fill in the place, and
 * validateYou checks the personal details. loadTerms caches the legal document that TermsLine,
 * TermsStep and register rely on, and register posts everything; for drivers it also queues
 * uploads in state.work, which WorkProgress then runs. RiderHome reads the home model's flows and
 * shows one screen per state, with menu and help sheets over it, while the remaining functions are
 * standalone utilities for clamping, packed text ranges, URI and path checks, log tags, bitmap
 * sampling and a dependency-cycle check.
 */
package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import call.CallManager
import call.CallPhase
import app.session.AppSession as Core
import app.session.SessionReady as Ready
import app.session.SessionError
import app.session.SessionGuest
import app.session.SessionState
import app.ui.LoginScreen
import androidx.compose.runtime.currentComposer
import app.help.HelpTopic
import app.home.HomeModel
import app.home.HomeSearch
import app.home.PaymentsPanel
import app.home.PromosPanel
import app.home.syncAccountMenu
import i18n.FormatUtils
import app.support.RiderSupport.tr
import app.json.asObject
import app.json.bool
import app.json.int
import app.json.jsonObjectOf
import app.json.obj
import app.json.objects
import app.json.str
import app.map.ButtonStyle as ButtonKind
import app.map.SpaceM as FieldPadding
import app.map.Banner as KitBanner
import app.map.Button as KitButton
import app.map.Card as KitCard
import app.map.SelectableItem as KitChoice
import app.map.ErrorText as KitError
import app.map.TextField as KitField
import app.map.Icon as KitIcon
import app.map.Hint as KitNote
import app.map.Screen as KitScaffold
import app.map.Dialog as KitSheet
import app.map.Spinner as KitSpinner
import app.map.SpaceS as ListGap
import app.map.SpaceM as RowGap
import app.map.SpaceL as ScreenPadding
import app.map.ButtonStyleType as Tone
import app.map.appColors
import app.map.rememberAction
import api.ApiException
import app.ride.CancelledRideScreen
import app.ride.CompletedRideScreen
import app.ride.IdleHomeExtras
import app.ride.LiveRideScreen
import app.ride.PendingApprovalScreen
import app.ride.SearchingScreen
import app.ride.isLiveRide
import app.ui.CountryList
import app.ui.DocumentRow
import app.ui.HelpSheet
import app.ui.HomeTopBar
import app.ui.MenuEntry
import app.ui.MenuSheet
import app.ui.PhotoSourceOptions
import app.ui.PickedPhoto
import app.ui.PickerHandle
import app.ui.ServedCityCard
import app.screens.ActionState as SignupState
import app.ui.SignupSteps
import app.ui.TermsReader
import app.ui.WalletPanel
import app.ui.PendingPaymentEffect
import app.ui.WorkStep
import app.ui.detail
import app.ui.status
import app.ui.downscaleJpeg
import app.screens.loadCountries
import app.ui.onFilePicked
import app.ui.onPhotoTaken
import app.ui.pickLocality
import app.screens.refresh as refreshCountry
import app.screens.ProcessQueueJob as runWork
import app.ui.searchLocalities
import app.ui.sendVehicle
import app.ui.submitApplication
import app.ui.uploadDocument
import app.ui.uploadVehiclePhoto
import java.io.BufferedReader
import java.io.File
import java.io.StringWriter
import java.net.URI
import java.text.Normalizer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Subclasses must supply isActive and setEnabled and may override isSupported, which is false by
 * default. If a subclass overrides neither buildClient overload, calling either one throws
 * UnsupportedOperationException. At priority 5, toString and hashCode switch from identity to the
 * simple class name, so two instances of the same subclass at that priority hash alike; equals is
 * left as inherited.
 */
abstract class AppHelpers(@JvmField val priority: Int) {

    /**
     * Forwards to the overload taking V1.n_2 arguments by casting both listeners. An argument that
     * is not a V1.n_2 therefore fails with ClassCastException before any client is built.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: HomeModel,
        options: Any?,
        callbacks: U1.g_2,
        listener: U1.h_2
    ): U1.c_2 {
        return buildClient(context, looper, settings, options, callbacks as V1.n_2, listener as V1.n_2)
    }

    /**
     * Default that throws. It is reached directly, or through the overload above, whenever a
     * subclass overrides neither.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: HomeModel,
        options: Any?,
        callbacks: V1.n_2,
        listener: V1.n_2
    ): U1.c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    open fun isSupported(): Boolean {
        return false
    }

    abstract fun isActive(): Boolean

    open fun onEnabledChanged(enabled: Boolean) {
    }

    abstract fun setEnabled(enabled: Boolean)

    /**
     * Only priority 5 uses a name-based hash, taken from the same string toString returns; every
     * other priority keeps identity hashing.
     */
    override fun hashCode(): Int {
        return when (priority) {
            5 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * At priority 5 the subclass must be named: simpleName is null for anonymous classes, and the
     * !! then throws.
     */
    override fun toString(): String {
        return when (priority) {
            5 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        /** Writes [count] bytes of [value] as lower-case hex digits, ending at `offset + 2 * count`. */
        @JvmStatic
        fun writeHexDigits(value: Long, dst: ByteArray, offset: Int, count: Int) {
            var remaining = value
            // Starts just past the last output byte and moves two bytes left per input byte, so
            // the least significant byte lands at the end. For example, count 2 and offset 0 fill
            // dst[3] and dst[2] first, then dst[1] and dst[0].
            var index = count * 2 + offset
            for (i in 0 until count) {
                // Each table entry packs two output bytes: its low 8 bits go to the right-hand
                // position and the next 8 bits to the left-hand one.
                val digits = r3.c_2.a[(remaining and 0xffL).toInt()]
                dst[index - 1] = digits.toByte()
                index -= 2
                dst[index] = (digits shr 8).toByte()
                // Bits above count * 8 are never read, so a larger value is cut to its low bytes.
                remaining = remaining shr 8
            }
        }

        /** Decodes bounds first, then decodes again with the smallest power-of-two sample fitting [maxSize]. */
        @JvmStatic
        fun decodeSampledBitmap(maxSize: Int, decode: (BitmapFactory.Options) -> Any?): Bitmap? {
            try {
                val bounds = BitmapFactory.Options()
                var sample = 1
                bounds.inJustDecodeBounds = true
                // The caller's decode must honour the options it is given. With inJustDecodeBounds
                // set it only fills outWidth and outHeight, and its return value is ignored here.
                decode(bounds)
                // Zero or negative bounds mean the first pass could not read a size, so null is
                // returned without a second decode.
                if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                    // Doubles the sample until the longer side divided by it fits. For 4000x3000
                    // with maxSize 1600, 4000 and 2000 are too large, so the loop stops at sample
                    // 4, where 1000 fits.
                    while (max(bounds.outWidth, bounds.outHeight) / sample > maxSize) {
                        sample *= 2
                    }
                    val options = BitmapFactory.Options()
                    options.inSampleSize = sample
                    // A fresh Options object leaves inJustDecodeBounds false. If decode returns
                    // something other than a Bitmap or null, the cast throws and the catch below
                    // turns that into null.
                    return decode(options) as Bitmap?
                }
            } catch (e: Exception) {
                // Undecodable input yields no bitmap.
            } catch (e: OutOfMemoryError) {
                // Too large to decode yields no bitmap.
            }
            return null
        }

        /**
         * With clip set, content drawn by later modifiers and children is cut to the shape; the
         * sign-up rows use this for their rounded corners.
         */
        @JvmStatic
        fun clipToShape(modifier: Modifier, shape: Shape): Modifier {
            return modifier.graphicsLayer(shape = shape, clip = true)
        }

        @JvmStatic
        fun clipped(modifier: Modifier): Modifier {
            return modifier.graphicsLayer(clip = true)
        }

        /**
         * Every numeric overload checks in the same order: an inverted range throws, then the
         * value is pinned to the nearer end. For example, coerceIn(12, 0, 10) gives 10 and
         * coerceIn(-3, 0, 10) gives 0.
         */
        @JvmStatic
        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            // A NaN value fails both comparisons and comes back unchanged.
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        /**
         * Uses the range's own lessThanOrEquals in both directions. A value is therefore replaced
         * by an end only when it lies strictly beyond that end, and values equal to an end come
         * back as themselves.
         */
        @JvmStatic
        fun coerceIn(value: Float, range: ClosedFloatingPointRange<Float>): Float {
            if (!(range.start <= range.endInclusive)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value)) {
                return range.start
            }
            return if (range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive)) {
                range.endInclusive
            } else {
                value
            }
        }

        /** Clamps both ends of a packed text range to `0..maximum`. */
        @JvmStatic
        fun coerceRange(maximum: Int, range: Long): Long {
            // The packed range keeps the start in the high 32 bits and the end in the low 32, the
            // same layout textRange builds.
            val start = (range shr 32).toInt()
            val newStart = coerceIn(start, 0, maximum)
            val end = (range and 0xffffffffL).toInt()
            val newEnd = coerceIn(end, 0, maximum)
            // Returns the original packed value when neither end moved. For example, maximum 5
            // with start 3 and end 9 becomes textRange(3, 5).
            if (newStart == start && newEnd == end) {
                return range
            }
            return textRange(newStart, newEnd)
        }

        /**
         * Orders null before any value. Identical references, including two nulls, compare equal
         * without compareTo being called.
         */
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
            if (first === second) return 0
            if (first == null) return -1
            if (second == null) return 1
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * All four edges are inclusive, so a point lying exactly on rect.right or rect.bottom
         * counts as inside.
         */
        @JvmStatic
        fun isInside(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        /**
         * The message is formatted only when debug logging is enabled for the derived tag, so the
         * String.format cost is skipped otherwise. A format needing more than one argument throws.
         */
        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val fullTag = logTag(tag)
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        /** Throws when the components contain a dependency cycle or a value provided twice. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun detectCycles(components: ArrayList<s2.b_2>) {
            // Each provided entry is keyed together with a flag that is true when the component's
            // e field is non-zero. Under a false flag a second provider of the same entry throws;
            // under a true flag providers accumulate in one set.
            val nodesByDep = HashMap<s2.g_2, MutableSet<s2.f_2>>(components.size)
            var processed = 0
            for (component in components) {
                // One node per component, shared by every key that component provides.
                val node = s2.f_2(component)
                for (provided in component.b as Set<s2.p_2>) {
                    val isValue = component.e == 0
                    val dep = s2.g_2(provided, !isValue)
                    if (!nodesByDep.containsKey(dep)) {
                        nodesByDep[dep] = HashSet()
                    }
                    val nodes = nodesByDep[dep]!!
                    if (nodes.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $provided.")
                    }
                    nodes.add(node)
                }
            }
            // Links each node to the providers of every dependency whose c field is 0, in both
            // directions: node.b collects the providers, and each provider's c collects the node.
            // A dependency with no provider is skipped.
            for (nodes in nodesByDep.values) {
                for (node in nodes) {
                    for (dependency in node.a.c as Set<s2.h_2>) {
                        if (dependency.c == 0) {
                            // The lookup flag is true when the dependency's b field is 2, matching
                            // how providers were keyed above.
                            val targets = nodesByDep[s2.g_2(dependency.a, dependency.b == 2)] ?: continue
                            for (target in targets) {
                                node.b.add(target)
                                target.c.add(node)
                            }
                        }
                    }
                }
            }
            // Deduplicates the nodes, since a component that provides several entries sits under
            // several keys.
            val allNodes = HashSet<s2.f_2>()
            for (nodes in nodesByDep.values) {
                allNodes.addAll(nodes)
            }
            // Starting points are nodes that no other node links to through its dependencies.
            val roots = HashSet<s2.f_2>()
            for (node in allNodes) {
                if (node.c.isEmpty()) {
                    roots.add(node)
                }
            }
            // Kahn-style peeling: taking out a node removes it from its providers' c sets, and a
            // provider whose set empties becomes a new start. Nodes on a cycle never reach an
            // empty set, so they are never counted.
            while (roots.isNotEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (next in node.b as Set<s2.f_2>) {
                    next.c.remove(node)
                    if (next.c.isEmpty()) {
                        roots.add(next)
                    }
                }
            }
            // If every component was peeled, the graph has no cycle and the check passes.
            if (processed == components.size) {
                return
            }
            // Lists the component of each unpeeled node that still has links in both directions.
            // An unpeeled node with no dependencies of its own is left out of the message.
            val cycle = ArrayList<Any?>()
            for (node in allNodes) {
                if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                    cycle.add(node.a)
                }
            }
            throw s2.i_2("Dependency cycle detected: " + Arrays.toString(cycle.toArray()))
        }

        @JvmStatic
        fun videoDurationMs(context: Context, uri: Uri): Long {
            val retriever = MediaMetadataRetriever()
            var duration = 0L
            try {
                // setDataSource throws for unreadable or unsupported content; the catch then keeps
                // the result at 0.
                retriever.setDataSource(context, uri)
                // The duration key yields milliseconds as a decimal string, or null when the
                // container reports none.
                val value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (value != null) {
                    // Non-numeric text is treated like a missing value and leaves the duration at
                    // 0.
                    val parsed = value.toLongOrNull()
                    if (parsed != null) {
                        duration = parsed
                    }
                }
            } catch (e: Exception) {
                // Unreadable media reports a duration of zero.
            } finally {
                // Release runs on every path, including after a failed setDataSource, so the
                // native retriever is always freed.
                try {
                    retriever.release()
                } catch (e: Exception) {
                    // Release failures are ignored.
                }
            }
            return duration
        }

        /**
         * Uses the same tag derivation as logDebug, and the exception's stack trace goes into the
         * log entry.
         */
        @JvmStatic
        fun logError(tag: String, message: String, e: Exception) {
            val fullTag = logTag(tag)
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, e)
            }
        }

        /** Ends the server session if a token is held; failures are ignored. */
        @JvmStatic
        suspend fun logout(state: SignupState, core: Core) {
            // With no token nothing is sent, and the state is left as it is.
            val token = state.token ?: return
            try {
                val client = core.client
                // The session token is passed as a bearer header on this call only.
                val headers = mapOf("Authorization" to "Bearer ".plus(token))
                client.call("POST /v1/auth/logout", headers = headers)
            } catch (e: Exception) {
                // Logout is best effort.
            }
            // Cleared even when the request failed, so the state holds no token afterwards either
            // way.
            state.token = null
        }

        /**
         * Behaves like joinToString with no prefix, suffix or limit. Null items and CharSequences
         * are appended as they are (a null becomes the text null), Chars singly, and other values
         * through toString; for example, separator ", " and items 1, null, 'x' give 1, null, x.
         */
        @JvmStatic
        fun join(separator: String, items: List<*>): String {
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            for (item in items) {
                if (++count > 1) {
                    builder.append(separator)
                }
                when (item) {
                    null, is CharSequence -> builder.append(item as CharSequence?)
                    is Char -> builder.append(item)
                    else -> builder.append(item.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        /**
         * Walks from the view along the chain that m1.f_2.f produces until it yields null, and
         * maps each step through m1.f_2.g. Returns the first non-null result, or null when no step
         * yields one.
         */
        @JvmStatic
        fun findOwner(view: View): m1.e_2? {
            return generateSequence(view, m1.f_2.f).mapNotNull(m1.f_2.g).firstOrNull() as m1.e_2?
        }

        /**
         * Looks the platform set up by reflection, so a device without the class gets the empty
         * set. A missing method, a null result, any element that is not an IntArray, or any other
         * throwable also gives the empty set.
         */
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            return try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                set
            } catch (e: Throwable) {
                Collections.EMPTY_SET
            }
        }

        /**
         * Wraps the platform key code as a Compose Key without remapping it.
         */
        @JvmStatic
        fun keyOf(event: KeyEvent): Key {
            return Key(event.keyCode)
        }

        /**
         * Uses selection.min and selection.max, so a selection made backwards yields the same text
         * as a forward one. A collapsed cursor yields an empty string.
         */
        @JvmStatic
        fun selectedText(value: TextFieldValue): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(selection.min, selection.max)
        }

        /**
         * Adds a fixed prefix to the tag. Below API 26 the result is cut to 23 characters, the
         * platform tag limit on those versions; for example, a 20-character tag keeps the
         * 9-character prefix plus its first 14 characters.
         */
        @JvmStatic
        fun logTag(tag: String): String {
            if (Build.VERSION.SDK_INT < 26) {
                val fullTag = "TRuntime.".plus(tag)
                return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
            }
            return "TRuntime.".plus(tag)
        }

        /**
         * Takes up to maxChars characters after the selection end, stopping at the end of the
         * text. For example, text of length 10, a selection ending at 8 and maxChars 5 give the
         * two characters at 8 and 9.
         */
        @JvmStatic
        fun textAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(selection.max, min(selection.max + maxChars, value.annotatedString.text.length))
        }

        @Composable
        @JvmStatic
        fun BackPressEffect(enabled: Boolean = true, onBack: () -> Unit) {
            // Holds the latest onBack without rebuilding the callback. The callback is remembered
            // once and would otherwise keep calling the lambda from the first composition.
            val currentOnBack = rememberUpdatedState(onBack)
            val callback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack.value()
                    }
                }
            }
            // Runs after every successful composition, so the enabled flag follows the parameter
            // without re-registering the callback.
            SideEffect {
                callback.isEnabled = enabled
            }
            // Composition throws when no back dispatcher owner is provided.
            val owner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }
            val dispatcher = owner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // Re-registers when the lifecycle owner or the dispatcher changes. Registering with
            // the lifecycle owner lets the dispatcher ignore the callback while that owner is not
            // started.
            DisposableEffect(lifecycleOwner, dispatcher) {
                dispatcher.addCallback(lifecycleOwner, callback)
                // Removing the callback on dispose keeps a screen that has left composition from
                // catching back presses.
                onDispose {
                    callback.remove()
                }
            }
        }

        /**
         * Takes up to maxChars characters before the selection start, clamped at 0. For example, a
         * selection starting at 3 with maxChars 5 gives the characters at 0 to 2.
         */
        @JvmStatic
        fun textBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(max(0, selection.min - maxChars), selection.min)
        }

        @Composable
        @JvmStatic
        fun CityStep(state: SignupState, core: Core, brand: String) {
            // The search inputs and results live only in this composition, so leaving the step
            // forgets them; only the chosen locality is kept in state.
            val query = remember { mutableStateOf("") }
            val results = remember { mutableStateOf<List<JsonObject>>(emptyList()) }
            val total = remember { mutableStateOf(0) }
            val error = remember { mutableStateOf<Throwable?>(null) }
            val page = remember { mutableStateOf(0) }
            // Without a country code nothing is drawn, not even the heading.
            val countryCode = state.country.str("code") ?: return
            // Re-runs the search whenever the country, the query text or the page changes; a key
            // change cancels the search already running.
            LaunchedEffect(countryCode, query.value, page.value) {
                searchLocalities(core, countryCode, page, results, query, total, error)
            }
            Text(tr("su.city"), fontWeight = FontWeight.SemiBold)
            val locality = state.locality
            // Once a locality is picked, the step shows only its card and, when known, the
            // served-city banner. It then returns before the search list and the not-listed
            // toggle.
            if (locality != null) {
                KitCard {
                    ServedCityCard(state, locality)
                }
                val servedCity = state.servedCity
                if (servedCity != null) {
                    val cityName = servedCity.str("name") ?: ""
                    KitBanner(tr("su.city.served", "brand" to brand, "city" to cityName), Tone.OK)
                }
                return
            }
            // The search list stays hidden while the user says the city is not listed.
            if (!state.cityNotListed) {
                KitField(tr("su.city.search"), query.value, { text ->
                    query.value = text
                    // A new query restarts paging from the first page.
                    page.value = 0
                })
                val searchError = error.value
                if (searchError != null) {
                    Text(errorMessage(searchError), color = appColors().danger, fontSize = 13.sp)
                }
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(ListGap),
                    horizontalAlignment = Alignment.Start
                ) {
                    for (item in results.value) {
                        val name = item.str("name") ?: ""
                        // Adds the region after a middle dot when one is present; for example,
                        // name A and state B give A · B.
                        val region = item.str("state")?.let { " \u00b7 ".plus(it) } ?: ""
                        val label = name.plus(region)
                        // The same 10 dp serves as both the corner radius and the vertical padding
                        // of each row.
                        val cornerSize = 10.dp
                        val itemModifier = clipToShape(Modifier.fillMaxWidth(), RoundedCornerShape(cornerSize))
                            .background(appColors().surfaceAlt)
                        Text(
                            label,
                            itemModifier
                                .clickable { pickLocality(state, item, core) }
                                .padding(horizontal = FieldPadding, vertical = cornerSize)
                        )
                    }
                    // More pages remain while fewer items are loaded than the reported total.
                    // Tapping raises the page number, which the effect above turns into a new
                    // search.
                    if (results.value.size < total.value) {
                        KitButton(
                            tr("su.city.more"),
                            { page.value = page.value + 1 },
                            kind = ButtonKind.GHOST,
                            fillWidth = true
                        )
                    }
                    // The empty notice needs a non-blank query, so an untouched field with no hits
                    // stays silent.
                    if (total.value == 0 && !query.value.isBlank()) {
                        KitNote(tr("su.city.none"))
                    }
                }
            }
            // Toggles the not-listed mode, which swaps the search list for the written-city field
            // below.
            KitChoice(tr("su.city.missing"), state.cityNotListed, { state.cityNotListed = !state.cityNotListed })
            val errors = state.errors
            if (state.cityNotListed) {
                KitField(
                    tr("su.city.written"),
                    state.cityWritten,
                    { state.cityWritten = it },
                    error = errors["city_written"]
                )
            }
            // The city error is shown in both modes, below the toggle.
            val cityError = errors["city"]
            if (cityError != null) {
                Text(cityError, color = appColors().danger, fontSize = 13.sp)
            }
        }

        /**
         * Action 0 is KeyEvent.ACTION_DOWN and 1 is ACTION_UP; any other action maps to Unknown.
         */
        @JvmStatic
        fun keyEventTypeOf(event: KeyEvent): KeyEventType {
            return when (event.action) {
                0 -> KeyEventType.KeyDown
                1 -> KeyEventType.KeyUp
                else -> KeyEventType.Unknown
            }
        }

        /** Shows the popup menu while [state] is open; the modifier is not applied. */
        @Composable
        @JvmStatic
        fun PopupMenu(
            state: o.n_2,
            onDismiss: () -> Unit,
            modifier: Modifier?,
            builder: (Any?) -> Unit
        ) {
            // Draws nothing unless the state's value is an o.l_2. The cast throws if the value is
            // not an o.m_2 at all.
            val status = state.a.value as o.m_2
            if (status !is o.l_2) {
                return
            }
            // Rebuilt only when the status object changes; its offset is first rounded to whole
            // pixels by roundOffset.
            val positionProvider = remember(status) { o.g_2(roundOffset(status.a)) }
            o.o_2.c(positionProvider, onDismiss, builder)
        }

        /** Wraps [content] and opens the popup menu on its gestures when [enabled]; the modifier is not applied. */
        @Composable
        @JvmStatic
        fun PopupMenuArea(
            state: o.n_2,
            onDismiss: () -> Unit,
            builder: (Any?) -> Unit,
            modifier: Modifier,
            enabled: Boolean = true,
            content: @Composable () -> Unit
        ) {
            // When disabled, no pointer handler is attached, but the menu below is still composed,
            // so a menu that is already open stays visible.
            val areaModifier = if (enabled) Modifier.pointerInput(o.f_2.a, o.d_2(state, null)) else Modifier
            // propagateMinConstraints passes the box's minimum size on to the wrapped content.
            Box(areaModifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
                content()
                PopupMenu(state, onDismiss, null, builder)
            }
        }

        @Composable
        @JvmStatic
        fun CountryStep(state: SignupState, core: Core, brand: String) {
            // The picker sheet's open flag and its filter text reset whenever the step leaves
            // composition.
            val open = remember { mutableStateOf(false) }
            val filter = remember { mutableStateOf("") }
            val error = remember { mutableStateOf<Exception?>(null) }
            // Loads the country list once per entry into composition. A load failure lands in
            // error and is shown below the field.
            LaunchedEffect(Unit) {
                loadCountries(state, core, error)
            }
            Text(tr("su.country"), fontWeight = FontWeight.SemiBold)
            val rowModifier = clipToShape(Modifier.fillMaxWidth(), RoundedCornerShape(10.dp))
                .background(appColors().surfaceAlt)
                .clickable { open.value = true }
                .padding(FieldPadding)
            Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Until a country with a name is chosen, the pick prompt is shown in the muted
                // colour.
                val name = state.country.str("name") ?: tr("su.country.pick")
                val color = if (state.country == null) appColors().muted else appColors().text
                Text(name, Modifier.weight(1f), color = color)
                KitIcon("chevron-down", null, 18, appColors().muted)
            }
            val countryError = state.errors["country"]
            if (countryError != null) {
                Text(countryError, color = appColors().danger, fontSize = 13.sp)
            }
            val loadError = error.value
            if (loadError != null) {
                Text(errorMessage(loadError), color = appColors().danger, fontSize = 13.sp)
            }
            if (open.value) {
                KitSheet(tr("su.country.pick"), { open.value = false }) {
                    CountryList(state, brand, core, filter, open)
                }
            }
        }

        /** Accepts absolute paths without a network-path prefix, backslashes, whitespace or control characters. */
        @JvmStatic
        fun isSafePath(p: String): Boolean {
            // For example, /data/file.jpg passes, //host/share and relative/path fail the prefix
            // test, and /a b fails on the space.
            if (p.startsWith("/") && !p.startsWith("//")) {
                for (c in p) {
                    if (c == '\\' || c.isWhitespace() || Character.isISOControl(c)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @Composable
        @JvmStatic
        fun DocumentPhoto(state: SignupState, kind: String) {
            // Face and PHOTO_ kinds are passed to PhotoSourceOptions as photo-only.
            val isFace = kind == "FACE_PHOTO"
            val photoOnly = isFace || kind.startsWith("PHOTO_")
            // A picked photo replaces any earlier one of the same kind in state.photos, which also
            // drives the done mark below.
            val onPicked: (PickedPhoto) -> Unit = { photo -> state.photos[kind] = photo }
            val onError: (String) -> Unit = {}
            val context = LocalContext.current
            // The updated-state wrappers let the remembered launcher callbacks reach the current
            // handlers after recomposition.
            val currentOnPicked = rememberUpdatedState(onPicked)
            val currentOnError = rememberUpdatedState(onError)
            val sheetOpen = remember { mutableStateOf(false) }
            // Saved across activity recreation, so the file path written by launchCamera is still
            // known when the camera result comes back.
            val photoPath = rememberSaveable { mutableStateOf<String?>(null) }
            val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
                onPhotoTaken(photoPath, currentOnError, currentOnPicked, saved)
            }
            // Only a granted permission starts the camera; a denial does nothing further here.
            val askCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    launchCamera(context, takePicture, photoPath, currentOnError)
                }
            }
            // OpenDocument returns a content Uri, or null when the user cancels; both cases go to
            // onFilePicked.
            val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                onFilePicked(context, uri, currentOnError, currentOnPicked)
            }
            if (sheetOpen.value) {
                KitSheet(tr("su.photo.title"), { sheetOpen.value = false }) {
                    PhotoSourceOptions(context, photoPath, takePicture, currentOnError, askCamera, pickFile, photoOnly, sheetOpen)
                }
            }
            // Remembered so that its open action keeps targeting the same sheet flag across
            // recompositions.
            val picker = remember { PickerHandle { sheetOpen.value = true } }
            val done = state.photos[kind] != null
            KitCard(onClick = { picker.open() }) {
                DocumentRow(kind, done)
            }
            // Errors for a document are keyed as doc- followed by its kind, for example
            // doc-FACE_PHOTO.
            val docError = state.errors["doc-".plus(kind)]
            if (docError != null) {
                Text(docError, color = appColors().danger, fontSize = 13.sp)
            }
        }

        /** Fetches the terms for the current role and language unless they are already loaded. */
        @JvmStatic
        suspend fun loadTerms(state: SignupState, core: Core) {
            // Drivers and riders read different documents, so switching role counts as a cache
            // miss.
            val kind = if (state.isDriver) "DRIVER_TERMS" else "TERMS"
            val language = FormatUtils.language.value.code
            // The request is skipped only when both kind and language match what is held. For
            // example, holding TERMS in es while asking for TERMS in en fetches again.
            if (state.terms != null && state.terms.str("kind") == kind && state.terms.str("language") == language) {
                return
            }
            // Captured before the held copy is overwritten, to tell a changed document apart from
            // a re-fetch of the same one.
            val previousSha = state.terms?.str("sha256")
            val client = core.client
            val response = client.call(
                "GET /v1/legal/documents/{kind}",
                path = mapOf("kind" to kind),
                query = mapOf("lang" to language)
            )
            state.terms = response.asObject()
            // readToEnd is reset when nothing was held before or when the hash differs. It is kept
            // when the same sha256 comes back, for example after switching language and back.
            if (previousSha == null || state.terms.str("sha256") != previousSha) {
                state.readToEnd = false
            }
        }

        @Composable
        @JvmStatic
        fun DocumentsStep(state: SignupState) {
            KitNote(tr("su.docs.intro"))
            for (group in state.requiredDocuments) {
                // A group written as A|B offers alternatives; a group without a bar is one
                // required document and is shown directly.
                val options = group.split("|")
                if (options.size == 1) {
                    DocumentPhoto(state, group)
                    continue
                }
                Text(tr("su.doc.either"), fontWeight = FontWeight.SemiBold)
                KitNote(tr("su.doc.either.hint"))
                // The chosen option decides which single photo slot is shown; tapping another
                // option switches it through chooseDocument.
                val chosen = state.chosenDocument(group)
                for (option in options) {
                    KitChoice(tr("su.doc.".plus(option)), chosen == option, { state.chooseDocument(option) })
                }
                DocumentPhoto(state, chosen)
            }
            NextButton(state, onClick = { state.submitDocuments() })
        }

        @JvmStatic
        fun errorMessage(e: Throwable): String {
            // Any throwable other than ApiException gets the generic text.
            val api = e as? ApiException ?: return tr("su.err.generic")
            val code = api.code
            // These four codes are checked before the rate-limit test, so ACCOUNT_EXISTS sent with
            // status 429 still shows the exists text.
            if (code == "NETWORK") return tr("su.err.network")
            if (code == "ACCOUNT_EXISTS") return tr("su.err.exists")
            if (code == "SIGNUP_CLOSED") return tr("su.err.closed")
            if (code == "PLATE_EXISTS") return tr("su.err.plate.exists")
            // Rate limiting is recognised by either of two codes or by HTTP status 429; any of
            // them jumps to the rate text at the end.
            if (code != "RATE_LIMITED" && code != "TOO_MANY_REQUESTS" && api.status != 429) {
                if (code == "TERMS_CHANGED") return tr("su.terms.reload")
                if (code == "VALIDATION_FAILED") {
                    // Validation errors name the failing field in details. Both city_id and
                    // locality_id map to the city text, and an unknown field falls back to the
                    // server message or the generic text.
                    when (api.details.str("field")) {
                        "license_plate" -> return tr("su.err.plate")
                        "year" -> return tr("su.err.year")
                        "email" -> return tr("su.err.email")
                        "phone" -> return tr("su.err.phone", "example" to "+591 70012345")
                        "seats" -> return tr("su.err.seats")
                        "city_id" -> return tr("su.err.city")
                        "password" -> return tr("su.err.password")
                        "locality_id" -> return tr("su.err.city")
                    }
                    return api.message ?: tr("su.err.generic")
                }
                return api.message ?: tr("su.err.generic")
            }
            return tr("su.err.rate")
        }

        @JvmStatic
        fun packInts(x: Int, y: Int): Long {
            // x fills the high 32 bits and y the low 32. Masking y stops its sign bits from
            // overwriting x; for example, packInts(3, -1) is 0x00000003FFFFFFFF.
            return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun withAlphaFraction(fraction: Float, color: Color): Color {
            // NaN and fractions of 1 or more leave the colour unchanged; otherwise the alpha is
            // scaled, so 0.5 on alpha 0.8 gives 0.4.
            if (!fraction.isNaN() && !(fraction >= 1.0f)) {
                return color.copy(alpha = color.alpha * fraction)
            }
            return color
        }

        @Composable
        @JvmStatic
        fun LazyItemsLayout(
            itemProvider: p3.c_2,
            modifier: Modifier,
            prefetchState: t.z_2?,
            measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult
        ) {
            // Holding the provider in updated state lets the remembered layout content read the
            // newest provider without being recreated.
            val currentItemProvider = rememberUpdatedState(itemProvider)
            @Suppress("UNCHECKED_CAST")
            LazySaveableStateHolderProvider(
                androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentItemProvider)
                    as @Composable (SaveableStateHolder) -> Unit
            )
        }

        /** Returns the explicit port, or the default port for the scheme. */
        @JvmStatic
        fun portOf(uri: URI): Int {
            // URI.port is -1 when the URI names no port.
            if (uri.port != -1) {
                return uri.port
            }
            val scheme = uri.scheme.lowercase(Locale.ROOT)
            if (scheme != "https" && scheme != "wss") {
                return 80
            }
            return 443
        }

        /**
         * Full-width primary button used as the forward action of the sign-up steps; loading is
         * passed straight through to the button.
         */
        @Composable
        @JvmStatic
        fun NextButton(
            state: SignupState,
            label: String = tr("su.next"),
            loading: Boolean = false,
            onClick: () -> Unit
        ) {
            KitButton(label, onClick, kind = ButtonKind.PRIMARY, loading = loading, fillWidth = true)
        }

        @JvmStatic
        fun readAll(reader: BufferedReader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @Composable
        @JvmStatic
        fun NoResults(onHome: () -> Unit) {
            Column(
                Modifier.fillMaxSize().padding(ScreenPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(tr("search.none.title"), style = MaterialTheme.typography.titleLarge)
                Text(tr("search.none.body"))
                KitButton(tr("search.again"), onHome, kind = ButtonKind.PRIMARY, fillWidth = true)
            }
        }

        /** Keeps a realtime URL only when it is secure (or plain against a plain base) and points at a known host. */
        @JvmStatic
        fun realtimeUrl(url: String?): String {
            // Null, blank, relative, host-less or user-info URLs fail safeUri and fall through to
            // the fixed default.
            val uri = safeUri(url)
            if (uri != null) {
                val base = safeUri("https://ridego.example")
                if (base != null) {
                    // Because the base written here is https, plain ws never qualifies, so only
                    // wss URLs can be kept.
                    val secure = uri.scheme.equals("wss", ignoreCase = true)
                    val schemeOk = secure ||
                        (uri.scheme.equals("ws", ignoreCase = true) && base.scheme.equals("http", ignoreCase = true))
                    var hostOk = true
                    // A host other than the base's is still accepted when it equals the host of
                    // the default realtime URL.
                    if (!uri.host.equals(base.host, ignoreCase = true)) {
                        val fallback = safeUri("wss://ridego.example/v1/realtime/ws")
                        if (fallback == null || !uri.host.equals(fallback.host, ignoreCase = true)) {
                            hostOk = false
                        }
                    }
                    if (schemeOk && hostOk) {
                        // The kept URL is returned trimmed, which is the same text safeUri parsed.
                        return url!!.trim()
                    }
                }
            }
            return "wss://ridego.example/v1/realtime/ws"
        }

        @Composable
        @JvmStatic
        fun PlaceStep(state: SignupState, core: Core) {
            // The brand comes from the loaded sign-up config, with a fixed default while that is
            // missing.
            val brand = state.config.str("brand") ?: "ridego"
            CountryStep(state, core, brand)
            // The city search needs the country code, so it appears only after a country is
            // picked.
            if (state.country != null) {
                CityStep(state, core, brand)
            }
            KitField(
                tr("su.address"),
                state.address,
                { state.address = it },
                hint = tr("su.address.hint"),
                error = state.errors["address"],
                singleLine = false
            )
            // Validation and moving to the next step are left to state.submitPlace.
            NextButton(state, onClick = { state.submitPlace() })
        }

        @JvmStatic
        fun setFlag(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /** What one session state shows: a spinner, the failure with a retry, the sign-in, or the rider home. */
        @Composable
        @JvmStatic
        fun renderSession(state: SessionState) {
            when (state) {
                is Ready -> RiderHome(state)
                is SessionGuest -> LoginScreen(state.config ?: JsonObject(emptyMap()), G.p_2.of(currentComposer), 0)
                is SessionError -> Column(Modifier.fillMaxSize().padding(ScreenPadding), Arrangement.Center) {
                    KitError(state.error)
                    // Retry asks the shared session instance to bootstrap again, and does nothing
                    // if no instance exists.
                    KitButton(tr("common.retry"), { Core.instance?.scheduleBootstrap() }, kind = ButtonKind.PRIMARY, fillWidth = true)
                }
                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { KitSpinner() }
            }
        }

        /** RiderHome under the name the compiled-style callers use. */
        @Composable
        @JvmStatic
        fun mainContent(ready: Ready) = RiderHome(ready)

        @Composable
        @JvmStatic
        fun RiderHome(ready: Ready) {
            // Core must be initialised before this screen composes; otherwise composition throws
            // here.
            val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
            // The home model is one shared instance, created on first use and reused across
            // recompositions and later entries.
            val model = HomeModel.instance ?: HomeModel(core).also { HomeModel.instance = it }
            val ride = model.store.ride.collectAsState()
            val loading = model.store.loading.collectAsState()
            val loadError = model.store.error.collectAsState()
            val request = model.request.collectAsState()
            val noResults = model.noResults.collectAsState()
            val call = CallManager.state.collectAsState()
            // Holds null when closed, the value menu for the plain list, or the id of a panel such
            // as wallet, promos or pay.
            val menu = remember { mutableStateOf<String?>(null) }
            val account = core.account.collectAsState()
            val helpTopic = remember { mutableStateOf<HelpTopic?>(null) }
            val helpOpen = remember { mutableStateOf(false) }
            val statusOpen = remember { mutableStateOf(false) }
            // Pending holds while the session info says so, or while the user has opened the
            // status screen by hand.
            val pending = ready.info.bool("pending") || statusOpen.value
            // Re-syncs the menu whenever the account or the pending flag changes.
            LaunchedEffect(account.value, pending) {
                syncAccountMenu(pending, account, menu)
            }
            // Starts the model once per entry into composition.
            LaunchedEffect(Unit) {
                model.start(core)
            }
            PendingPaymentEffect(core, menu)
            val openHelp: (HelpTopic) -> Unit = { topic ->
                helpTopic.value = topic
                helpOpen.value = true
            }
            val currentRide = ride.value
            val currentRequest = request.value
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    HomeTopBar(currentRide, { openHelp(HelpTopic(currentRide)) })
                    Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // The branches are tried in order, so a live ride hides a searching
                        // request and a completed ride outranks the no-results flag. The spinner
                        // shows only while loading with no ride known yet.
                        if (loading.value && currentRide == null) {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                KitSpinner()
                            }
                        } else if (currentRide != null && isLiveRide(currentRide.str("state"))) {
                            LiveRideScreen(
                                model.store,
                                { menu.value = "menu" },
                                { openHelp(HelpTopic(currentRide)) }
                            )
                        } else if (currentRequest?.str("state") == "SEARCHING") {
                            // True only when the last ride is CANCELLED with cancel_actor DRIVER
                            // while a new request is searching.
                            val cancelledByDriver = currentRide?.str("state") == "CANCELLED" &&
                                currentRide.str("cancel_actor") == "DRIVER"
                            SearchingScreen(
                                currentRequest,
                                cancelledByDriver,
                                { model.cancelSearch(it) },
                                { menu.value = "menu" },
                                { openHelp(HelpTopic(currentRequest)) }
                            )
                        } else if (currentRide?.str("state") == "COMPLETED") {
                            CompletedRideScreen(currentRide, { model.dismissRide() }, { openHelp(HelpTopic(null)) })
                        } else if (currentRide?.str("state") == "CANCELLED") {
                            CancelledRideScreen(currentRide, { model.dismissRide() })
                        } else if (noResults.value) {
                            NoResults(onHome = { model.reset() })
                        } else if (loadError.value != null) {
                            Column(
                                Modifier.fillMaxSize().padding(ScreenPadding),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                KitError(loadError.value!!)
                                KitButton(
                                    tr("common.retry"),
                                    { model.refresh() },
                                    kind = ButtonKind.PRIMARY,
                                    fillWidth = true
                                )
                            }
                        } else if (!ready.info.bool("pending") && !statusOpen.value) {
                            // The search home appears only when neither the session info nor the
                            // user has made things pending. overlayOpen tells HomeSearch that a
                            // menu or help sheet is covering it.
                            val overlayOpen = menu.value != null || helpOpen.value
                            // Rebuilt from the menu state on every composition of this branch.
                            model.navigate = app.payment.ScreenStateSetter(G.d0_2.of(menu), 4)
                            HomeSearch(
                                model,
                                { model.requestRide(it) },
                                { menu.value = "menu" },
                                openHelp,
                                { statusOpen.value = true },
                                overlayOpen,
                                { menu.value = it }
                            )
                        } else {
                            // Leaving the status screen clears the manual flag and asks core to
                            // refresh the session.
                            PendingApprovalScreen(ready.info, {
                                statusOpen.value = false
                                core.refreshSession()
                            })
                        }
                    }
                }
                val menuValue = menu.value
                if (menuValue != null) {
                    // Keyed on the menu value, so switching between the list and a panel starts
                    // the sheet with fresh state.
                    key(menuValue) {
                        // The value menu opens the plain list with no panel selected; any other
                        // value opens that panel directly.
                        MenuSheet(
                            { menu.value = null },
                            {
                                // The help entry closes the menu before opening help, so the two
                                // sheets never stack.
                                menu.value = null
                                openHelp(HelpTopic(null))
                            },
                            listOf(
                                MenuEntry("wallet", "wallet", tr("menu.wallet")) { WalletPanel(core, account) },
                                MenuEntry("promos", "promotion", tr("promo.title")) { PromosPanel() },
                                MenuEntry("pay", "card", tr("paym.title")) { PaymentsPanel(menu) }
                            ),
                            if (menuValue == "menu") null else menuValue
                        )
                    }
                }
                if (helpOpen.value) {
                    HelpSheet(currentRide, helpTopic.value, { helpOpen.value = false })
                }
            }
            // The idle extras show only when the user is signed in and nothing is loading, failed
            // or pending. No ride, request, menu or help may be open, and any call must be IDLE or
            // ENDED.
            IdleHomeExtras(
                core.client.authToken.value != null && !loading.value && loadError.value == null &&
                    !noResults.value && currentRide == null && currentRequest == null && !pending &&
                    menu.value == null && !helpOpen.value &&
                    (call.value.phase == CallPhase.IDLE || call.value.phase == CallPhase.ENDED),
                menu
            )
        }

        /** Creates a cache file for the photo, remembers its path and starts the camera on it. */
        @JvmStatic
        fun launchCamera(
            context: Context,
            launcher: ManagedActivityResultLauncher<Uri, Boolean>,
            photoPath: MutableState<String?>,
            onError: State<(String) -> Unit>
        ) {
            try {
                // Photos go to a photos folder under the cache directory, which is created if
                // missing.
                val dir = File(context.cacheDir, "photos")
                dir.mkdirs()
                // A millisecond timestamp names each file, so repeated shots get separate files
                // unless two fall in the same millisecond.
                val file = File(dir, "photo-" + System.currentTimeMillis() + ".jpg")
                // The path is saved before launching, because the camera result reports only
                // success and the handler must find the file on its own.
                photoPath.value = file.absolutePath
                // The authority, the package name plus .files, must match a FileProvider declared
                // in the manifest; otherwise getUriForFile throws and the generic error is
                // reported.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
                launcher.launch(uri)
            } catch (e: Exception) {
                onError.value(tr("error.generic"))
            }
        }

        @Composable
        @JvmStatic
        fun RiderSignupScreen(onBack: () -> Unit, onDone: (String) -> Unit) {
            val core = Core.instance ?: throw IllegalStateException("Core.init was not called")
            // Remembered once, so the entered fields survive recomposition but not leaving the
            // screen.
            val state = remember { SignupState(false) }
            val session = core.session.state.value
            val ready = session as? Ready
            // The brand prefers the ready session's config, then the sign-up config loaded below,
            // then a fixed default.
            val brand = ready?.config.str("brand") ?: state.config.str("brand") ?: "ridego"
            LaunchedEffect(Unit) {
                state.loadConfig(core)
            }
            // Steps back inside the flow first; only when state.back reports there is nothing to
            // go back to does the screen itself close.
            val back = {
                if (!state.back()) {
                    onBack()
                }
            }
            // The system back button takes the same path as the toolbar arrow.
            BackPressEffect { back() }
            val steps = state.steps
            val title = tr("su.rider.title")
            // The toolbar arrow is hidden on the work and done steps, but the system back button
            // still runs back there through BackPressEffect.
            val navigateBack: (() -> Unit)? = if (state.step != "work" && state.step != "done") {
                { back() }
            } else {
                null
            }
            KitScaffold(title, navigateBack) {
                SignupSteps(state, false, brand, onDone, core, onBack, steps)
            }
        }

        /** Rejects oversized photos, downscales non-original ones and hands the bytes on. */
        @JvmStatic
        fun deliverPhoto(
            onError: State<(String) -> Unit>,
            onPicked: State<(PickedPhoto) -> Unit>,
            bytes: ByteArray?,
            keepOriginal: Boolean
        ) {
            // A null byte array is dropped without reporting an error.
            if (bytes == null) {
                return
            }
            // Input above 40 MiB is refused before any downscaling is tried.
            if (bytes.size > 40 * 1024 * 1024) {
                onError.value(tr("su.doc.toobig"))
                return
            }
            var data: ByteArray = bytes
            // Unless the original is to be kept, the bytes go through downscaleJpeg with 1600. A
            // null result keeps the input bytes.
            if (!keepOriginal) {
                val smaller = downscaleJpeg(1600, data)
                if (smaller != null) {
                    data = smaller
                }
            }
            // The 10 MiB limit applies to the bytes handed on. For example, a 12 MiB original that
            // is kept, or that downscaleJpeg could not shrink, is refused here.
            if (data.size > 10 * 1024 * 1024) {
                onError.value(tr("su.doc.toobig"))
                return
            }
            onPicked.value(PickedPhoto(data))
        }

        @Composable
        @JvmStatic
        fun TermsLine(state: SignupState, core: Core) {
            val open = remember { mutableStateOf(false) }
            val error = remember { mutableStateOf<Throwable?>(null) }
            val locale = FormatUtils.language.value
            // Reloads whenever the app language changes. The previous error is cleared first, so a
            // stale message does not linger while the new load runs.
            LaunchedEffect(locale) {
                error.value = null
                try {
                    loadTerms(state, core)
                } catch (e: Exception) {
                    error.value = e
                }
            }
            // register sets this notice when the server reports that the terms changed.
            val notice = state.notice
            if (notice != null) {
                KitBanner(notice, Tone.WARN)
            }
            KitNote(tr("su.terms.line"))
            Text(
                tr("su.terms.see"),
                Modifier.clickable { open.value = true },
                color = appColors().link,
                fontWeight = FontWeight.Medium
            )
            val loadError = error.value
            if (loadError != null) {
                Text(errorMessage(loadError), color = appColors().danger, fontSize = 13.sp)
            }
            val terms = state.terms
            // The reader sheet needs loaded terms. A tap before they arrive sets the flag, and the
            // sheet appears once the terms are loaded.
            if (open.value && terms != null) {
                val title = terms.str("title") ?: tr("su.step.terms")
                KitSheet(title, { open.value = false }) {
                    TermsReader(state, terms)
                }
            }
        }

        /**
         * Rounds each axis to the nearest integer with halves going up, so (2.5, -1.5) becomes (3,
         * -1).
         */
        @JvmStatic
        fun roundOffset(offset: Offset): IntOffset {
            return IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
        }

        @Composable
        @JvmStatic
        fun TermsStep(state: SignupState, core: Core) {
            val error = remember { mutableStateOf<Throwable?>(null) }
            // Raised by the retry button; as an effect key it runs the load again.
            val reload = remember { mutableStateOf(0) }
            LaunchedEffect(reload.value, FormatUtils.language.value) {
                error.value = null
                try {
                    loadTerms(state, core)
                } catch (e: Exception) {
                    error.value = e
                }
            }
            // rememberAction runs register and exposes the busy and error values used by the
            // button and banner below.
            val action = rememberAction { register(state, core) }
            KitNote(tr("su.terms.intro"))
            val notice = state.notice
            if (notice != null) {
                KitBanner(notice, Tone.WARN)
            }
            val terms = state.terms
            // Until terms exist, the step shows a spinner or, after a failure, the error with a
            // retry, and renders nothing further.
            if (terms == null) {
                val loadError = error.value
                if (loadError == null) {
                    KitSpinner()
                } else {
                    KitBanner(errorMessage(loadError), Tone.BAD)
                    KitButton(tr("common.retry"), { reload.value = reload.value + 1 }, fillWidth = true)
                }
                return
            }
            KitCard {
                TermsReader(state, terms)
            }
            // Drivers also see the location notice, matching the LOCATION consent that register
            // adds for them.
            if (state.isDriver) {
                KitBanner(tr("su.terms.location"), Tone.INFO)
            }
            val actionError = action.error
            if (actionError != null) {
                KitBanner(errorMessage(actionError), Tone.BAD)
            }
            // The server may supply the accept label; otherwise the create text is used.
            val label = terms.str("accept_label") ?: tr("su.create")
            NextButton(state, label, action.busy, onClick = { action.run() })
        }

        @Composable
        @JvmStatic
        fun TermsDocument(document: JsonObject) {
            Text(document.str("title") ?: tr("su.step.terms"), fontWeight = FontWeight.Bold)
            for (section in document.objects("sections")) {
                val heading = section.str("heading") ?: ""
                if (!heading.isBlank()) {
                    // Headings are marked with heading semantics for accessibility services.
                    Text(heading, Modifier.semantics { heading() }, fontWeight = FontWeight.Bold)
                }
                for (block in section.objects("blocks")) {
                    // ITEM blocks get a bullet prefix and other kinds are plain paragraphs;
                    // missing text shows as an empty line.
                    val bullet = if (block.str("kind") == "ITEM") "\u2022 " else ""
                    val text = block.str("text") ?: ""
                    Text(bullet.plus(text), color = appColors().body)
                }
            }
        }

        /**
         * Packs start into the high 32 bits and end into the low 32, so textRange(2, 5) is (2 shl
         * 32) or 5. Negative values are rejected, but start may exceed end.
         */
        @JvmStatic
        fun textRange(start: Int, end: Int): Long {
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /**
         * No elements give the empty set and one element gives a singleton. More elements fill a
         * LinkedHashSet in argument order and drop repeats, so b, a, b iterates as b then a.
         */
        @JvmStatic
        fun <T> setOfAll(vararg elements: T): Set<T> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> Collections.singleton(elements[0])
                else -> {
                    val set = LinkedHashSet<T>(W2.A_2.l0(elements.size))
                    for (element in elements) {
                        set.add(element)
                    }
                    set
                }
            }
        }

        @Composable
        @JvmStatic
        fun VehicleStep(state: SignupState) {
            // A missing driver config or year limit yields 0, and that value is what submitVehicle
            // receives.
            val minYear = state.config.obj("driver").int("min_vehicle_year") ?: 0
            KitNote(tr("su.vehicle.intro"))
            val errors = state.errors
            KitField(tr("su.vehicle.make"), state.make, { state.make = it }, error = errors["make"])
            KitField(tr("su.vehicle.model"), state.model, { state.model = it }, error = errors["model"])
            KitField(
                tr("su.vehicle.year"),
                state.year,
                { state.year = it },
                error = errors["year"],
                keyboardType = KeyboardType.Number
            )
            KitField(tr("su.vehicle.color"), state.color, { state.color = it }, error = errors["color"])
            KitField(tr("su.vehicle.plate"), state.plate, { state.plate = it }, error = errors["plate"])
            KitField(
                tr("su.vehicle.seats"),
                state.seats,
                { state.seats = it },
                error = errors["seats"],
                keyboardType = KeyboardType.Number
            )
            Text(tr("su.vehicle.photos"), fontWeight = FontWeight.Bold)
            // One slot per vehicle photo kind. Each slot reuses DocumentPhoto, so picks land in
            // the same photos map as the documents.
            for (kind in state.vehiclePhotos) {
                DocumentPhoto(state, kind)
            }
            NextButton(state, onClick = { state.submitVehicle(minYear) })
        }

        /**
         * Keeps the ends and direction of the progression and changes only the step size. For
         * example, 10 downTo 1 with step 3 gives 10, 7, 4, 1; a zero or negative step throws.
         */
        @JvmStatic
        fun stepped(progression: IntProgression, step: Int): IntProgression {
            val positive = step > 0
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val signedStep = if (progression.step <= 0) -step else step
            return IntProgression.fromClosedRange(progression.first, progression.last, signedStep)
        }

        @Composable
        @JvmStatic
        fun WorkProgress(state: SignupState, core: Core) {
            val attempt = remember { mutableStateOf(0) }
            // Runs the queued work when first shown, and again each time retry raises attempt.
            LaunchedEffect(attempt.value) {
                runWork(state, core)
            }
            Text(tr("su.work.title"), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            KitNote(tr("su.work.keep"))
            val work = state.work
            for (step in work) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(RowGap),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(step.label)
                        val detail = step.detail
                        // An empty detail means there is no message; a non-empty one is shown in
                        // the danger colour.
                        if (detail.length > 0) {
                            Text(detail, color = appColors().danger, fontSize = 13.sp)
                        }
                    }
                    // ok, ko and run show a check, a cross and an ellipsis; any other status shows
                    // blank.
                    when (step.status) {
                        "ok" -> KitIcon("check", null, 20, appColors().success)
                        "ko" -> KitIcon("x", null, 20, appColors().danger)
                        "run" -> Text("\u2026", color = appColors().muted)
                        else -> Text("", color = appColors().muted)
                    }
                }
            }
            // Retry appears as soon as any step has failed.
            if (work.any { it.status == "ko" }) {
                KitButton(
                    tr("su.work.retry"),
                    { attempt.value = attempt.value + 1 },
                    kind = ButtonKind.PRIMARY,
                    fillWidth = true
                )
            }
        }

        /**
         * NaN and infinities get their usual names. Other values are scaled by 10 and rounded half
         * up, so 1.26 gives 12.6, then 13, then 1.3.
         */
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            val decimals = max(1, 0)
            val factor = 10.0.pow(decimals).toFloat()
            val scaled = value * factor
            val whole = scaled.toInt()
            val rounded = (if (scaled - whole >= 0.5f) whole + 1 else whole) / factor
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        @Composable
        @JvmStatic
        fun YouStep(state: SignupState, core: Core, brand: String, onDone: () -> Unit) {
            val isDriver = state.isDriver
            // rider is the flag validateYou expects; it is true outside the driver flow.
            val rider = !isDriver
            // Only riders get the country picker in this step.
            if (!isDriver) {
                CountryStep(state, core, brand)
            }
            val errors = state.errors
            KitField(tr("su.first_name"), state.firstName, { state.firstName = it }, error = errors["first_name"])
            // Last name is marked optional only for riders whose config does not require it;
            // drivers always see the plain label.
            val lastNameLabel = tr("su.last_name") +
                if (!isDriver && !state.isRequired("last_name")) " " + tr("su.optional") else ""
            KitField(lastNameLabel, state.lastName, { state.lastName = it }, error = errors["last_name"])
            KitField(
                tr("su.phone"),
                state.phone,
                { state.phone = it },
                hint = tr("su.phone.hint"),
                error = errors["phone"],
                keyboardType = KeyboardType.Phone
            )
            KitField(
                tr("su.password"),
                state.password,
                { state.password = it },
                hint = tr("su.password.hint"),
                error = errors["password"],
                password = true
            )
            val emailLabel = tr("su.email") + " " + tr("su.optional")
            KitField(
                emailLabel,
                state.email,
                { state.email = it },
                error = errors["email"],
                keyboardType = KeyboardType.Email
            )
            // A blank email adds a warning but is not an error.
            if (state.email.isBlank()) {
                KitNote(tr("su.email.warn"))
            }
            // Address and ID number appear only for riders, each marked optional unless the config
            // requires it.
            if (!isDriver) {
                val addressLabel = tr("su.address") +
                    if (!state.isRequired("address")) " " + tr("su.optional") else ""
                KitField(
                    addressLabel,
                    state.address,
                    { state.address = it },
                    hint = tr("su.address.hint"),
                    error = errors["address"],
                    singleLine = false
                )
                val idLabel = tr("su.id_number") +
                    if (!state.isRequired("id_number")) " " + tr("su.optional") else ""
                KitField(idLabel, state.idNumber, { state.idNumber = it }, error = errors["id_number"])
            }
            // Riders create the account from this step once validation passes, while drivers only
            // validate here and move on to the next step.
            if (!isDriver) {
                TermsLine(state, core)
                val action = rememberAction { register(state, core) }
                val actionError = action.error
                if (actionError != null) {
                    KitBanner(errorMessage(actionError), Tone.BAD)
                }
                // validateYou runs first, so a request whose fields the client already rejects is
                // never sent.
                NextButton(state, tr("su.create"), action.busy, onClick = {
                    if (validateYou(state, rider)) {
                        action.run()
                    }
                })
            } else {
                NextButton(state, onClick = {
                    if (validateYou(state, rider)) {
                        state.next()
                    }
                })
            }
        }

        /**
         * Covers from up to but not including to, so openRange(0, 3) is 0..2. A to of
         * Int.MIN_VALUE gives the empty range, since to - 1 would wrap around.
         */
        @JvmStatic
        fun openRange(from: Int, to: Int): IntRange {
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(from, to - 1)
        }

        /** Fills the error map for the personal details step and reports whether it stayed empty. */
        @JvmStatic
        fun validateYou(state: SignupState, rider: Boolean): Boolean {
            val errors = state.errors
            // Cleared first, so errors from earlier attempts or from other steps do not survive.
            errors.clear()
            if (rider && state.country == null) {
                errors["country"] = tr("su.err.required")
            }
            if (state.firstName.isBlank()) {
                errors["first_name"] = tr("su.err.required")
            }
            if (state.lastName.isBlank() && (!rider || state.isRequired("last_name"))) {
                errors["last_name"] = tr("su.err.required")
            }
            // phoneE164 must be a plus followed by 8 to 15 digits with no spaces; for example,
            // +59170012345 passes and +591 700 does not. The hint shows the country's phone code.
            if (!Regex("^\\+\\d{8,15}$").matches(state.phoneE164)) {
                val code = state.country.str("phone_code") ?: "591"
                errors["phone"] = tr("su.err.phone", "example" to "+" + code + " 70012345")
            }
            val password = state.password
            // Counts code points, so a character outside the basic plane counts once; seven
            // letters plus one emoji pass.
            if (password.codePointCount(0, password.length) < 8) {
                errors["password"] = tr("su.err.password")
            }
            if (!state.email.isBlank()) {
                val email = state.email.trim()
                if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) {
                    errors["email"] = tr("su.err.email")
                }
            }
            // Address and ID number are required only in the rider flow, and only when isRequired
            // says so.
            if (rider && state.isRequired("address") && state.address.isBlank()) {
                errors["address"] = tr("su.err.required")
            }
            if (rider && state.isRequired("id_number") && state.idNumber.isBlank()) {
                errors["id_number"] = tr("su.err.required")
            }
            return errors.isEmpty()
        }

        /** Parses an absolute URI with a host and without user info; anything else yields null. */
        @JvmStatic
        fun safeUri(value: String?): URI? {
            try {
                if (value != null && !value.isBlank()) {
                    val uri = URI(value.trim())
                    if (uri.isAbsolute) {
                        val host = uri.host
                        if (host != null && host.length != 0 && uri.rawUserInfo == null) {
                            return uri
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed input yields null.
            }
            return null
        }

        @JvmStatic
        fun checkHyphen(index: Int, value: String) {
            // Throws IllegalArgumentException when the character at index is not a hyphen; an
            // index past the end throws from the lookup itself.
            require(value[index] == '-') { "Expected '-' (hyphen) at index 8, but was " + value[index] }
        }

        /** Stores the picked country, resets the city choice and prefills the phone prefix when still empty. */
        @JvmStatic
        fun selectCountry(state: SignupState, core: Core, country: JsonObject) {
            state.country = country
            // A new country invalidates the city choice, so the locality, the served city and the
            // not-listed flag all reset.
            state.locality = null
            state.servedCity = null
            state.cityNotListed = false
            state.errors.remove("country")
            val phone = state.phone
            // The phone is replaced only while it is blank or just a prefix. For example, +591
            // followed by a space becomes the new country's prefix, but +591 7001 is kept.
            if (phone.isBlank() || Regex("^\\+\\d{0,4}\\s?$").matches(phone)) {
                val code = country.str("phone_code")
                // A missing phone code leaves only a plus and a space.
                state.phone = "+" + (code ?: "") + " "
            }
            // Runs in core's scope, which is independent of any composition, so closing the picker
            // does not cancel the refresh.
            core.scope.launch {
                refreshCountry(state, core)
            }
        }

        /** [selectCountry] under the name the Java country picker uses. */
        @JvmStatic
        fun applyAction(state: SignupState, core: Core, country: JsonObject) = selectCountry(state, core, country)

        /** Registers the account, maps validation errors back to their fields and queues driver uploads. */
        @JvmStatic
        suspend fun register(state: SignupState, core: Core) {
            // Fetches the terms unless the held copy already matches, so the consent below names
            // the document currently held. Returns without registering only if no terms are held
            // afterwards.
            loadTerms(state, core)
            val terms = state.terms ?: return
            // One consent covers the terms, carrying read_to_end as tracked by the reader; drivers
            // add a LOCATION consent with the same version.
            val consents = buildList {
                add(
                    jsonObjectOf(
                        "policy_type" to terms.str("kind"),
                        "policy_version" to terms.str("version"),
                        "document_sha256" to terms.str("sha256"),
                        "language" to terms.str("language"),
                        "read_to_end" to state.readToEnd
                    )
                )
                if (state.isDriver) {
                    add(jsonObjectOf("policy_type" to "LOCATION", "policy_version" to terms.str("version")))
                }
            }
            val client = core.client
            // A fresh UUID makes each registration attempt's device id differ from the client's
            // own id. The model text is cut to 120 characters, and an empty model or OS version is
            // sent as null.
            val device = jsonObjectOf(
                "device_id" to client.deviceId + "-signup-" + UUID.randomUUID(),
                "platform" to client.platform,
                "app_version" to client.appVersion,
                "model" to client.model.take(120).ifEmpty { null },
                "os_version" to client.osVersion.ifEmpty { null }
            )
            // Fields shared by both roles, spread into each role's request body below.
            val fields = arrayOf(
                "phone" to state.phoneE164,
                "password" to state.password,
                "email" to state.email.trim().ifEmpty { null },
                "first_name" to state.firstName.trim(),
                "last_name" to state.lastName.trim().ifEmpty { null },
                "locale" to FormatUtils.language.value.code,
                "country_code" to state.country.str("code"),
                "device" to device,
                "consents" to consents
            )
            val response: JsonObject?
            try {
                response = if (state.isDriver) {
                    // Drivers send either a locality id or a written city name, depending on the
                    // not-listed flag; the other value is null.
                    val localityId = if (state.cityNotListed) null else state.locality.str("locality_id")
                    val cityName = if (state.cityNotListed) state.cityWritten.trim().ifEmpty { null } else null
                    val body = jsonObjectOf(
                        *fields,
                        "locality_id" to localityId,
                        "city_name" to cityName,
                        "address" to state.address.trim()
                    )
                    client.call("POST /v1/auth/register/driver", body = body).asObject()
                } else {
                    // Riders send address and ID number only when they are filled in.
                    val body = jsonObjectOf(
                        *fields,
                        "address" to state.address.trim().ifEmpty { null },
                        "id_number" to state.idNumber.trim().ifEmpty { null }
                    )
                    client.call("POST /v1/auth/register/rider", body = body).asObject()
                }
            } catch (e: ApiException) {
                // On changed terms the held copy is dropped, a notice is set for the UI and the
                // new version is fetched, so the next attempt consents to it. If that fetch
                // throws, its exception replaces e.
                if (e.code == "TERMS_CHANGED") {
                    state.terms = null
                    state.notice = tr("su.terms.reload")
                    loadTerms(state, core)
                }
                if (e.code == "VALIDATION_FAILED") {
                    val field = e.details.str("field")
                    // Maps server field names to the place-step error keys: city_name to
                    // city_written, and both city ids to city.
                    val placeFields = mapOf(
                        "address" to "address",
                        "city_name" to "city_written",
                        "locality_id" to "city",
                        "city_id" to "city"
                    )
                    val youFields = listOf("phone", "password", "email", "first_name", "last_name", "address", "id_number")
                    val errors = state.errors
                    // For drivers the place fields are checked before the personal-details list,
                    // so an address error moves to the place step; for riders it moves to the you
                    // step.
                    if (state.isDriver && placeFields.containsKey(field)) {
                        state.goToStep(state.steps.indexOf("place"))
                        // Address and written city get the plain required text; the city ids get
                        // the mapped validation message.
                        errors[placeFields[field]!!] =
                            if (field != "address" && field != "city_name") errorMessage(e) else tr("su.err.required")
                    } else if (youFields.contains(field)) {
                        state.goToStep(state.steps.indexOf("you"))
                        // Only email, phone and password have their own messages; the other fields
                        // show the required text.
                        errors[field!!] =
                            if (field == "email" || field == "phone" || field == "password") errorMessage(e) else tr("su.err.required")
                    }
                }
                // Rethrown after the mapping, so the caller's action still reports the error.
                throw e
            }
            // On success the password is dropped from state at once.
            state.token = response.obj("tokens").str("access_token")
            state.password = ""
            if (state.isDriver) {
                state.waitlisted = response.obj("driver").bool("waitlisted")
                // The work steps carry the new token in their own header map.
                val headers = mapOf("Authorization" to "Bearer " + state.token)
                val work = state.work
                work.clear()
                // The account step is added already marked ok, so the progress list starts with
                // one finished row.
                val accountStep = WorkStep(tr("su.work.account")) {}
                accountStep.status = "ok"
                work.add(accountStep)
                // Queued in a fixed order: each chosen document, then the vehicle data, the
                // vehicle photos and the final submit.
                for (group in state.requiredDocuments) {
                    val kind = state.chosenDocument(group)
                    val label = tr("su.work.upload", "what" to tr("su.doc.".plus(kind)))
                    work.add(WorkStep(label) { uploadDocument(client, kind, state, headers) })
                }
                work.add(WorkStep(tr("su.work.vehicle")) { sendVehicle(state, client, headers) })
                for (kind in state.vehiclePhotos) {
                    val label = tr("su.work.upload", "what" to tr("su.doc.".plus(kind)))
                    work.add(WorkStep(label) { uploadVehiclePhoto(client, state, kind, headers) })
                }
                work.add(WorkStep(tr("su.work.submit")) { submitApplication(client, headers) })
                // The flow moves to the work step, where WorkProgress hands the queue to runWork.
                state.step = "work"
                return
            }
            // Riders only register here: the new session is ended at once and the flow jumps to
            // done.
            logout(state, core)
            state.step = "done"
        }

        /** Lower-cases, trims and strips combining marks so text can be matched loosely. */
        @JvmStatic
        fun searchKey(value: String): String {
            // Lower-cases before decomposing, so "  Éxito " becomes éxito, then e plus a combining
            // accent, and finally exito.
            val lower = value.lowercase(Locale.ROOT)
            val decomposed = Normalizer.normalize(lower.trim(), Normalizer.Form.NFD)
            return Regex("\\p{M}+").replace(decomposed, "")
        }
    }
}
