package session

import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sign-out: ends the server session (best effort), forgets the tokens and bootstraps again as a guest. */
class SessionJob(private val session: AppSession, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      session.apiClient.request("POST /v1/auth/logout")
    } catch (e: Exception) {
    }
    session.apiClient.updateSession(null)
    session.scheduleBootstrap()
  }
}
