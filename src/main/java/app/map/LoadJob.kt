package app.map

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The job LoadStatus.load launches: runs the source, keeps its failure as the error, then ends loading. */
class LoadJob(private val status: LoadStatus, completion: Continuation<*>?) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    val block: suspend () -> Unit = {
      try {
        @Suppress("UNCHECKED_CAST")
        (status.source as suspend () -> Any?).invoke()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        status.error.value = e
      } finally {
        status.setLoading(false)
      }
    }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
  }
}
