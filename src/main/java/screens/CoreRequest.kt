package screens

import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonObject

/**
 * The login form's requests, run by its async actions. With [kind] 1: signs in with username and password
 * (POST /v1/auth/login), keeps the tokens and starts the session again. Otherwise: asks for a password reset
 * link for the email in [first] (POST /v1/auth/password/reset) and sets [second] once sent.
 */
class CoreRequest(
  private val core: AppSession, private val first: MutableState<Any?>, private val second: MutableState<Any?>,
  completion: Continuation<*>?, private val kind: Int = 0,
) : i3.c_2 {
  override fun i(p1: Any?): Any? {
    val block: suspend () -> Unit = { if (kind == 1) login() else reset() }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
  }

  private suspend fun login() {
    val body = mapOf("username" to (first.value as String).trim(), "password" to second.value as String)
    val response = core.apiClient.request("POST /v1/auth/login", body = body)
    core.apiClient.updateSession(ApiResponses.obj(response, "tokens"))
    second.value = ""
    core.scheduleBootstrap()
  }

  private suspend fun reset() {
    core.apiClient.request("POST /v1/auth/password/reset", body = mapOf("email" to (first.value as String).trim()))
    second.value = true
  }
}
