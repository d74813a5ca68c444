/*
 * A grab bag of static helpers used across the app's UI layer. It includes binary searches over
 * `ParagraphInfo` lists, arithmetic on packed text ranges and coordinate pairs, and list and index
 * bound checks. It also holds platform compatibility shims for tracing, handlers, system bars,
 * location fixes and the emoji font provider. The composable functions are written directly
 * against the composer's group protocol. Each one opens a restart group, reads remembered slots in
 * a fixed order, and either skips or emits content, then registers a restart lambda with the same
 * arguments. The only shared mutable state is the pair of reflection caches used by
 * `isTraceTagEnabled` on older API levels.
 */
package app.ui2

import activity.ComposeSupport

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.Window

import androidx.compose.foundation.e_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import app.compose.ComposerGroup as ComposeUtils
import base.RestartCallback

import okio.Buffer.UnsafeCursor

import checks.PermissionChecker

import collections.ListIndices
import collections.ListTail

import compat.Shortcuts

import app.map.ButtonStyle
import app.map.ComposeWidgets as Components
import app.map.ButtonStyleType as NoticeLevel

import g.a_2 as ActivityContract

import kotlin.Pair as Entry

import coroutines.Timeouts

import dialog.DialogContent
import dialog.DialogDisposer
import dialog.DialogLambdas
import dialog.DialogMeasurePolicy
import androidx.compose.ui.window.DialogProperties
import dialog.DialogUpdater
import dialog.DialogWrapper

import emoji.EmojiConfig
import emoji.FontLoader
import emoji.SignatureReaderApi28

import enums.EnumEntryList

import android.view.InputEvent

import i3.a_2 as Callback0
import i3.c_2 as Callback1
import i3.e_2 as Callback2

import fonts.FontRequest

import geometry.PackedInts
import geometry.PackedRanges

import androidx.compose.foundation.gestures.FlingBehavior

import handlers.HandlerApi28

import app.support.RiderSupport
import i18n.FormatUtils

import insets.DecorFitting

import items.ItemRestart

import kotlinx.serialization.json.JsonObject

import O.a_2 as ComposableLambda
import lambdas.ComposableLambdas

import layout.Arrangements
import layout.Columns
import androidx.compose.foundation.layout.Arrangement.Horizontal as HorizontalArrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalArrangement

import lazy.LazyColumnRestart
import lazy.LazyItemContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider as LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import lazy.LazyListStates
import lazy.LazyRowRestart

import location.LocationFix

import material.Texts

import modifier.Alignments
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import androidx.compose.ui.Modifier
import modifier.ModifierNode
import modifier.Modifiers
import androidx.compose.ui.Alignment.Vertical as VerticalAlignment

import node.DelegatingNode
import node.LayoutNode
import location.LocationProvider
import node.NodeSetters
import node.NodeTraversal
import node.SemanticsModifierNode

import app.payment.PermissionMarkLambda as DismissPermissionPrompt
import permissions.PermissionPromptContent
import app.payment.PermissionCheckCoroutine as PermissionPromptEffect
import app.payment.NotificationGateLambda as PermissionPromptRestart

import platform.Locals

import pm.SignatureReader

import app.json.ApiResponses as JsonFields
import runtime.ComposerConstants
import G.p_2 as ComposerImpl
import runtime.Effects
import runtime.Markers
import G.d0_2 as MutableValue
import runtime.RestartLambda

import saveable.SaveableStateHolder

import app.screens.CameraPermissionCoroutine as CameraPermissionRequest
import app.screens.CancelDialogContent as CancelDialogBody
import app.screens.ScreenLambda as CancelDialogButtons
import screens.CancelDialogRestart
import screens.CancelTripAction
import screens.HostedView
import screens.PermissionResultHandler
import app.screens.ScreenLambda2 as ScreenContent
import screens.StateCallback
import screens.StateSetter
import app.screens.CancelEventCoroutine as TripCancelledEffect
import screens.TripScreenRestart
import screens.ViewHostCallbacks
import screens.ViewHostRestart
import app.screens.ChargeActionFunction as WalletScanRestart

import androidx.compose.foundation.ScrollState
import scroll.ScrollStateFactory

import semantics.SemanticsNode

import support.Helpers

import text.ParagraphInfo
import text.TextRanges

import tracing.TraceApi29

import tracking.FreshFixRequest

import vectors.MutableVector

import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.UUID

/**
 * The abstract pair below is independent of the companion helpers; no code in the companion calls
 * `process` or `accepts`.
 */
abstract class ComposeHelpers {

    abstract fun process(event: InputEvent): Any?

    abstract fun accepts(event: InputEvent): Boolean

    companion object {

        /**
         * Cached value of the `Trace.TRACE_TAG_APP` field, read by reflection the first time
         * `isTraceTagEnabled` runs below API 29. It stays 0 until then.
         */
        @JvmField
        var traceTagApp: Long = 0L

        /**
         * Reflected `Trace.isTagEnabled(long)` handle. A non-null value doubles as the flag that
         * `traceTagApp` has already been loaded, so the two fields are always written together.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Binary search by line index rather than character index: a segment matches when
         * `startLineIndex <= lineIndex < endLineIndex`. It returns the matching position, or
         * `-(insertionPoint + 1)` when no segment covers the line. For example, with segments
         * spanning lines [0,2) and [2,5), `lineIndex` 3 returns 1. The list must be sorted by line
         * and non-overlapping for the halving to be valid.
         */
        @JvmStatic
        fun findIndexByEnd(lineIndex: Int, segments2: ArrayList<ParagraphInfo>): Int {
            var low = 0
            var high = segments2.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val value = segments2[mid].startLineIndex
                // `cmp` is 1 when the segment lies wholly after the target, -1 when it ends at or
                // before it, and 0 when it contains it. Ends are exclusive, so a segment ending
                // exactly at `lineIndex` is treated as before it.
                val cmp = if (value > lineIndex) 1 else if (segments2[mid].endLineIndex <= lineIndex) -1 else 0
                if (cmp < 0) {
                    low = mid + 1
                } else {
                    if (cmp <= 0) {
                        return mid
                    }
                    high = mid - 1
                }
            }
            // Same negative encoding as `java.util.Collections.binarySearch`, so a caller can tell
            // a miss from index 0. A miss at insertion point 0 yields -1, never 0.
            return -(low + 1)
        }

        /**
         * Finds the segment whose vertical span `[top, bottom)` contains `y`. Values at or above
         * the top edge and at or below the last bottom are clamped to the first and last segment,
         * so those two cases never return a negative result.
         */
        @JvmStatic
        fun findIndexByFraction(segments2: ArrayList<ParagraphInfo>, y: Float): Int {
            if (y <= 0.0f) {
                return 0
            }
            // `ListTail.last` is called on the list, so an empty list reaches this line only when
            // `y` is positive. The `y <= 0` test above is what keeps an empty list from being
            // touched in that case.
            if (y >= (ListTail.last(segments2) as ParagraphInfo).bottom) {
                return ListIndices.lastIndex(segments2)
            }
            var low = 0
            var high = segments2.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val segment = segments2[mid]
                val segStart = segment.top
                val segEnd = segment.bottom
                // Same three-way comparison as `findIndexByEnd`, but on pixel offsets. A `y` that
                // falls in a gap between one segment's bottom and the next one's top matches
                // nothing and ends up with the negative insertion-point result.
                val cmp = if (segStart > y) 1 else if (segEnd <= y) -1 else 0
                if (cmp < 0) {
                    low = mid + 1
                } else {
                    if (cmp <= 0) {
                        return mid
                    }
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        /**
         * Calls `action` for each non-empty segment that starts before the range's end, beginning
         * at the segment that contains the range's start. The walk stops at the first segment
         * whose `startIndex` reaches `TextRanges.end(range2)`, so the list must be ordered by
         * character index.
         */
        @JvmStatic
        fun forEachInRange(segments: ArrayList<ParagraphInfo>, range2: Long, action: Callback1) {
            // Uses the character-index search, so the start offset of `range2` must fall inside
            // some segment for the index to be usable as a list position.
            var index = findIndexByStart(TextRanges.start(range2), segments)
            val segmentCount = segments.size
            while (true) {
                if (index >= segmentCount) {
                    return
                }
                val segment = segments[index]
                // End is exclusive: with range [4,10), a segment starting at 10 stops the loop,
                // while one starting at 9 is still visited.
                if (segment.startIndex >= TextRanges.end(range2)) {
                    return
                } else {
                    // Segments with `startIndex == endIndex` cover no characters and are skipped
                    // without calling the action, but the index still advances past them.
                    if (segment.startIndex != segment.endIndex) {
                        action.invoke(segment)
                    }
                    index++
                }
            }
        }

        // Walks the modifier chain for the first semantics node (kind bit 8) that merges its descendants.
        @JvmStatic
        fun findFirstModifierNode(layoutNode: LayoutNode): SemanticsModifierNode? {
            // `nodes.head` is forced non-null, so a layout node with no modifier chain throws here
            // instead of returning null.
            var head = layoutNode.nodes.head as ModifierNode?
            var found: ModifierNode? = null
            // `aggregateChildKindSet` summarises the kinds found at this node and everything after
            // it. When bit 8 is clear, no semantics node exists anywhere in the chain and the
            // whole walk is skipped.
            if ((head!!.aggregateChildKindSet and 8) != 0) {
                search@ while (head != null) {
                    // Only heads whose own `kindSet` carries bit 8 are expanded. Others are passed
                    // over and the outer loop moves to `head.child`.
                    if ((head.kindSet and 8) != 0) {
                        var node: ModifierNode? = head
                        // Allocated lazily: a delegate tree with at most one matching delegate per
                        // level is walked with `node` alone and never allocates.
                        var stack: MutableVector? = null
                        while (node != null) {
                            // A semantics node that does not merge descendants is not a match.
                            // Control falls through to the pop at the bottom, and the search
                            // continues with any stacked siblings or the next head.
                            if (node is SemanticsModifierNode) {
                                if (node.mergesDescendants()) {
                                    found = node
                                    break@search
                                }
                            } else if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                                // Scans the delegate list. The first delegate with bit 8 becomes
                                // the next `node` to examine. When a second one turns up, the
                                // pending `node` and every later match move onto the stack, so all
                                // of them are visited depth-first.
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Exactly one matching delegate means `node` already points at it,
                                // so the inner loop restarts on it without touching the stack.
                                // With zero or several, the next node comes from the stack
                                // instead.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // `NodeTraversal.pop` is given a possibly null stack. The inner loop
                            // ends once it yields null, which sends control back to the outer
                            // walk.
                            node = NodeTraversal.pop(stack)
                        }
                    }
                    // Stops the outer walk once no later node in the chain can carry bit 8,
                    // avoiding a scan of the rest of the chain.
                    if ((head.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            return found as SemanticsModifierNode?
        }

        /**
         * Opens a private-mode (`0`) `SharedPreferences` file under the fixed name shown,
         * preferring the application context.
         */
        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            // `applicationContext` can be null for a context that is not yet attached. In that
            // case the passed context is used directly so the call still succeeds.
            val replContext  = context.applicationContext ?: context
            return replContext.getSharedPreferences("com.google.firebase.messaging", 0)
        }

        /**
         * Reports whether app-tag tracing is active. API 29 and later use the public API; older
         * versions fall back to reflection, which is cached in the two companion fields.
         */
        @JvmStatic
        fun isTraceTagEnabled(): Boolean {
            return if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            } else {
                try {
                    // Reflection runs once. Later calls reuse the cached `Method` and tag value,
                    // so only the first call below API 29 pays the lookup cost.
                    if (isTagEnabledMethod == null) {
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null as Any?)
                        isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", *arrayOf<Class<Any?>>(Long::class.javaPrimitiveType as Class<Any?>))
                    }
                    // The boxed `traceTagApp` is passed as the single argument, and the boxed
                    // `Boolean` result is unboxed by the cast.
                    return isTagEnabledMethod!!.invoke(null as Any?, *arrayOf<Any>(traceTagApp)) as Boolean
                } catch (exc: Exception) {
                    // An exception thrown inside `isTagEnabled` itself is surfaced to the caller
                    // instead of being swallowed. A `RuntimeException` is rethrown as-is, and
                    // anything else is wrapped.
                    if (exc is InvocationTargetException) {
                        val cause = exc.cause
                        if (cause is RuntimeException) {
                            throw cause
                        } else {
                            throw RuntimeException(cause)
                        }
                    }
                    // Lookup or access failures, such as a missing field or method, are logged at
                    // verbose level and treated as tracing off. In that case the method field
                    // stays null and the lookup is retried on the next call.
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", exc)
                    return false
                }
            }
        }

        /**
         * Returns an immutable one-element list; any attempt to add or remove throws
         * `UnsupportedOperationException`.
         */
        @JvmStatic
        fun <T : Any?> singletonListOf(t: T): List<T> {
            return Collections.singletonList(t)
        }

        // Returns the last known fix when a fresh one cannot be requested or does not arrive in time.
        @JvmStatic
        suspend fun awaitResult(provider: LocationProvider, timeoutMillis: Long): Any? {
            // A disabled provider yields null, not a stale fix. Callers must therefore handle null
            // separately from an old position.
            if (!provider.isEnabled()) {
                return null
            }
            if (!provider.canRequestFresh()) {
                return provider.lastKnownFix()
            }
            // `withTimeoutOrNull` returns null when the fresh request does not complete within
            // `timeoutMillis`. That null sends control to the last-known fallback on the next
            // line.
            val fix = Timeouts.withTimeoutOrNull(timeoutMillis, FreshFixRequest(provider, null)) as LocationFix?
            return fix ?: provider.lastKnownFix()
        }

        /**
         * Alternates characters from the two strings, starting with `first`, which must be equal
         * in length or exactly one longer. For example, "ace" and "bd" produce "abcde".
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // A difference of 0 or 1 is accepted. A shorter `first`, or one longer by two or more,
            // throws before any output is built.
            val diff = first.length - second.length
            if (diff !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            // Capacity is the exact result length, so the builder never grows.
            val sb = StringBuilder(first.length + second.length)
            var i = 0
            // Loops over `first` only. When `first` is one longer, its last character is appended
            // alone because `second` has no counterpart at that index.
            while (i < first.length) {
                sb.append(first[i])
                if (second.length > i) {
                    sb.append(second[i])
                }
                i++
            }
            return sb.toString()
        }

        /**
         * Remembers a `ScrollState` that survives saved-state restoration through
         * `ScrollState.Saver`, with an empty inputs array so the saveable key depends only on
         * position in the composition.
         */
        @JvmStatic
        fun rememberSavedState(composer: ComposerImpl): ScrollState {
            val inputs = arrayOf<Any?>()
            val saver = ScrollState.Saver
            // `changedInt(0)` compares a constant, so it reports a change only when the slot holds
            // a different value. In steady state the factory below is built once and reused.
            val changed = composer.changedInt(0)
            var rememberedValue = composer.rememberedValue()
            // The factory is a remembered lambda, not the state itself. It is only invoked by
            // `rememberSaveable` when there is no restored value.
            if (changed || rememberedValue === ComposerConstants.EMPTY) {
                rememberedValue = ScrollStateFactory(0, 2)
                composer.updateRememberedValue(rememberedValue)
            }
            // The trailing arguments are passed straight through as the composer's changed and
            // default bit masks for `rememberSaveable`.
            return Helpers.rememberSaveable(inputs, saver, rememberedValue as Callback0, composer, 0, 4) as ScrollState
        }

        /**
         * Picks the system-bar appearance path by API level: 35 and up, 30 to 34, and a legacy
         * `systemUiVisibility` path below 30.
         */
        @JvmStatic
        fun setLightSystemBars(window: Window, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                DecorFitting.applyApi35(window, enabled)
            } else if (Build.VERSION.SDK_INT >= 30) {
                DecorFitting.applyApi30(window, enabled)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // When `enabled` is true, the bits in mask 0x700 are cleared; otherwise they are
                // set. All other visibility bits are kept as they were.
                decorView.systemUiVisibility = if (enabled) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        /**
         * Note the argument order: the `value` comes first in the parameter list, but the key
         * becomes the pair's first component.
         */
        @JvmStatic
        fun createNamedArg(value: Any?, key: String): Entry<String, Any?> {
            return Entry(key, value)
        }

        /**
         * Converts a platform `Location` into the app's `LocationFix`. Optional fields are carried
         * over only when the location reports having them.
         */
        @JvmStatic
        fun toLocationFix(location: Location): LocationFix {
            val latitude = location.latitude
            val longitude = location.longitude
            // Without an accuracy reading, a fixed 50.0 metres is assumed so that downstream code
            // always has a number.
            val horizontalAccuracy: Double =
                if (location.hasAccuracy()) location.accuracy.toDouble() else 50.0
            // Speed and bearing become null instead of 0 when absent, so a stationary reading of 0
            // can be told apart from "unknown".
            val speedMps: Double? = if (location.hasSpeed()) location.speed.toDouble() else null
            val headingDegrees: Double? = if (location.hasBearing()) location.bearing.toDouble() else null
            // The mock flag uses `isMock` on API 31 and up, and the older `isFromMockProvider`
            // property below that.
            return LocationFix(
                latitude,
                longitude,
                horizontalAccuracy,
                speedMps,
                headingDegrees,
                location.time, // epoch ms
                if (Build.VERSION.SDK_INT >= 31) location.isMock else location.isFromMockProvider,
            )
        }

        /**
         * XORs every byte reachable through an okio `UnsafeCursor` with `key`, repeating the key
         * cyclically. The key position carries across buffer segments, so the result is the same
         * as XORing one contiguous array.
         */
        @JvmStatic
        fun applyXorMask(cursor: UnsafeCursor, key: ByteArray) {
            // `keyLength` must be non-zero, or the modulo below divides by zero.
            val keyLength = key.size
            // `keyIndex` is not reset per segment. With a 3-byte key and a 5-byte first segment,
            // it runs 0,1,2,0,1, so the second segment starts at `key[2]`.
            var keyIndex = 0
            var offset: Long
            do {
                val data = cursor.data
                var index = cursor.start
                val end = cursor.end
                // A cursor that is not positioned on a segment has null `data`. Its range is
                // skipped and the seek below advances it.
                if (data != null) {
                    while (index < end) {
                        // `wrapped` is the reduced index, so `keyIndex` stays within 1 to
                        // `keyLength` instead of growing without bound over a large buffer.
                        val wrapped = keyIndex % keyLength
                        data[index] = (data[index].toInt() xor key[wrapped].toInt()).toByte()
                        index++
                        keyIndex = wrapped + 1
                    }
                }
                // Reaching the loop check with the cursor offset already equal to the buffer size
                // means there was nothing to read, and the call fails with "no more bytes".
                val currentOffset = cursor.offset
                val buffer = cursor.buffer!!
                if (currentOffset == buffer.size) {
                    throw IllegalStateException("no more bytes")
                }
                // An offset of -1 means the cursor was not yet positioned, so the seek goes to 0.
                // Otherwise it moves just past the current segment, and `seek` returning -1 at the
                // end of the buffer ends the loop.
                offset = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

        /**
         * Adjusts `range1` for the removal of the characters in `range2`. Positions after the
         * removed span shift left by its length, and positions inside it collapse to its start.
         * Both arguments and the result are packed start/end pairs.
         */
        @JvmStatic
        fun intersectRanges(range1: Long, range2: Long): Long {
            var start = TextRanges.start(range1)
            var end = TextRanges.end(range1)
            // The ranges overlap only if each starts before the other ends. Ends are exclusive, so
            // touching ranges such as [2,4) and [4,6) count as disjoint.
            if (TextRanges.start(range2) < TextRanges.end(range1) && TextRanges.start(range1) < TextRanges.end(range2)) {
                // `range2` covers all of `range1`, so the whole range is removed. For example,
                // [3,5) with [2,6) removed collapses to the empty range [2,2).
                if (TextRanges.start(range2) <= TextRanges.start(range1) && TextRanges.end(range1) <= TextRanges.end(range2)) {
                    start = TextRanges.start(range2)
                    end = start
                } else if (TextRanges.start(range1) <= TextRanges.start(range2) && TextRanges.end(range2) <= TextRanges.end(range1)) {
                    // `range1` contains `range2`, so only its end moves left. For example, [2,8)
                    // with [3,5) removed becomes [2,6).
                    end -= TextRanges.length(range2)
                } else {
                    // Partial overlap. If the removed span starts inside `range1`, the tail is
                    // cut: [2,6) minus [4,8) gives [2,4). Otherwise the head is cut and the rest
                    // shifts: [4,8) minus [2,6) gives [2,4).
                    val otherStart = TextRanges.start(range2)
                    if (start >= TextRanges.end(range2) || otherStart > start) {
                        end = TextRanges.start(range2)
                    } else {
                        start = TextRanges.start(range2)
                        end -= TextRanges.length(range2)
                    }
                }
            } else if (end > TextRanges.start(range2)) {
                // Disjoint, with `range1` lying after the removed span, so both ends shift left by
                // its length. For example, [6,9) minus [2,4) gives [4,7). A `range1` before the
                // span falls through unchanged.
                start -= TextRanges.length(range2)
                end -= TextRanges.length(range2)
            }
            // The result is always built from the possibly adjusted `start` and `end`, even when
            // neither was touched.
            return PackedRanges.pack(start, end)
        }

        /**
         * Appends an element built from `scrollState` after the given modifier, so it applies
         * inside any modifiers already on the chain.
         */
        @JvmStatic
        fun applyModifier(modifier: Modifier, scrollState: ScrollState): Modifier {
            return Modifiers.then(modifier, e_2(scrollState))
        }

        // Web Mercator y in [0, 1] for a latitude in degrees, clamped to +-85.0511.
        @JvmStatic
        fun latitudeToMercatorY(latitude: Double): Double {
            // Degrees are converted to radians with pi. Clamping first keeps `one - sin` away from
            // zero at the poles, where the logarithm would diverge.
            val sin = Math.sin(Math.max(-85.0511, Math.min(85.0511, latitude)) * 3.141592653589793 / 180)
            val one = 1.0
            // Dividing by 4 pi maps the clamped range onto [0, 1], with north at 0. Latitude 0
            // gives log(1) = 0 and so 0.5. At 85.0511 the log term is about 2 pi, giving 0.5 - 0.5
            // = 0.
            return 0.5 - Math.log((one + sin) / (one - sin)) / 12.566370614359172
        }

        /**
         * Hosts a `HostedView` inside composition. The view is created once per call site, gets
         * disposal and factory callbacks, and reads the latest `onEvent` and `onDismiss` through
         * state so that new lambdas do not rebuild it.
         */
        @JvmStatic
        fun hostedView(modifier: Modifier, onEvent: Callback1, onDismiss: Callback0, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1319567226)
            // Skips only when the composer is skipping and the masked bits match 146. `onEvent`
            // contributes 16 when unchanged and 32 when changed, and only 16 can match, since 146
            // needs bit 0x10 set.
            if ((((if (composer.changedInstance(onEvent)) 32 else 16) or changed) and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The context is read from the composition local, not passed in, so the view binds
                // to the surrounding composition's context.
                val context = composer.consume(LocalContext) as Context
                // Wrapping the callbacks in updated-state holders lets the once-created view call
                // whichever lambdas the latest recomposition supplied.
                val latestEvent = Effects.rememberUpdatedState(onEvent, composer)
                val latestDismiss = Effects.rememberUpdatedState(onDismiss, composer)
                // Every `startReplaceGroup` here is paired with `end(false)`. Removing or
                // reordering a pair shifts which remembered slot each `rememberedValue` reads.
                composer.startReplaceGroup(280172306)
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // Keyed on nothing but the empty sentinel, so the view survives recomposition even
                // if the context changes. It is rebuilt only when this call site leaves and
                // re-enters composition.
                if (remembered === empty) {
                    remembered = HostedView(context, StateSetter(latestEvent, 18), StateCallback(latestDismiss, 11))
                    composer.updateRememberedValue(remembered)
                }
                val view = remembered as HostedView
                composer.end(false)
                composer.startReplaceGroup(280175158)
                // The disposer and factory are rebuilt whenever the remembered view instance
                // differs from last time, so they never refer to a discarded view.
                val viewChanged = composer.changedInstance(view)
                var disposer = composer.rememberedValue()
                if (viewChanged || disposer === empty) {
                    disposer = ViewHostCallbacks(view, 0)
                    composer.updateRememberedValue(disposer)
                }
                val onDispose = disposer as Callback1
                composer.end(false)
                // Keyed on the view, so the dispose callback runs when the view is replaced or the
                // call site leaves composition.
                Effects.disposableEffect(view, onDispose, composer)
                composer.startReplaceGroup(280177856)
                val factoryChanged = composer.changedInstance(view)
                var factory = composer.rememberedValue()
                if (factoryChanged || factory === empty) {
                    factory = ViewHostCallbacks(view, 1)
                    composer.updateRememberedValue(factory)
                }
                val createView = factory as Callback1
                composer.end(false)
                // The creation callback and modifier are handed to the view-interop composable,
                // with 48 as its changed mask.
                androidx.compose.ui.viewinterop.a_2.a(createView, modifier, null, composer, 48)
            }
            // A non-null scope means this function may be recomposed on its own. The restart
            // lambda re-invokes it with the same arguments and the original `changed` bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ViewHostRestart(modifier, onEvent, onDismiss, changed)
            }
        }

        /**
         * Shows the cancel-trip dialog. It tracks the selected reason in state and routes
         * submission through an async action built from `onCancel`, `onClose` and that selection.
         */
        @JvmStatic
        fun cancelTripDialog(reasons: List<*>?, loading: Boolean, onClose: Callback0, onCancel: Callback2, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-606775954)
            // `loading` contributes 16 or 32 and `onCancel` 1024 or 2048. The group is skipped
            // only if the masked result equals 9362 while the composer is skipping.
            if ((((if (composer.changedBoolean(loading)) 32 else 16) or changed or (if (composer.changedInstance(onCancel)) 2048 else 1024) or 0x6000) and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(679384568)
                var selection = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (selection === empty) {
                    // The selection starts as null, meaning no reason is picked. Structural
                    // equality means that setting an equal value does not trigger recomposition.
                    selection = Effects.mutableStateOf(null, Markers.STRUCTURAL_EQUALITY)
                    composer.updateRememberedValue(selection)
                }
                val selectedReason = selection as MutableValue
                composer.end(false)
                composer.startReplaceGroup(679386891)
                // The submit action is rebuilt only when `onCancel` changes. `onClose` and the
                // selection state are captured but do not trigger a rebuild.
                val cancelChanged = composer.changedInstance(onCancel)
                var action = composer.rememberedValue()
                if (cancelChanged || action === empty) {
                    // The trailing `null, 0` are passed through unchanged to the action's
                    // constructor.
                    val cancelAction = CancelTripAction(onCancel, onClose, selectedReason, null, 0)
                    composer.updateRememberedValue(cancelAction)
                    action = cancelAction
                }
                val submit = action as Callback1
                composer.end(false)
                // The async action is remembered by `Components`, and the same instance is given
                // to both the buttons and the body so they share one run state.
                val asyncAction = Components.rememberAsyncAction(submit, composer)
                // Button and body content are remembered composable lambdas under fixed keys, so
                // they keep their identity across recompositions of this dialog.
                Components.Dialog(
                    RiderSupport.translate("trip.cancel.title"), onClose,
                    ComposableLambdas.remember(748706590, CancelDialogButtons(onClose, asyncAction, selectedReason, 0), composer),
                    ComposableLambdas.remember(533877437, CancelDialogBody(loading, asyncAction, reasons, selectedReason), composer),
                    composer, 3504, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = CancelDialogRestart(reasons, loading, onClose, onCancel, changed, 0)
            }
        }

        /**
         * Renders the trip-cancelled screen. On entry it runs an effect keyed on the trip id, then
         * lays out a scrolling column with a title, who cancelled, an optional reason, an optional
         * fee banner and a home button.
         */
        @JvmStatic
        fun tripCancelledScreen(trip: JsonObject, onHome: Callback0, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(712818607)
            // `trip` sets bit 4 or 2 and `onHome` sets 32 or 16. Masking with 0x13 and comparing
            // to 18 needs both unchanged values, 2 and 16, to match.
            val dirty = changed or (if (composer.changedInstance(trip)) 4 else 2) or (if (composer.changedInstance(onHome)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                // The trip id may be null. It is used only as the effect key, so a null id still
                // launches the effect once.
                val tripId = JsonFields.getString(trip, "trip_id")
                composer.startReplaceGroup(-397335607)
                // The effect lambda is rebuilt if either the trip object or the context changes,
                // even when the trip id stays the same.
                val inputsChanged = composer.changedInstance(trip) or composer.changedInstance(context)
                var effect = composer.rememberedValue()
                if (inputsChanged || effect === ComposerConstants.EMPTY) {
                    effect = TripCancelledEffect(trip, context, null)
                    composer.updateRememberedValue(effect)
                }
                val onCancelled = effect as Callback2
                composer.end(false)
                // Keyed on `tripId` alone, so a new trip object with the same id does not restart
                // a running effect.
                Effects.launchedEffect(composer, onCancelled, tripId)
                // The fill modifier gets the remembered scroll state and then the shared screen
                // padding, so the padding scrolls with the content.
                val modifier = androidx.compose.foundation.layout.a_2.f(
                    applyModifier(androidx.compose.foundation.layout.c_2.b, rememberSavedState(composer)),
                    Components.screenPadding
                )
                // The column stacks children from the top and aligns them to the start edge.
                val measurePolicy = Columns.columnMeasurePolicy(Arrangements.top(), Alignments.START, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                // The modifier must be materialized against this composer before the node is
                // created or reused below.
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.CONSTRUCTOR
                // Opens the layout node's group. The node is created only on first insertion and
                // reused afterwards, and the `end(true)` further down closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
                Effects.setNodeValue(composer, NodeSetters.SET_LOCALS, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only when the node is new or the stored hash differs,
                // avoiding a redundant node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.setNodeValue(composer, NodeSetters.SET_MODIFIER, materialized)
                // All children from here to `end(true)` become children of the column node opened
                // above.
                Components.Title(RiderSupport.translate("trip.cancelled.title"), null, composer, 0)
                // The actor label falls back to the SYSTEM translation when `enumLabel` has no
                // entry for the `cancel_actor` value.
                Texts.text(
                    FormatUtils.enumLabel("trip.cancelled", JsonFields.getString(trip, "cancel_actor"), RiderSupport.translate("trip.cancelled.SYSTEM")), null,
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
                // A reason is shown only if it is present and a translation key for it exists.
                // Unknown reason codes are silently dropped rather than shown raw.
                val reason = JsonFields.getString(trip, "cancel_reason")
                composer.startReplaceGroup(1029220822)
                if (reason != null) {
                    // Checking `has` first avoids rendering a missing-key placeholder for reasons
                    // the translations do not cover.
                    if (RiderSupport.has("cancel." + reason)) {
                        Components.BodyText(RiderSupport.translate("cancel." + reason), null, composer, 0)
                    }
                }
                composer.end(false)
                // The fee is read from the nested fare object. A missing fee becomes 0, and the
                // banner below appears only for a positive amount.
                val fare = JsonFields.getObject(trip, "fare")
                val fee = JsonFields.getLong(fare, "cancellation_fee")
                val feeAmount: Long = fee ?: 0L
                composer.startReplaceGroup(1029226450)
                if (feeAmount > 0L) {
                    // The amount is formatted with the fare's currency, then substituted into the
                    // fee message under the name "amount".
                    val amount = FormatUtils.formatMoney(feeAmount, JsonFields.getString(fare, "currency"))
                    Components.Banner(
                        RiderSupport.translateWith("trip.cancelled.fee", Entry("amount", amount)),
                        NoticeLevel.WARN, null, null, composer, 48, 12
                    )
                }
                composer.end(false)
                // `dirty and 0x70` forwards `onHome`'s changed bits to the button in the position
                // it expects, combined with fixed bits for the constant arguments.
                Components.Button(
                    RiderSupport.translate("trip.home"), onHome, null, ButtonStyle.PRIMARY, null, false, false, true, composer,
                    dirty and 0x70 or 0xc00c00, 116
                )
                // `true` closes the node group opened by `startReusableNode`. It must follow all
                // child content, or later children would attach to the wrong parent.
                composer.end(true)
            }
            // The restart lambda captures the original `changed` value, not `dirty`, so the bits
            // are recomputed on restart.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TripScreenRestart(trip, onHome, changed, 2)
            }
        }

        /**
         * Shows `content` in a platform dialog window. The window wrapper and its child
         * composition are created when needed, disposed with the call site, and updated after each
         * composition with the latest dismiss callback, properties and layout direction.
         */
        @JvmStatic
        fun dialog(onDismissRequest: Callback0, properties: DialogProperties, content: ComposableLambda, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-2032877254)
            // `onDismissRequest` contributes 4 or 2 and `properties` 32 or 16. The skip test with
            // mask 0x93 needs both unchanged values.
            val dirty = changed or (if (composer.changedInstance(onDismissRequest)) 4 else 2) or (if (composer.changed(properties)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // View, density and layout direction come from composition locals, so the dialog
                // takes them from the composable that hosts it.
                val view = composer.consume(LocalView) as View
                val density = composer.consume(Locals.DENSITY) as androidx.compose.ui.unit.Density
                val layoutDirection = composer.consume(Locals.LAYOUT_DIRECTION) as androidx.compose.ui.unit.LayoutDirection
                // The composition context lets the dialog's separate composition inherit locals
                // and invalidation from this one.
                val compositionContext = Effects.rememberCompositionContext(composer)
                // Wrapping `content` in updated state lets a new content lambda take effect
                // without rebuilding the window.
                val currentContent = Effects.rememberUpdatedState(content, composer)
                // A saveable random UUID gives each dialog call site an id that survives
                // saved-state restoration.
                val dialogId = Helpers.rememberSaveable(arrayOfNulls<Any>(0), null, DialogLambdas.RANDOM_UUID, composer, 3072, 6) as UUID
                // The wrapper is rebuilt only when the host view or density changes. Changes to
                // the callback, properties or layout direction go through the updater instead.
                val inputsChanged = composer.changed(view) or composer.changed(density)
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The order inside this block matters: the parent context and content must be set
                // before `createComposition`, or that call takes the exception path below.
                if (inputsChanged || remembered === empty) {
                    val created = DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId)
                    val dialogContent = DialogContent(currentContent, 1)
                    val lambda = ComposableLambda(488261145, dialogContent, true)
                    val layout = created.layout
                    // Setting the parent composition context satisfies the check below, even
                    // though the dialog's view is not yet attached to a window.
                    layout.setParentCompositionContext(compositionContext)
                    layout.content.setValue(lambda)
                    layout.createOnAttach = true
                    // `createComposition` needs either a parent reference or an attached window,
                    // and this check enforces that before the call.
                    if (layout.parentContext == null && !layout.isAttachedToWindow) {
                        throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                    }
                    layout.createComposition()
                    composer.updateRememberedValue(created)
                    remembered = created
                }
                // No replace group surrounds these remembers, so their order among the slot reads
                // above and below must stay fixed.
                val wrapper = remembered as DialogWrapper
                val wrapperChanged = composer.changedInstance(wrapper)
                var disposer = composer.rememberedValue()
                if (wrapperChanged || disposer === empty) {
                    disposer = DialogDisposer(wrapper, 0)
                    composer.updateRememberedValue(disposer)
                }
                // When the wrapper is replaced or the call site leaves composition, the disposer
                // runs for the old wrapper.
                Effects.disposableEffect(wrapper, disposer as Callback1, composer)
                // `(dirty and 0xe) == 4` and `(dirty and 0x70) == 32` test whether
                // `onDismissRequest` and `properties` changed, folding the earlier parameter
                // checks into this rebuild decision.
                val updateChanged = composer.changedInstance(wrapper) or ((dirty and 0xe) == 4) or
                    ((dirty and 0x70) == 32) or composer.changed(layoutDirection)
                var update = composer.rememberedValue()
                if (updateChanged || update === empty) {
                    val updater = DialogUpdater(wrapper, onDismissRequest, properties, layoutDirection, 0)
                    composer.updateRememberedValue(updater)
                    update = updater
                }
                // The side effect runs after every successful composition, so the window always
                // reflects the latest arguments even when the updater itself is reused.
                Effects.sideEffect(update as Callback0, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = RestartCallback(onDismissRequest, properties, content, changed, 2)
            }
        }

        /**
         * Packs two floats into a `Long` by their raw IEEE bits, with `x` in the high 32 bits and
         * `y` in the low 32. For example, (1f, 2f) gives `0x3F800000_40000000`.
         */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // Masking each value with `0xFFFFFFFF` before combining stops sign extension of a
            // negative bit pattern from overwriting the other half.
            return (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(y).toLong()) or ((java.lang.Float.floatToRawIntBits(x).toLong() and 0xFFFFFFFFL) shl 32)
        }

        /**
         * Places `x` in the high 32 bits and leaves the low 32 bits zero. For example,
         * `packIntPair(3)` gives `0x3_00000000`.
         */
        @JvmStatic
        fun packIntPair(x: Int): Long {
            val defaultValue = PackedInts.DEFAULT
            return (0xFFFFFFFFL and 0L) or ((x.toLong() and 0xFFFFFFFFL) shl 32)
        }

        /**
         * A vertical lazy list wrapper. It fills in default alignment, fling behaviour and scroll
         * enabling, then forwards to the shared lazy list implementation with vertical-only slots
         * set and horizontal ones null.
         */
        @JvmStatic
        fun lazyColumn(
            modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean,
            verticalArrangement: VerticalArrangement, horizontalAlignment: HorizontalAlignment?, flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean, content: Callback1, composer: ComposerImpl, changed: Int
        ) {
            composer.startRestartGroup(-740714857)
            // Only `state` and `content` are compared, at 16/32 and 33554432/67108864. The
            // constant 0xcb0000 marks the remaining tracked parameters as unchanged.
            val dirty = changed or (if (composer.changed(state)) 32 else 16) or 0xcb0000 or (if (composer.changedInstance(content)) 67108864 else 33554432)
            val alignment: HorizontalAlignment?
            val fling: FlingBehavior?
            var scrollEnabled = userScrollEnabled
            // Skipping requires the masked `dirty` value to equal 38347922 while the composer is
            // skipping. The caller's alignment and fling are then kept only for the restart
            // lambda.
            if ((0x2492493 and dirty) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                alignment = horizontalAlignment
                fling = flingBehavior
            } else {
                // Between `startDefaults` and `endDefaults`, default values are either recomputed
                // or, on a valid restart, taken from the previous pass.
                composer.startDefaults()
                val flags: Int
                // Bit 1 of `changed` marks a restart whose stored defaults are still valid, so the
                // caller's values are kept and the group is skipped.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = dirty and 0x380000.inv()
                    alignment = horizontalAlignment
                    fling = flingBehavior
                } else {
                    // On a defaults pass, alignment becomes `START`, fling becomes the composer's
                    // default, and scrolling is enabled, whatever was passed for those parameters.
                    alignment = Alignments.START
                    fling = Helpers.defaultFlingBehavior(composer)
                    flags = dirty and 0x380000.inv()
                    scrollEnabled = true
                }
                // Forwards to the shared list implementation. The masks repack `flags` into the
                // bit positions that call expects, with fixed bits for the constant arguments.
                composer.endDefaults()
                ComposeSupport.lazyList(
                    modifier, state, contentPadding, reverseLayout, true, fling, scrollEnabled, alignment, verticalArrangement,
                    null, null, content, composer, (flags and 0x70) or 0x36186d86, flags shr 18 and 0x380, 3200
                )
            }
            // The restart lambda stores the alignment, fling and scroll flag resolved above, so a
            // restart reuses them instead of re-resolving.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = LazyColumnRestart(modifier, state, contentPadding, reverseLayout, verticalArrangement, alignment, fling, scrollEnabled, content, changed)
            }
        }

        /**
         * The horizontal counterpart to `lazyColumn`. It fills in a remembered list state when
         * none is supplied, plus top alignment, default fling and scroll enabling, then forwards
         * with horizontal-only slots set.
         */
        @JvmStatic
        fun lazyRow(
            modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues, horizontalArrangement: HorizontalArrangement,
            verticalAlignment: VerticalAlignment?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Callback1,
            composer: ComposerImpl, changed: Int, defaults: Int
        ) {
            composer.startRestartGroup(-1724297413)
            val base = (if (composer.changed(modifier)) 4 else 2) or changed
            var listState = state
            // Bit 2 of `defaults` marks the state argument as omitted. Its change bits are then
            // fixed at 16 because the argument is ignored.
            val stateBits = if ((defaults and 2) == 0) {
                if (composer.changed(state)) 32 else 16
            } else {
                16
            }
            val withState = base or stateBits or 0xc00
            // The arrangement is compared only when the caller has not already supplied its bits
            // in `changed`, that is, when `changed and 0x6000` is zero.
            var dirty = (if ((changed and 0x6000) == 0) withState or (if (composer.changed(horizontalArrangement)) 16384 else 8192) else withState) or
                0xcb0000 or (if (composer.changedInstance(content)) 67108864 else 33554432)
            val alignment: VerticalAlignment?
            val fling: FlingBehavior?
            var scrollEnabled = userScrollEnabled
            // This is the same skip test and mask as in `lazyColumn`. The values resolved before
            // skipping are kept only for the restart lambda.
            if ((0x2492493 and dirty) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                alignment = verticalAlignment
                fling = flingBehavior
            } else {
                composer.startDefaults()
                val flags: Int
                // On a valid restart with an omitted state, the state's change bits are cleared so
                // that the previously resolved state is treated as unchanged.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = (if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty) and 0x380000.inv()
                    alignment = verticalAlignment
                    fling = flingBehavior
                } else {
                    // An omitted state is replaced by a remembered one, and its change bits are
                    // cleared so that downstream calls see it as stable.
                    if ((defaults and 2) != 0) {
                        listState = LazyListStates.remember(composer)
                        dirty = dirty and 0x70.inv()
                    }
                    // Defaults here are `TOP` alignment, the default fling, and scrolling enabled,
                    // replacing whatever values were passed for those parameters.
                    alignment = Alignments.TOP
                    fling = Helpers.defaultFlingBehavior(composer)
                    flags = dirty and 0x380000.inv()
                    scrollEnabled = true
                }
                composer.endDefaults()
                // Unlike `lazyColumn`, this passes false in the first two flag slots and null for
                // the vertical arrangement and horizontal alignment, filling the horizontal
                // arrangement and vertical alignment instead.
                ComposeSupport.lazyList(
                    modifier, listState, contentPadding, false, false, fling, scrollEnabled, null, null, alignment,
                    horizontalArrangement, content, composer,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or 0x180d80,
                    (flags shr 9 and 0x70) or 6 or (flags shr 18 and 0x380), 896
                )
            }
            // The resolved `listState`, not the possibly null argument, goes into the restart
            // lambda together with the original `defaults` bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = LazyRowRestart(modifier, listState, contentPadding, horizontalArrangement, alignment, fling, scrollEnabled, content, changed, defaults)
            }
        }

        /**
         * A wallet-scan screen that tracks camera permission and scan state. It requests the
         * permission through an activity-result launcher once on entry and renders the scan
         * content inside a standard screen.
         */
        @JvmStatic
        fun walletScanScreen(changed: Int, composer: ComposerImpl, onClose: Callback0, onFound: Callback1) {
            composer.startRestartGroup(-1941760722)
            // Only `onFound` is compared (4 or 2), so a changed `onClose` alone does not prevent
            // skipping.
            if ((((if (composer.changedInstance(onFound)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The context is read once per composition and used only for the initial
                // permission check below.
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(-1144274855)
                var granted = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                val policy = Markers.STRUCTURAL_EQUALITY
                if (granted === empty) {
                    // Initial permission state comes from a direct check. A result of 0 is
                    // `PackageManager.PERMISSION_GRANTED`, so the state starts true only if the
                    // permission is already held.
                    granted = Effects.mutableStateOf(PermissionChecker.check(context, "android.permission.CAMERA") == 0, policy)
                    composer.updateRememberedValue(granted)
                }
                val cameraGranted = granted as MutableValue
                // The failure and completion flags start false and are created once per call site,
                // like the permission state.
                var failed = Shortcuts.nextReplaceGroup(-1144269965, composer, false)
                if (failed === empty) {
                    failed = Effects.mutableStateOf(false, policy)
                    composer.updateRememberedValue(failed)
                }
                val requestFailed = failed as MutableValue
                var done = Shortcuts.nextReplaceGroup(-1144268269, composer, false)
                if (done === empty) {
                    done = Effects.mutableStateOf(false, policy)
                    composer.updateRememberedValue(done)
                }
                val scanDone = done as MutableValue
                composer.end(false)
                // The launcher callback is built once and only updates the permission and failure
                // states, so it does not need to track `onFound` or `onClose`.
                val contract = ActivityContract(3)
                composer.startReplaceGroup(-1144264151)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = PermissionResultHandler(cameraGranted, requestFailed, 1)
                    composer.updateRememberedValue(callback)
                }
                val onResult = callback as Callback1
                composer.end(false)
                // `rememberLauncher` ties the launcher's registration to this call site, and the
                // request effect below is rebuilt whenever the launcher instance changes.
                val launcher = ComposeSupport.rememberLauncher(contract, onResult, composer, 48)
                // Keyed on `Unit`, the request effect runs once when the screen enters composition
                // and is not restarted by recomposition.
                val effectKey = Unit
                composer.startReplaceGroup(-1144261527)
                val launcherChanged = composer.changedInstance(launcher)
                var request = composer.rememberedValue()
                if (launcherChanged || request === empty) {
                    request = CameraPermissionRequest(launcher, cameraGranted, null)
                    composer.updateRememberedValue(request)
                }
                val requestEffect = request as Callback2
                composer.end(false)
                Effects.launchedEffect(composer, requestEffect, effectKey)
                // The content lambda receives all three states plus both callbacks, so it can show
                // the camera, a failure message or completion.
                Components.Screen(
                    RiderSupport.translate("wallet.scan"), onClose, null, null,
                    ComposableLambdas.remember(967389889, ScreenContent(onClose, requestFailed, scanDone, cameraGranted, onFound), composer),
                    composer, 24624, 12
                )
            }
            // The restart lambda takes the callbacks in the order `onFound`, `onClose`, followed
            // by `changed`.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = WalletScanRestart(onFound, onClose, changed)
            }
        }

        /**
         * A notification-permission gate. It loads a persisted "decision made" flag, runs a
         * permission effect keyed on `enabled` and that flag, and shows the explanation dialog
         * only while enabled and flagged to prompt.
         */
        @JvmStatic
        fun notificationPermissionPrompt(changed: Int, composer: ComposerImpl, enabled: Boolean) {
            composer.startRestartGroup(-1388945498)
            val dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            // Only `enabled` is compared. With mask 3, the unchanged value 2 together with a
            // skipping composer skips the body.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                // The preferences are re-read if the application context changes, which ties them
                // to the app rather than to the current screen.
                val applicationContext = context.applicationContext
                composer.startReplaceGroup(1795645624)
                val appContextChanged = composer.changed(applicationContext)
                var prefs = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // Opens a separate private preferences file, so the stored decision is independent
                // of other settings.
                if (appContextChanged || prefs === empty) {
                    prefs = context.getSharedPreferences("mecavo.rider.notification-permission", 0)
                    composer.updateRememberedValue(prefs)
                }
                val preferences = prefs as SharedPreferences
                composer.end(false)
                composer.startReplaceGroup(1795650508)
                val prefsChanged = composer.changed(preferences)
                var decided = composer.rememberedValue()
                val policy = Markers.STRUCTURAL_EQUALITY
                if (prefsChanged || decided === empty) {
                    // The stored key defaults to false when absent, so a fresh install counts as
                    // undecided.
                    decided = Effects.mutableStateOf(preferences.getBoolean("decision.v1", false), policy)
                    composer.updateRememberedValue(decided)
                }
                val decisionMade = decided as MutableValue
                // Whether to show the prompt starts false. The permission effect or launcher
                // result can set it later.
                var prompt = Shortcuts.nextReplaceGroup(1795653876, composer, false)
                if (prompt === empty) {
                    prompt = Effects.mutableStateOf(false, policy)
                    composer.updateRememberedValue(prompt)
                }
                val showPrompt = prompt as MutableValue
                composer.end(false)
                // The launcher result handler only writes `showPrompt`, so it is built once and
                // never rebuilt.
                val contract = ActivityContract(3)
                composer.startReplaceGroup(1795658291)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = StateSetter(showPrompt, 29)
                    composer.updateRememberedValue(callback)
                }
                val onResult = callback as Callback1
                composer.end(false)
                val launcher = ComposeSupport.rememberLauncher(contract, onResult, composer, 48)
                val enabledKey: Boolean = enabled
                val decisionValue = decisionMade.value as Boolean
                composer.startReplaceGroup(1795668460)
                // `(dirty and 0xe) == 4` means `enabled` changed. The effect lambda is also
                // rebuilt when the decision state, context or preferences change.
                val effectChanged = ((dirty and 0xe) == 4) or composer.changed(decisionMade) or
                    composer.changedInstance(context) or composer.changedInstance(preferences)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    // The trailing null is forwarded unchanged to the effect's constructor.
                    val promptEffect = PermissionPromptEffect(enabled, context, showPrompt, decisionMade, preferences, null)
                    composer.updateRememberedValue(promptEffect)
                    effect = promptEffect
                }
                val onKeysChanged = effect as Callback2
                composer.end(false)
                // The effect restarts when `enabled` or the current decision value changes, for
                // example after the dialog records a decision.
                Effects.launchedEffectPair(enabledKey, decisionValue, onKeysChanged, composer)
                // An early exit must still close the restart group. This path registers its own
                // restart lambda, variant 0, before returning, so the final close below is not
                // reached.
                if (!enabled || !(showPrompt.value as Boolean)) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope = PermissionPromptRestart(enabled, changed, 0)
                    }
                    return
                }
                // The title is looked up on every composition in which the dialog is shown.
                val title = RiderSupport.translate("native.notifications.permission.title")
                composer.startReplaceGroup(1795677446)
                // Dismissing records the decision, so the lambda is rebuilt whenever the decision
                // state or preferences instance changes.
                val dismissChanged = composer.changed(decisionMade) or composer.changedInstance(preferences)
                var dismiss = composer.rememberedValue()
                if (dismissChanged || dismiss === empty) {
                    dismiss = DismissPermissionPrompt(preferences, decisionMade, showPrompt, 0)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Callback0
                composer.end(false)
                // The dialog body receives the launcher so that it can start the system permission
                // request itself.
                Components.Dialog(
                    title, onDismiss,
                    ComposableLambdas.remember(-954857482, ScreenContent(decisionMade, preferences, context, launcher, showPrompt), composer),
                    PermissionPromptContent.INSTANCE, composer, 3456, 0
                )
            }
            // This close is reached only after the dialog branch or a skip. Its restart lambda
            // uses variant 1.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PermissionPromptRestart(enabled, changed, 1)
            }
        }

        /**
         * Marks the decision as made, hides the prompt, and persists the flag under the key read
         * by `notificationPermissionPrompt`.
         */
        @JvmStatic
        fun recordNotificationDecision(preferences: SharedPreferences, decided: MutableValue, prompt: MutableValue) {
            // Both states change before the write, so the UI updates immediately, without waiting
            // for storage.
            decided.setValue(true)
            prompt.setValue(false)
            // `apply()` writes asynchronously, so the decision is visible in memory at once but
            // may not yet be on disk when this returns.
            preferences.edit().putBoolean("decision.v1", true).apply()
        }

        // Builds the semantics node for the first semantics modifier (kind bit 8) in the chain.
        @JvmStatic
        fun semanticsNodeOf(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
            // Same non-null requirement as in `findFirstModifierNode`: a layout node must have a
            // modifier chain.
            var head = layoutNode.nodes.head as ModifierNode?
            var found: ModifierNode? = null
            if ((head!!.aggregateChildKindSet and 8) != 0) {
                search@ while (head != null) {
                    if ((head.kindSet and 8) != 0) {
                        var node: ModifierNode? = head
                        var stack: MutableVector? = null
                        while (node != null) {
                            // Unlike `findFirstModifierNode`, any semantics modifier node matches
                            // here, whether or not it merges descendants.
                            if (node is SemanticsModifierNode) {
                                found = node
                                break@search
                            }
                            // Delegates are explored in the same way as in
                            // `findFirstModifierNode`: one match continues inline, while several
                            // are pushed onto a lazily created stack.
                            if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Resumes with a stacked sibling if one exists. A null result exhausts
                            // this head, and the walk moves on to the next head.
                            node = NodeTraversal.pop(stack)
                        }
                    }
                    if ((head.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            // Forced non-null: calling this on a layout node whose chain has no semantics node
            // throws.
            val outerNode = ((found!! as SemanticsModifierNode) as ModifierNode).node
            // The collapsed semantics configuration must also exist. Together with the line above,
            // this limits the method to nodes that carry semantics.
            val config = layoutNode.collapsedSemantics()!!
            // The result is built from the found node's `node`, the merging flag, the owning
            // layout node and its collapsed configuration.
            return SemanticsNode(outerNode, mergingEnabled, layoutNode, config)
        }

        /**
         * Emits one layout node using the dialog measure policy and composes `content` as its
         * children.
         */
        @JvmStatic
        fun dialogLayout(modifier: Modifier, content: ComposableLambda, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1177876616)
            // `modifier` is compared only when the caller left its slot in `changed` (bits 0x6)
            // empty. The same pattern applies to `content` and bits 0x30.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            // `(dirty and 0x13) == 18` needs the unchanged markers 2 and 16 for both parameters,
            // plus a skipping composer.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val measurePolicy = DialogMeasurePolicy.INSTANCE
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.CONSTRUCTOR
                // The expression reduces to `(dirty >> 3 and 0xe) << 6 or 6`, which moves the
                // content's change bits into place. With `dirty = 0x12`, the content receives 2.
                val nodeFlags = ((dirty shl 3 and 0x70) or (dirty shr 3 and 0xe or 0x180)) shl 6 and 0x380 or 6
                // The node group opened here is closed by `end(true)` after `content` runs, so the
                // content's nodes become this node's children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
                Effects.setNodeValue(composer, NodeSetters.SET_LOCALS, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only on insertion, or when the stored hash differs.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.setNodeValue(composer, NodeSetters.SET_MODIFIER, materialized)
                // `nodeFlags shr 6 and 0xe` recovers `dirty >> 3 and 0xe`, which is the content's
                // own change bits.
                content.invoke(composer, nodeFlags shr 6 and 0xe)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = RestartLambda(changed, 3, modifier, content)
            }
        }

        /**
         * Composes one lazy-list item inside a saveable-state scope keyed by the item key, so each
         * item's saved state follows its key rather than its position.
         */
        @JvmStatic
        fun lazyItem(itemScope: LazyItemScope, holder: Any, index: Int, key: Any, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1439843069)
            // Each parameter is compared only when the caller left its slot in `changed` empty.
            // `index` uses the int comparison, and the others use general equality.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(holder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 256 else 128)
            }
            // Skipping requires the masked value to equal 1170, meaning all four parameters report
            // their unchanged bit, while the composer is skipping.
            if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changed(key)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                (holder as SaveableStateHolder).provide(key, ComposableLambdas.remember(980966366, LazyItemContent(index, key, itemScope), composer), composer, 48)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the original `changed` value so that the comparisons
                // above are recomputed on restart.
                scope.updateScope = ItemRestart(itemScope, holder, index, key, changed)
            }
        }

        /**
         * Looks for an emoji font content provider shipped by a system app. It builds a font
         * request from that provider's authority, package and signing certificates, and returns
         * null if none is found or its package cannot be read.
         */
        @JvmStatic
        fun findEmojiFontProvider(context: Context): EmojiConfig? {
            // API 28 and later read signatures through the newer reader, and earlier versions use
            // the base reader.
            val signatureReader: SignatureReader = if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28() else SignatureReader()
            val packageManager = context.packageManager
            // Fails fast with the given message if the context has no package manager, before any
            // query is made.
            Helpers.requireNonNull(packageManager, "Package manager required to locate emoji font provider")
            var providerInfo: ProviderInfo? = null
            // Queries every content provider that handles the emoji-font load action. The first
            // one that passes the system-app test below is used.
            val queryIntentContentProviders = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            val iterator = queryIntentContentProviders.iterator()
            // The loop exits with `providerInfo` set on a match, or explicitly reset to null once
            // the iterator runs out, so a non-system last candidate is not kept.
            while (true) {
                if (!iterator.hasNext()) {
                    providerInfo = null
                    break
                }
                providerInfo = iterator.next().providerInfo
                if (providerInfo != null) {
                    val applicationInfo = providerInfo.applicationInfo
                    // Bit 1 of `ApplicationInfo.flags` is `FLAG_SYSTEM`, so only providers from
                    // preinstalled system apps are accepted.
                    if ((applicationInfo != null) && ((applicationInfo.flags and 1) == 1)) {
                        break
                    }
                }
            }
            var request: FontRequest? = null
            if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // Every signature of the provider package becomes one certificate byte array,
                    // and together they form a single certificate set.
                    val signatures = signatureReader.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // The certificate list is wrapped in a singleton list because a font request
                    // takes a list of alternative certificate sets.
                    request = FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    request = null
                }
            }
            // A config is returned only when a request was built. Every other path ends in null.
            if (request != null) {
                return EmojiConfig(FontLoader(context, request))
            }
            return null
        }

        /**
         * Creates a handler whose messages are asynchronous, which means they are not held back by
         * sync barriers. A plain synchronous handler is the fallback when the async form is
         * unavailable.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // API 28 and later use the public async factory, so reflection is needed only on older
            // versions.
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            }
            try {
                // Reflects the hidden constructor taking a looper, a callback and an async flag.
                val declaredConstructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                val args = arrayOfNulls<Any>(3)
                args[0] = looper
                args[1] = null
                // Passing `TRUE` as the third argument is what makes the handler asynchronous,
                // with no callback attached.
                args[2] = java.lang.Boolean.TRUE
                return declaredConstructor.newInstance(*args)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else if (cause is Error) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            }
        }

        /**
         * Wraps the given array in an `EnumEntryList`.
         */
        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntryList<T> {
            return EnumEntryList(entries)
        }

        /**
         * Binary search by character offset: a segment matches when `startIndex <= index <
         * endIndex`. A miss returns `-(insertionPoint + 1)`. For example, with segments [0,5) and
         * [5,9), `index` 5 returns 1.
         */
        @JvmStatic
        fun findIndexByStart(index: Int, segments: List<ParagraphInfo>): Int {
            var high = segments.size - 1
            // Despite its name, `mid` is the low bound of the search window, and the probe
            // position is `midVal`.
            var mid = 0
            while (mid <= high) {
                val midVal = (mid + high) ushr 1
                val segStart = segments[midVal].startIndex
                val cmp = if (segStart > index) 1 else if (segments[midVal].endIndex <= index) -1 else 0

                if (cmp < 0) {
                    mid = midVal + 1
                } else if (cmp > 0) {
                    high = midVal - 1
                } else {
                    return midVal
                }
            }
            // On a miss, `mid` holds the insertion point, which is encoded as negative so that 0
            // stays a valid hit.
            return -(mid + 1)
        }

        /**
         * Throws unless `0 <= index < list.size`. An empty list rejects every index, including 0.
         */
        @JvmStatic
        fun checkIndexInBounds(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Validates a sub-range against the list: the order check runs first, then the lower
         * bound, then the upper bound. `toIndex` may equal the size because it is exclusive.
         */
        @JvmStatic
        fun checkRangeBounds(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            // Because order is checked first, (5, 3) on a 2-element list reports "out of order"
            // rather than an out-of-bounds error.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            } else if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            } else if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Starts a trace section, truncating the name to 127 characters, the longest name
         * `Trace.beginSection` accepts.
         */
        @JvmStatic
        fun beginTraceSection(s: String) {
            Trace.beginSection(if (s.length <= 127) s else s.substring(startIndex = 0, endIndex = 127))
        }

        /**
         * Accepts `0 <= index < size`, which is the range for reading an existing element.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index in 0..<size) {
                return
            }
            throw IndexOutOfBoundsException(Shortcuts.describePair(index, size, "index: ", ", size: "))
        }

        /**
         * Accepts `0 <= index <= size`, so inserting at the end is allowed.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index in 0..size) {
                return
            }
            throw IndexOutOfBoundsException(Shortcuts.describePair(index, size, "index: ", ", size: "))
        }

        /**
         * The opposite check order from `checkRangeBounds`: bounds are checked first, then order.
         * (5, 3) with size 2 therefore reports an out-of-bounds error here.
         */
        @JvmStatic
        fun checkSubListBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(Shortcuts.describePair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        /**
         * Closes `closeable` after a block has finished. A failure during close is attached as
         * suppressed to an existing `cause` instead of replacing it, and propagates normally when
         * there is no cause. A null closeable does nothing.
         */
        @JvmStatic
        fun closeWithSuppression(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no pending failure, an exception from `close` is not caught and reaches the
                // caller.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    // Errors from `close` of any kind, including `Error`, are attached here and
                    // never thrown, so the original `cause` is what the caller sees.
                    Helpers.addSuppressed(cause, closeError)
                }
            }
        }

        /**
         * Capitalised alias that forwards unchanged to `notificationPermissionPrompt`.
         */
        @JvmStatic
        fun NotificationPermissionGate(changed: Int, composer: ComposerImpl, enabled: Boolean) = notificationPermissionPrompt(changed, composer, enabled)

        /**
         * Alias that forwards unchanged to `recordNotificationDecision`.
         */
        @JvmStatic
        fun markDecisionMade(preferences: SharedPreferences, decided: MutableValue, prompt: MutableValue) = recordNotificationDecision(preferences, decided, prompt)

        /**
         * Capitalised alias that forwards unchanged to `walletScanScreen`.
         */
        @JvmStatic
        fun WalletScanScreen(changed: Int, composer: ComposerImpl, onClose: Callback0, onFound: Callback1) = walletScanScreen(changed, composer, onClose, onFound)
    }
}
