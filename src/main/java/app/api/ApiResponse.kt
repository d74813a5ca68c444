package app.api

/** The signed-in state the API client holds: the access token its requests carry. */
class ApiResponse(@JvmField val token: String)
