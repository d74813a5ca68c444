package platform

import android.content.Context
import push.PushService

/** Holds this device's push token; [onChange] runs whenever a new token is taken. */
class PushRegistrar(private val context: Context) {
  @Volatile var token: String? = null
    private set
  @JvmField var onChange: (() -> Any?)? = null

  fun register() = update(PushService.getToken(context))

  fun update(fresh: String) {
    if (fresh != token) {
      token = fresh
      onChange?.invoke()
    }
  }
}
