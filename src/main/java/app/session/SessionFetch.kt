package app.session

import app.json.ApiResponses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonObject

/**
 * Fetches the bootstrap and, when signed in, the user and settings (GET /v1/me) side by side.
 * Gives (bootstrap, user or null, settings or null); an ApiException of either fetch is thrown.
 */
class SessionFetch(private val owner: AppSession) : suspend (CoroutineScope) -> Triple<JsonObject, JsonObject?, JsonObject?> {
  override suspend fun invoke(scope: CoroutineScope): Triple<JsonObject, JsonObject?, JsonObject?> {
    val me = if (owner.apiClient.session.value != null) scope.async { owner.apiClient.request("GET /v1/me") } else null
    val bootstrap = owner.fetchBootstrap()
    val response = me?.await()
    return Triple(bootstrap, ApiResponses.getObject(response, "user"), ApiResponses.getObject(response, "settings"))
  }
}
