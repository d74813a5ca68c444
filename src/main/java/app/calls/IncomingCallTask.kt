package app.calls

import call.CallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation

/** Answers the incoming [call] (the server's call object), if it is still the one ringing. */
class IncomingCallTask(private val call: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (CallManager.state.value.data == call) CallManager.accept()
  }
}
