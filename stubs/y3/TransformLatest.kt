package y3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The role of kotlinx.coroutines' ChannelFlowTransformLatest: the transform run on each latest value. */
class m_2(val transform: suspend FlowCollector<Any?>.(Any?) -> Unit)

/** The block transformLatest launches for one value: runs the flow's transform into the collector. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun j_2(flow: m_2, collector: FlowCollector<*>, value: Any?, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { flow.transform(collector as FlowCollector<Any?>, value) }
