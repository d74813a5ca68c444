package tracking

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import location.LocationProvider

/** The block awaitResult runs under its timeout: the provider's next fresh fix. */
class FreshFixRequest(private val provider: LocationProvider, completion: Continuation<*>?) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    val block: suspend () -> Any? = { provider.awaitFix() }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
  }
}
