package api

import app.api.ApiResponse
import app.json.ApiResponses
import app.screens.SafetyActionHandler
import config.AppConfig
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import platform.HttpClientFactory
import storage.PreferenceStore

/**
 * The app's HTTP API client. Endpoints are written "METHOD /path/{name}"; path parameters fill the braces.
 * Answers are the JSON value of the body (JsonNull when empty); failures throw [ApiException].
 */
class ApiClient(
  val config: HttpClientFactory,
  val preferenceStore: PreferenceStore,
  val deviceId: String,
  val deviceName: String,
  val operatingSystem: String,
  val baseUrl: String = AppConfig().apiBase,
) {
  val platform = "ANDROID"
  val appVersion = "1.3.12"
  val model get() = deviceName
  val osVersion get() = operatingSystem

  /** Called on every request before it is sent (e.g. to add headers). */
  var interceptor: ((Request.Builder) -> Unit)? = null

  private val storedSession = preferenceStore.get("session")?.let { runCatching { Json.parseToJsonElement(it) as? JsonObject }.getOrNull() }
  private val _session = MutableStateFlow(storedSession)
  private val _authToken = MutableStateFlow(ApiResponses.getString(storedSession, "access_token"))

  /** The signed-in session's tokens (access_token, refresh_token), or null when signed out. */
  val session: StateFlow<JsonObject?> = _session.asStateFlow()
  val authToken: StateFlow<String?> = _authToken.asStateFlow()
  private val _auth = MutableStateFlow(_authToken.value?.let(::ApiResponse))

  /** The sign-in state: the access token as an [ApiResponse], null when signed out. */
  @JvmField val auth = Auth(_auth.asStateFlow())

  class Auth(@JvmField val state: StateFlow<ApiResponse?>)

  fun updateSession(tokens: JsonObject?) {
    preferenceStore.put("session", tokens?.toString())
    _authToken.value = ApiResponses.getString(tokens, "access_token")
    _auth.value = _authToken.value?.let(::ApiResponse)
    _session.value = tokens
  }

  suspend fun request(
    endpoint: String,
    pathParams: Map<String, Any?>? = null,
    query: Map<String, Any?>? = null,
    body: Any? = null,
    idempotencyKey: Any? = null,
    headers: Map<String, String>? = null,
  ): JsonElement {
    val extra = LinkedHashMap<String, String>()
    when (idempotencyKey) {
      null -> {}
      is Map<*, *> -> idempotencyKey.forEach { (k, v) -> if (k != null && v != null) extra[k.toString()] = v.toString() }
      else -> extra["Idempotency-Key"] = idempotencyKey.toString()
    }
    headers?.let { extra.putAll(it) }
    val method = endpoint.substringBefore(' ')
    val content = when {
      body != null -> ApiResponses.toJson(body).toString().toRequestBody(JSON)
      method == "GET" || method == "DELETE" -> null
      else -> "{}".toRequestBody(JSON)
    }
    return send(endpoint, pathParams, query, content, extra, retryAuth = true)
  }

  /** [request] under the names other callers use: [path] or [variables] for path parameters, [body] or [payload]. */
  suspend fun call(
    endpoint: String,
    path: Map<String, Any?>? = null,
    query: Map<String, Any?>? = null,
    body: Any? = null,
    headers: Map<String, String>? = null,
    variables: Map<String, Any?>? = null,
    payload: Any? = null,
  ): JsonElement = request(endpoint, path ?: variables, query, body ?: payload, headers = headers)

  suspend fun upload(
    endpoint: String,
    pathParams: Map<String, Any?>? = null,
    bytes: ByteArray,
    contentType: String,
    query: Map<String, Any?>? = null,
    headers: Map<String, String>? = null,
    onProgress: ((Float) -> Unit)? = null,
  ): JsonElement {
    val result = send(endpoint, pathParams, query, bytes.toRequestBody(contentType.toMediaType()), headers.orEmpty(), retryAuth = true)
    onProgress?.invoke(1f)
    return result
  }

  /** The absolute URL of a media [path] on the API server. */
  fun mediaUrl(path: String): String = if (path.startsWith("http")) path else baseUrl.trimEnd('/') + "/" + path.trimStart('/')

  /** Whether a media [url] is on the API server (same scheme, host and port), the only host that gets the bearer token. */
  fun onApiServer(url: String): Boolean {
    val base = baseUrl.toHttpUrl()
    val target = mediaUrl(url).toHttpUrlOrNull() ?: return false
    return target.scheme == base.scheme && target.host == base.host && target.port == base.port
  }

  /** The bytes behind a media [url] (absolute, or a path on the API server), signed in; null when they cannot be had. */
  suspend fun fetchBytes(url: String): ByteArray? = withContext(Dispatchers.IO) {
    val builder = Request.Builder().url(mediaUrl(url)).header("X-Device-Id", deviceId)
    if (onApiServer(url)) authToken.value?.let { builder.header("Authorization", "Bearer $it") }
    interceptor?.invoke(builder)
    try {
      config.client.newCall(builder.build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
    } catch (e: IOException) {
      null
    }
  }

  suspend fun downloadBytes(url: String): ByteArray? = fetchBytes(url)

  /** A token for the realtime socket, or null when signed out or when none can be had. */
  suspend fun fetchRealtimeToken(): String? {
    if (session.value == null) return null
    return try {
      ApiResponses.getString(request("POST /v1/realtime/token"), "token")
    } catch (e: ApiException) {
      null
    }
  }

  /** Renews the tokens with the refresh token; false (and signed out on a 401) when that fails. */
  suspend fun refreshSession(): Boolean {
    val refreshToken = ApiResponses.getString(session.value, "refresh_token") ?: return false
    return try {
      val body = ApiResponses.objectOf("refresh_token" to refreshToken).toString().toRequestBody(JSON)
      val response = send("POST /v1/auth/refresh", null, null, body, emptyMap(), retryAuth = false)
      updateSession(ApiResponses.getObject(response, "tokens") ?: return false)
      true
    } catch (e: ApiException) {
      if (e.status == 401) updateSession(null)
      false
    }
  }

  private suspend fun send(
    endpoint: String,
    pathParams: Map<String, Any?>?,
    query: Map<String, Any?>?,
    body: RequestBody?,
    headers: Map<String, String>,
    retryAuth: Boolean,
  ): JsonElement {
    val method = endpoint.substringBefore(' ')
    var path = endpoint.substringAfter(' ')
    pathParams?.let { values -> val m = PATH_NAME.matcher(path); path = m.replaceAll { SafetyActionHandler(values, this, endpoint, 11).i(r3.g_2(m)) as String } }
    val url = (baseUrl.trimEnd('/') + path).toHttpUrl().newBuilder().apply {
      query?.forEach { (name, value) -> if (value != null) addQueryParameter(name, value.toString()) }
    }.build()
    val builder = Request.Builder().url(url).method(method, body)
      .header("Accept", "application/json")
      .header("X-Device-Id", deviceId)
    authToken.value?.let { builder.header("Authorization", "Bearer $it") }
    interceptor?.invoke(builder)
    headers.forEach { (name, value) -> builder.header(name, value) }
    val sentToken = authToken.value
    val (status, text) = withContext(Dispatchers.IO) {
      try {
        config.client.newCall(builder.build()).execute().use { it.code to it.body?.string().orEmpty() }
      } catch (e: IOException) {
        throw ApiException(0, "NETWORK", e.message)
      }
    }
    val json = if (text.isBlank()) JsonNull else runCatching { Json.parseToJsonElement(text) }.getOrNull()
    if (status in 200..299) return json ?: throw ApiException(status, "BAD_RESPONSE", "not JSON")
    if (status == 401 && retryAuth && sentToken != null && !headers.containsKey("Authorization") && refreshSession()) {
      return send(endpoint, pathParams, query, body, headers, retryAuth = false)
    }
    val error = ApiResponses.getObject(json, "error")
    throw ApiException(
      status,
      ApiResponses.getString(error, "code") ?: "HTTP_$status",
      ApiResponses.getString(error, "message") ?: "HTTP $status",
      error,
    )
  }

  companion object {
    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val PATH_NAME = java.util.regex.Pattern.compile("\\{(\\w+)\\}")

    /** [value] encoded for a URL path segment or query value (spaces as %20). */
    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    @JvmStatic
    fun encodeSegment(value: String): String = encode(value)
  }
}
