package api

import kotlinx.serialization.json.JsonObject

/** A failed API call: HTTP [status] (0 when no response came), the server's error [code], and its error object. */
class ApiException(
  @JvmField val status: Int,
  @JvmField val code: String,
  message: String?,
  @JvmField val details: JsonObject? = null,
) : Exception(message)
