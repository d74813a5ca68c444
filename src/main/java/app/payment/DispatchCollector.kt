/*
 * One collector serves several flows: kind selects the behavior and fixes how the four untyped
 * constructor slots are cast. Kind 0 reruns QuoteRefreshJob on each emission, kind 1 keeps three
 * counters, kind 2 branches on a boolean, and any other kind restarts a single child coroutine for
 * each value.
 */
package app.payment

import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DispatchCollector(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value is ignored; only the stored constructor arguments are used.
            0 -> QuoteRefreshJob(owner as AppSession, first as String, second as MutableState<Any?>, third as MutableState<Any?>)
            1 -> {
                val a = owner as Ref.IntRef
                val b = first as Ref.IntRef
                val c = second as Ref.IntRef
                when (value) {
                    is q.l_2 -> a.element++
                    is q.m_2 -> a.element--
                    is q.k_2 -> a.element--
                    is q.g_2 -> b.element++
                    is q.h_2 -> b.element--
                    is q.d_2 -> c.element++
                    is q.e_2 -> c.element--
                    else -> {}
                }
                val state = third as n.A_2
                // Each flag is true while its counter is above zero, so one increment followed by
                // one matching decrement gives counts 1 then 0 and flags true then false.
                val r = a.element > 0
                val s = b.element > 0
                val t = c.element > 0
                var changed = false
                if (state.r != r) { state.r = r; changed = true }
                if (state.s != s) { state.s = s; changed = true }
                if (state.t != t) { state.t = t; changed = true }
                // The state is published only when at least one flag flipped, so events with no
                // net effect send nothing.
                if (changed) r0.f_2.n(state)
            }
            2 -> {
                val booleanValue = value as Boolean
                val t = owner as x.T_2
                if (booleanValue && t.b()) {
                    val d0 = second as B.D0_2
                    val b = d0.j()
                    val u = d0.b
                    x.P_2.k(first as G0.C_2, t, b, third as G0.n_2, u)
                } else {
                    x.P_2.h(t)
                }
            }
            else -> {
                // Cancel and await the previous child job before launching the next one.
                val job = (owner as Ref.ObjectRef<*>).element as Job?
                if (job != null) {
                    job.cancel(G.W_2("Child of the scoped flow was cancelled", 5))
                    // The old child must finish before the next launch, so this collector runs
                    // only one child at a time; the new job is stored back in the same ref so the
                    // next value can cancel it.
                    job.join()
                }
                @Suppress("UNCHECKED_CAST")
                val jobRef = owner as Ref.ObjectRef<Any?>
                val flow = second as y3.m_2
                val collector = third as FlowCollector<*>
                @Suppress("UNCHECKED_CAST")
                jobRef.element = (first as CoroutineScope).launch(
                    block = y3.j_2(flow, collector, value, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
