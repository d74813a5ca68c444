package realtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Brings the realtime connection up again if it is meant to run but has no socket. */
class RealtimeJob(private val client: RealtimeClient, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (client.running) client.connect()
  }
}
