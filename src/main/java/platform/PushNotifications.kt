package platform

import app.session.AppSession

/** Push for a signed-in user: takes (or refreshes) the device's push token. */
object PushNotifications {
  @JvmStatic
  fun showNotification(owner: AppSession) {
    owner.pushRegistrar.register()
  }
}
