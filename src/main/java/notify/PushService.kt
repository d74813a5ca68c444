package notify

import app.session.AppSession

/** The app's side of push messaging: started once per process, on the session. */
object PushService {
  @Volatile @JvmField var started = false

  @JvmStatic
  fun session(): AppSession = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
}
