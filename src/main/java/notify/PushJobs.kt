package notify

import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes this device's push token once the session is up (the registrar then restarts realtime). */
class PushStartup(private val core: AppSession, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    PushService.busy = true
    try {
      core.pushRegistrar.register()
    } finally {
      PushService.busy = false
    }
  }
}

/** A token the push service handed over later (a refresh): recorded on the session's registrar. */
class PushRegistration(private val token: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    PushService.session().pushRegistrar.update(token)
  }
}
