/*
 * Runs one bootstrap attempt. It fetches the bootstrap, user and settings through `SessionFetch`,
 * records each currency's minor units and the realtime URL, then publishes Ready, Guest or Error.
 * API failures end as Error only when a session exists and the status is not 401; otherwise the
 * session is dropped and a guest bootstrap is fetched. Every result goes through `emitIfCurrent`,
 * so a task overtaken by a newer schedule changes nothing.
 */
package app.session

import api.ApiException
import api.AppType
import i18n.FormatUtils
import java.util.Locale
import app.json.ApiResponses
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject
import platform.PushNotifications
import util.sanitizeRealtimeUrl

/** Bootstrap handshake and session selection; publishes the result to the owner's session state. */
internal class BootstrapTask(
  private val requestId: Int,
  private val owner: AppSession,
) {
  suspend fun invokeSuspend() {
    try {
      // A non-API exception thrown here is not caught below and escapes the task.
      val (bootstrap, user, settings) = coroutineScope(SessionFetch(owner))

      val currencyFields = ApiResponses.objectList(bootstrap, "currencies")
      // Currencies with no code are skipped, and a missing minor unit defaults to 2. For example,
      // {"code":"EUR"} records EUR → 2.
      val currencies = currencyFields.mapNotNull { c ->
        ApiResponses.string(c, "code")?.let { code -> code to (ApiResponses.intOrNull(c, "minor_unit") ?: 2) }
      }
      for ((code, minor) in currencies) FormatUtils.currencyMinorUnits[code] = minor

      val realtime = ApiResponses.objectOrNull(bootstrap, "realtime")
      // Updated before any state is chosen, so Guest results also refresh the URL.
      owner.realtimeUrl = ApiResponses.string(realtime, "websocket_url").sanitizeRealtimeUrl()

      // A user counts only when the client still holds a session; otherwise the result falls
      // through to Guest.
      if (user != null && owner.apiClient.session.value != null) {
        val type = ApiResponses.string(user, "user_type")
        // A non-rider account is signed out and shown as a guest using the same bootstrap.
        if (type != AppType.RIDER.name) {
          owner.apiClient.updateSession(null)
          emitIfCurrent(requestId, owner, SessionGuest(bootstrap))
          return
        }
        FormatUtils.locale = ApiResponses.string(user, "locale")?.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) }
        emitIfCurrent(
          requestId,
          owner,
          SessionReady(bootstrap, user, settings ?: JsonObject(emptyMap())),
        )
        // Runs after the Ready state is set, and even if that result was stale and dropped.
        owner.realtimeConnection.connectIfIdle()
        PushNotifications.showNotification(owner)
        return
      }
      emitIfCurrent(requestId, owner, SessionGuest(bootstrap))
    } catch (e: ApiException) {
      // A fetch failure with status 0 while signed in ends in Error here.
      if (e.status != 401 && owner.apiClient.session.value != null) {
        emitIfCurrent(requestId, owner, SessionError(e))
        return
      }
      // Unauthorized or signed out: drop the session and fall back to a guest bootstrap.
      if (owner.apiClient.session.value != null) {
        owner.apiClient.updateSession(null)
      }
      // If the fallback fetch also fails, the guest state carries a null bootstrap.
      val fallback = try {
        owner.fetchBootstrap()
      } catch (_: ApiException) {
        null
      }
      emitIfCurrent(requestId, owner, SessionGuest(fallback))
    }
  }

  companion object {
    /** Publishes [state] only if no newer bootstrap has been scheduled since [requestId]. */
    private fun emitIfCurrent(requestId: Int, owner: AppSession, state: SessionState) {
      if (requestId == owner.requestCounter) owner._sessionState.value = state
    }
  }
}
