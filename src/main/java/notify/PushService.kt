package notify

import app.session.AppSession

/** The app's side of push messaging: started once per process, on the session. */
object PushService {
  @Volatile @JvmField var started = false
  /** True while PushStartup takes the token; a refreshed token arriving then is left to it. */
  @Volatile @JvmField var busy = false

  @JvmStatic
  fun isBusy(service: PushService): Boolean = service.busy

  @JvmStatic
  fun session(): AppSession = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
}
