/*
 * Runs one of ten handlers on each value a collected flow emits, chosen by kind, with em and ns
 * carrying that handler's inputs untyped. Handlers 0, 1, 3 and 8 act on app events or account
 * values: they schedule popups, call callbacks, reload payment state or handle sign-in changes.
 * Handlers 2 and 4 to 7 pass values on to objects held in em and ns, and some of them keep counts
 * or lists there across emissions. Any other kind, such as 9 from the secondary constructor, keeps
 * the first value its predicate accepts and then aborts collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.screens

import androidx.compose.runtime.MutableState
import app.api.ApiResponse as Account
import realtime.RealtimeEnvelope as AppEvent
import app.events.HubResetTask
import app.json.getObject
import app.json.getString
import app.json.getStringList
import app.ui.SharedHelpers.fetchBalance as reloadPaymentState
import app.popups.schedulePopup
import app.session.AppSession
import java.util.ArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import q.a

// Flow collector shared by several handlers; [kind] selects which one runs for each value.
class EventDispatcher(
    val em: Any?,
    val kind: Int,
    val ns: Any?
) : FlowCollector<Any?> {

    // Collector behind `first { predicate }`: keeps the first matching value and aborts the flow.
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 9, result)

    /**
     * Each branch casts em and ns to its own types, so a kind paired with the wrong objects fails
     * with ClassCastException at the first value, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as AppEvent
                val popupAtState = ns as MutableState<Long>
                // Only ConfigurationChanged events on the popups topic, and Notification events
                // whose data.window is the string "true", schedule a popup.
                if (event.type == "ConfigurationChanged") {
                    if (event.topic == "popups") {
                        // An empty city_ids list or a null city id skips the city filter.
                        val allowed = getStringList(event.payload, "city_ids")
                        val cityId = em as String?
                        if (allowed.isEmpty() || cityId == null || cityId in allowed) {
                            val spread = getString(event.payload, "spread_ms")?.toLongOrNull() ?: 30_000L
                            // A missing or non-numeric spread_ms means 30000. A value like 900000
                            // is clamped to 300000, which gives offsets from 1000 ms to just under
                            // 301000 ms.
                            val maxSpreadMs = spread.coerceIn(0L, 300_000L)
                            // Spread popups randomly so clients do not all fire at once.
                            schedulePopup(popupAtState, 1000L + (Random.nextDouble() * maxSpreadMs).toLong())
                        }
                    }
                } else if (event.type == "Notification" && getString(getObject(event.payload, "data"), "window") == "true") {
                    schedulePopup(popupAtState, 1500L)
                }
            }
            1 -> {
                if ((value as AppEvent).type == "AccountChanged") {
                    (em as () -> Unit)()
                    (ns as () -> Unit)()
                }
            }
            2 -> {
                val target = (value as Y.c_2).a
                val animatable = em as m.d_2
                // A coroutine is launched in the ns scope only when both E checks pass and the f
                // values of the current and target values differ. Otherwise emit itself waits.
                if (l3.a_2.E((animatable.d() as Y.c_2).a) && l3.a_2.E(target) && Y.c_2.f((animatable.d() as Y.c_2).a) != Y.c_2.f(target)) {
                    (ns as CoroutineScope).launch(
                        block = B.a0_2(animatable, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Suspends this emit, and so the handling of the next value, until
                    // animatable.e resumes it, unless e returns without suspending.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animatable.e(continuation, Y.c_2(target))
                    }
                }
            }
            3 -> {
                if ((value as AppEvent).type == "PaymentState") {
                    reloadPaymentState(em as AppSession, ns as MutableState<Any?>)
                }
            }
            4 -> {
                val interaction = value as q.i_2
                val ripple = em as C.a_2
                when {
                    interaction is q.l_2 -> {
                        // Built from ripple.j on first use and cached in ripple.k for later
                        // values.
                        var factory = ripple.k
                        if (factory == null) {
                            factory = C.C_2.a(ripple.j)
                            ripple.k = factory
                        }
                        val effect = factory.a(ripple)
                        val boundsSize = ripple.n
                        val targetRadius = ripple.o
                        val color = (ripple.h.value as Z.w_2).a
                        val alpha = (ripple.i.value as C.h_2).d
                        val invalidate = ripple.p
                        effect.b(interaction, ripple.f, boundsSize, targetRadius, color, alpha, invalidate)
                        // Kept in ripple.l so the q.m_2 and q.k_2 branches can call d on it. If
                        // nothing is stored, those branches do nothing.
                        ripple.l.value = effect
                    }
                    interaction is q.m_2 -> {
                        val current = ripple.l.value as C.u_2?
                        current?.d()
                    }
                    interaction is q.k_2 -> {
                        val current = ripple.l.value as C.u_2?
                        current?.d()
                    }
                    else -> {
                        ripple.e.c(interaction, ns as CoroutineScope)
                    }
                }
            }
            5 -> {
                val interaction = value as q.i_2
                val node = em as C.y_2
                // q.n_2 goes to J0 when node.y is set and to node.z otherwise. Other values go to
                // the layer in node.v, which is created once, with r0.f_2.n(node) run before it is
                // stored.
                if (interaction is q.n_2) {
                    if (node.y) {
                        node.J0(interaction)
                    } else {
                        node.z.a(interaction)
                    }
                } else {
                    val layer = node.v
                    if (layer == null) {
                        val created = C.F_2(node.u, node.r)
                        r0.f_2.n(node)
                        node.v = created
                        created.c(interaction, ns as CoroutineScope)
                    } else {
                        layer.c(interaction, ns as CoroutineScope)
                    }
                }
            }
            6 -> {
                val interaction = value as q.i_2
                val pressCount = em as Ref.IntRef
                // The shared IntRef keeps the count across values: two q.l_2 followed by one q.k_2
                // leave 1, so pressed stays true.
                if (interaction is q.l_2) {
                    pressCount.element++
                } else if (interaction is q.m_2) {
                    pressCount.element--
                } else if (interaction is q.k_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = ns as D.I0_2
                // Writes node.s and calls r0.f_2.o only when the flag flips.
                if (node.s != pressed) {
                    node.s = pressed
                    r0.f_2.o(node)
                }
            }
            7 -> {
                val interaction = value as q.i_2
                val list = em as ArrayList<Any?>
                if (interaction is q.d_2) {
                    list.add(interaction)
                } else if (interaction is q.e_2) {
                    // Removes one entry equal to interaction.a. The state stays true while any
                    // added q.d_2 is still in the list.
                    list.remove(interaction.a)
                }
                (ns as MutableState<Boolean>).value = list.isNotEmpty()
            }
            8 -> {
                val signedIn = (value as Account?) != null
                val lastSignedIn = em as Ref.BooleanRef
                // Repeated values with the same signed-in status do nothing. The first check
                // compares against whatever the caller put in lastSignedIn.
                if (signedIn != lastSignedIn.element) {
                    lastSignedIn.element = signedIn
                    val session = ns as AppSession
                    // On sign-out, the hub reset is launched on the hub's scope and dispatcher
                    // without waiting, and the balance is zeroed. Refresh runs after either
                    // transition.
                    if (!signedIn) {
                        val hub = session.eventHub
                        hub.scope.launch(
                            hub.dispatcher,
                            block = HubResetTask(hub, null) as suspend CoroutineScope.() -> Unit
                        )
                        session.setBalance(0L)
                    }
                    session.refresh()
                }
            }
            else -> {
                if ((em as suspend (Any?) -> Boolean)(value)) {
                    (ns as Ref.ObjectRef<Any?>).element = value
                    // The matched value stays in ns for the caller. The exception carries this
                    // collector and stops the flow before any later values are checked.
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
