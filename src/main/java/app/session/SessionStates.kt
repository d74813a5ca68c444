package app.session

import kotlinx.serialization.json.JsonObject

/** Where the session stands: loading, signed in (ready), guest, or failed. */
sealed class SessionState

/** Before the first bootstrap has answered. */
object SessionLoading : SessionState()

/** A state that holds the app bootstrap ([data]; null when even that could not be had). */
sealed class LoadedConfig(@JvmField val data: JsonObject?) : SessionState()

/** A state that holds the signed-in user's [profile]. */
sealed class SessionSnapshot(@JvmField val profile: JsonObject, bootstrap: JsonObject) : LoadedConfig(bootstrap)

/** Signed in as a rider: the app bootstrap ([config]), the user ([info]) and the user's settings. */
class SessionReady(val bootstrap: JsonObject, val user: JsonObject, val settings: JsonObject) : SessionSnapshot(user, bootstrap) {
  val config get() = bootstrap
  val info get() = user
}

/** Signed out; [bootstrap] is null when not even the bootstrap could be had. */
class SessionGuest(val bootstrap: JsonObject?) : LoadedConfig(bootstrap) {
  val config get() = bootstrap
}

/** The bootstrap failed while signed in. */
class SessionError(val error: Throwable) : SessionState()

object SessionStates {
  @JvmField
  val INITIAL: SessionState = SessionLoading
}
